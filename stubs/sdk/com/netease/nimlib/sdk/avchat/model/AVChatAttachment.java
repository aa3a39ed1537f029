// Stand-in for the NetEase audio/video call SDK (com.netease.nimlib.sdk.avchat): call record attached to a message.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
}
