// Stand-in for the NetEase IM SDK (com.netease.nimlib): pending request whose answer goes to the callback set.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}
