/*
 * Implements AVChatStateObserver with empty bodies, so a subclass can be registered as the
 * observer and override only the events it handles. Nothing is stored here and no callback calls
 * another, so each event reaches an override or is dropped.
 */
package com.dalsazo.nim.callback;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

/**
 * 音视频监听类
 */

public class AVChatEventAdapter implements AVChatStateObserver {
    @Override
    public void onLiveEvent(int result) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    @Override
    public void onFirstVideoFrameRendered(String user) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String user, int width, int height, int rotate) {

    }

    /**
     * The only callback with a return value: it returns false and leaves frame and outFrames
     * untouched, so any frame filtering has to come from an override.
     */
    @Override
    public boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] outFrames, VideoFilterParameter param) {
        return false;
    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    @Override
    public void onAudioEffectPlayEvent(int effectId, int error) {

    }

    @Override
    public void onAudioEffectPreload(int effectId, int error) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    /**
     * No arguments arrive here, so any cleanup after leaving the channel must live in an override.
     */
    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onDisconnectServer(int event) {

    }

    @Override
    public void onNetworkQuality(String user, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public void onSubscribeAudioResult(int code) {

    }

    @Override
    public void onUnsubscribeAudioResult(int code) {

    }

    /**
     * Video subscribe results carry the account plus status and code, whereas the audio ones above
     * carry only a code, so audio results cannot be tied to a user from their arguments.
     */
    @Override
    public void onSubscribeVideoResult(String account, int status, int code) {

    }

    @Override
    public void onUnsubscribeVideoResult(String account, int status, int code) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long timestamp, long total) {

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    @Override
    public void onConnectionTypeChanged(int newCon) {

    }

    @Override
    public void onAVRecordingStart(String user, String file) {

    }

    @Override
    public void onAudioRecordingStart(String file) {

    }

    @Override
    public void onAudioDeviceChanged(int id, Set<Integer> opened, boolean isRecord) {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    /**
     * Remote publish and unpublish arrive per user, and neither is recorded, so tracking which
     * users publish video needs overrides of both.
     */
    @Override
    public void onRemotePublishVideo(String user, int[] videoTypes) {
    }

    @Override
    public void onRemoteUnpublishVideo(String user) {

    }

    @Override
    public void onPublishVideoResult(int code) {

    }

    @Override
    public void onUnpublishVideoResult(int code) {

    }
}
