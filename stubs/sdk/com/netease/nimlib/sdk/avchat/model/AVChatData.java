// Stand-in for the NetEase audio/video call SDK (com.netease.nimlib.sdk.avchat): an incoming call.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatData implements Serializable {
    private long chatId;
    private String account;

    public AVChatData(long chatId, String account) {
        this.chatId = chatId;
        this.account = account;
    }

    public long getChatId() {
        return chatId;
    }

    /** the caller's account */
    public String getAccount() {
        return account;
    }
}
