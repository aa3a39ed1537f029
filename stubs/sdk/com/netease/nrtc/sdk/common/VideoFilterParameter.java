// Stand-in for the NetEase real-time media SDK (com.netease.nrtc): parameters of a video frame filter.
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
}
