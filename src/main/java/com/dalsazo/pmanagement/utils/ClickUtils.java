/*
 * Remembers the last accepted click in static fields shared by every caller.
 */
package com.dalsazo.pmanagement.utils;

import android.os.SystemClock;

/**
 * 防止同一个控件被快速连续点击
 */
public class ClickUtils {
    private static int lastViewId = -1;
    private static long lastClickTime = 0;

    /**
     * 同一个 viewId 在 interval 毫秒内再次点击时返回 true
     */
    public static boolean isFastClick(int viewId, long interval) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastViewId && now - lastClickTime < interval) {
            // A repeated click does not move lastClickTime. With interval 500, clicks at 1000,
            // 1300 and 1600 ms give false, true, false.
            return true;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick(int viewId, long interval) {
        return isFastClick(viewId, interval);
    }
}
