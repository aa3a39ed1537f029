// Stand-in for the NetEase real-time media SDK (com.netease.nrtc): a video frame.
package com.netease.nrtc.sdk.video;

public class VideoFrame {
}
