/*
 * Builds the NIM SDK options with one change: the storage root is a "nim" folder inside the app's
 * internal files directory. Every other option keeps its default.
 */
package com.dalsazo.nim.helper;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * 网易云信 SDK 初始化配置
 */
public class NimOptions {

    public static SDKOptions getOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // 云信数据存放在应用私有目录下
        options.sdkStorageRootPath = new File(context.getFilesDir(), "nim").getAbsolutePath();
        return options;
    }
}
