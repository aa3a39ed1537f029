// Stand-in for the NetEase audio/video call SDK (com.netease.nimlib.sdk.avchat): incoming calls, accept and hang up.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        NimCloud.get().observeIncomingCall(observer, register);
    }

    /** Answers onSuccess while the call still rings, onFailed otherwise. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        NimCloud.get().accept(chatId, callback);
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        NimCloud.get().hangUp(chatId, callback);
    }
}
