// Stand-in for the NetEase audio/video call SDK (com.netease.nimlib.sdk.avchat): events of a running call.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

public interface AVChatStateObserver {
    void onLiveEvent(int result);

    void onFirstVideoFrameAvailable(String account);

    void onVideoFpsReported(String account, int fps);

    void onFirstVideoFrameRendered(String user);

    void onVideoFrameResolutionChanged(String user, int width, int height, int rotate);

    boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] outFrames, VideoFilterParameter param);

    void onAudioMixingEvent(int event);

    void onAudioEffectPlayEvent(int effectId, int error);

    void onAudioEffectPreload(int effectId, int error);

    void onSessionStats(AVChatSessionStats sessionStats);

    void onLeaveChannel();

    void onProtocolIncompatible(int status);

    void onDisconnectServer(int event);

    void onNetworkQuality(String user, int quality, AVChatNetworkStats stats);

    void onSubscribeAudioResult(int code);

    void onUnsubscribeAudioResult(int code);

    void onSubscribeVideoResult(String account, int status, int code);

    void onUnsubscribeVideoResult(String account, int status, int code);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onAudioMixingProgressUpdated(long timestamp, long total);

    void onTakeSnapshotResult(String account, boolean success, String file);

    void onConnectionTypeChanged(int newCon);

    void onAVRecordingStart(String user, String file);

    void onAudioRecordingStart(String file);

    void onAudioDeviceChanged(int id, Set<Integer> opened, boolean isRecord);

    void onDeviceEvent(int code, String desc);

    void onRemotePublishVideo(String user, int[] videoTypes);

    void onRemoteUnpublishVideo(String user);

    void onPublishVideoResult(int code);

    void onUnpublishVideoResult(int code);
}
