// Stand-in for the NetEase audio/video call SDK (com.netease.nimlib.sdk.avchat): session statistics of a call.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
