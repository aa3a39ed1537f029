/*
 * Wraps MMKV's default instance in static string get and put calls.
 */
package com.dalsazo.pmanagement.utils;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 键值存储。MMKV.initialize(context) 须先在 Application 中调用。
 */
public class AppInitializer {
    private static MMKV mmkv;

    public static void init() {
        // Repeated calls keep the first instance. getString and putString throw a
        // NullPointerException until init has run.
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
    }

    public static String getString(String key) {
        return mmkv.decodeString(key);
    }

    public static boolean putString(String key, String value) {
        return mmkv.encode(key, value);
    }
}
