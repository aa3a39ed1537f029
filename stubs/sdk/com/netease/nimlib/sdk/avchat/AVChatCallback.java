// Stand-in for the NetEase audio/video call SDK (com.netease.nimlib.sdk.avchat): answer of a call request.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
