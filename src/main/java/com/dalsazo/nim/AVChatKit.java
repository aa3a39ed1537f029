/*
 * Static link between the NIM SDK and the app for incoming calls and sign-in state. init stores
 * the application context and registers two observers. One calls the kicked listener when the
 * status becomes KICKOUT. The other turns each incoming call into a NotifyService start carrying
 * the call data, a display name and a source marker. The account, the listener and the user info
 * provider are plain static setters, and init must run before any call arrives because the call
 * observer uses the stored context.
 */
package com.dalsazo.nim;

import android.content.Context;
import android.content.Intent;

import com.dalsazo.nim.helper.KickedListener;
import com.dalsazo.pmanagement.service.NotifyService;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * 音视频通话入口：监听来电（交给 NotifyService 发出来电通知）和被踢下线
 */
public class AVChatKit {
    private static Context context;
    private static String account;
    private static KickedListener kickedListener;
    private static IUserInfoProvider userInfoProvider;

    /**
     * With no listener set, a kick-out is ignored; other status codes are always ignored.
     */
    private static final Observer<StatusCode> onlineStatusObserver = code -> {
        if (code == StatusCode.KICKOUT && kickedListener != null) {
            kickedListener.onKicked(context);
        }
    };

    private static final Observer<AVChatData> incomingCallObserver = data -> {
        Intent intent = new Intent(context, NotifyService.class);
        intent.putExtra("KEY_CALL_CONFIG", data);
        // The name is looked up when the call arrives, through whichever provider is set at that
        // moment.
        intent.putExtra("KEY_DISPLAY_NAME", getDisplayName(data.getAccount()));
        intent.putExtra("source", AVChatActivity.FROM_BROADCASTRECEIVER);
        context.startService(intent);
    };

    public static void init(Context ctx) {
        // Storing the application context keeps the static field from holding on to an activity.
        context = ctx.getApplicationContext();
        // The true argument registers each observer rather than removing it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, true);
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static String getAccount() {
        return account;
    }

    public static void setKickedListener(KickedListener listener) {
        kickedListener = listener;
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    /**
     * 来电方显示的名字：取用户资料的名字，没有资料时显示账号
     */
    static String getDisplayName(String acc) {
        // Without a provider, or when the provider returns no info or info with a null name, the
        // account itself is returned; an account "u1" with no profile shows as "u1".
        if (userInfoProvider != null) {
            UserInfo info = userInfoProvider.getUserInfo(acc);
            if (info != null && info.getName() != null) {
                return info.getName();
            }
        }
        return acc;
    }
}
