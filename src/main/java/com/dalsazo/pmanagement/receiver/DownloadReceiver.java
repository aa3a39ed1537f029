/*
 * Turns the bundles DownAPKService sends into listener calls and, for an apk download, one install
 * request. Both a failure report and a progress of 100 clear the shared
 * DownloadState.downloadStarted flag. release() drops the listener, and unregister() does the
 * same; the receiver keeps handling reports afterwards.
 */
package com.dalsazo.pmanagement.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.dalsazo.pmanagement.utils.FileUtils;
import com.dalsazo.resid.download.ApkPaths;
import com.dalsazo.resid.download.DownloadState;

/**
 * Receives DownAPKService's reports (result code RESULT_DOWNLOAD, with "progress" in percent or
 * "downApkError") on the handler's thread and passes them to the listener. A finished "apk"
 * download opens the package installer, even after the listener was released.
 */
public class DownloadReceiver extends ResultReceiver {
    public static final int RESULT_DOWNLOAD = 8344;

    public interface DownloadListener {
        void onDownloadProgress(int progress);

        void onDownloadFailed();
    }

    private final Context context;
    private final String type;
    private DownloadListener listener;
    private boolean installed;

    public DownloadReceiver(Context context, Handler handler, DownloadListener listener, String type) {
        super(handler);
        // The application context is kept, so the receiver, which may outlive the screen, holds no
        // activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode != RESULT_DOWNLOAD) {
            return;
        }
        // A missing key reads as false, so only an explicit error flag takes this path.
        if (resultData.getBoolean("downApkError")) {
            DownloadState.downloadStarted = false;
            if (listener != null) {
                listener.onDownloadFailed();
            }
            return;
        }
        // A missing progress key reads as 0.
        int progress = resultData.getInt("progress");
        if (progress == 100) {
            DownloadState.downloadStarted = false;
            // The installer opens once, even if 100 is reported more than once.
            if ("apk".equals(type) && !installed) {
                installed = true;
                installApk();
            }
        }
        // Progress is still reported for 100, after the installer has been started.
        if (listener != null) {
            listener.onDownloadProgress(progress);
        }
    }

    private void installApk() {
        Uri uri = FileUtils.getUri(context, ApkPaths.apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a non-activity context, and the read
        // grant lets the installer open the file's URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Stops reporting to the listener, whose screen is going away.
     */
    public void release() {
        listener = null;
    }

    public void unregister() {
        release();
    }
}
