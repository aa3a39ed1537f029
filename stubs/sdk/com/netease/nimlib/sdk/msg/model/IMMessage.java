// Stand-in for the NetEase IM SDK (com.netease.nimlib): an instant message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The SDK's IMMessage also gives the sender, session, content and more; only the attachment is
 * offered here.
 */
public interface IMMessage {
    MsgAttachment getAttachment();
}
