/*
 * Holds one fixed location, update.apk in the app directory, for a downloaded update package.
 */
package com.dalsazo.resid.download;

import com.dalsazo.Prefs;

import java.io.File;

/**
 * Where DownAPKService saves a downloaded update package.
 */
public class ApkPaths {
    public static File apkFile = new File(Prefs.getAppDir(), "update.apk");
}
