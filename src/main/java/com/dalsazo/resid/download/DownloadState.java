/*
 * A single process-wide flag shared by the download code, false until set.
 */
package com.dalsazo.resid.download;

/**
 * Whether a file download has been started and has not ended yet.
 */
public class DownloadState {
    public static boolean downloadStarted = false;
}
