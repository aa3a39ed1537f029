// Stand-in for the NetEase IM SDK (com.netease.nimlib): filter of incoming messages.
package com.netease.nimlib.sdk.msg.model;

public interface IMMessageFilter {
    /** true drops the message */
    boolean shouldIgnore(IMMessage message);
}
