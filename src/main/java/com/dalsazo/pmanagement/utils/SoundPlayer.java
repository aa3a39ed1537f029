package com.dalsazo.pmanagement.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * 播放 assets 中的提示音
 */
public class SoundPlayer {
    private static final String TAG = "SoundPlayer";

    public static void play(Context context, String assetName) {
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // 提示音播放失败不影响业务
            Log.w(TAG, "play " + assetName + " failed", e);
            player.release();
        }
    }
}
