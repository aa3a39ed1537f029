// Stand-in for the NetEase IM SDK (com.netease.nimlib): NIMClient, the SDK's entry point.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static boolean notificationOn;

    private NIMClient() {
    }

    /**
     * Starts the SDK; a stored LoginInfo signs the account in again, as the real SDK's auto login does.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.get().init(context.getApplicationContext(), info);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) NimCloud.get();
    }

    public static void toggleNotification(boolean on) {
        // The flag is only stored and nothing here reads it, whereas the SDK turns its message
        // notifications on or off.
        notificationOn = on;
    }
}
