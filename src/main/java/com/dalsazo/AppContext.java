/*
 * Application subclass that runs once per process start and sets up the services the app uses.
 * onCreate stores the singleton first, because later steps read stored settings through Prefs,
 * which needs this instance as its Context. It then forces the simplified-Chinese locale, starts
 * crash reporting tagged with the device serial, starts the push SDK, initializes NIM with any
 * stored login, and sets up the banner, MMKV and AppInitializer. The NIM UI kit, message filter,
 * broadcast observer and AV chat are set up only in the main process.
 */
package com.dalsazo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.hacknife.carouselbanner.Banner;
import com.dalsazo.nim.AVChatKit;
import com.dalsazo.nim.helper.KickedListener;
import com.dalsazo.nim.helper.NimOptions;
import com.dalsazo.pmanagement.service.GTPushService;
import com.dalsazo.pmanagement.service.MyGTIntentService;
import com.dalsazo.pmanagement.utils.AppInitializer;
import com.dalsazo.pmanagement.utils.BannerInitializer;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.igexin.sdk.PushManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppContext extends Application {
    /**
     * Null until onCreate runs; ActivityStack, AppSettings and Prefs all reach the Context through
     * this field.
     */
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initNim, because getLoginInfo reads preferences through Prefs, which
        // calls getInstance.
        instance = this;
        setLanguage(0);
        CrashReport.initCrashReport(this);
        // The device serial becomes the crash-report user id, so reports can be grouped per
        // device.
        CrashReport.setUserId(AppSettings.getDeviceSerial());
        PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), MyGTIntentService.class);
        initNim();
        initBanner();
        MMKV.initialize(this);
        AppInitializer.init();
    }


    /**
     * Returns the stored NIM login, or null when none is saved, so NIMClient starts without
     * logging in; when a login exists, its account is also handed to AVChatKit.
     */
    private LoginInfo getLoginInfo() {
        LoginInfo info = AppSettings.getNimInfo();
        if (info == null) {
            return null;
        } else {
            AVChatKit.setAccount(info.getAccount());
            return info;
        }
    }

    private void initNim() {
        // NIMClient.init runs in every process, while everything inside the check runs only in the
        // main process.
        NIMClient.init(this, getLoginInfo(), NimOptions.getOptions(this));
        if (NIMUtil.isMainProcess(this)) {
            NimUIKit.init(this);
            NIMClient.toggleNotification(true);
            registerMessageFilter();
            observeBroadcastMessages(true);
            initAvChat();
        }
    }

    private void initAvChat() {
        // When the account is kicked, a fixed toast message is shown on whatever activity is on
        // top of ActivityStack.
        AVChatKit.setKickedListener(new KickedListener() {
            @Override
            public void onKicked(Context context) {
                ToastUtils.showActivityToast(ActivityStack.top(), "被踢出去了", -1);
            }
        });
        AVChatKit.init(this);
        // A single-account lookup is passed on to the NimUIKit provider; the list lookup returns
        // null and both async lookups do nothing, so their callbacks are never called.
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return NimUIKit.getUserInfoProvider().getUserInfo(s);
            }

            @Override
            public List getUserInfo(List accountList) {
                return null;
            }

            @Override
            public void getUserInfoAsync(String s, SimpleCallback simpleCallback) {

            }

            @Override
            public void getUserInfoAsync(List list, SimpleCallback simpleCallback) {

            }
        });
    }


    private void initBanner() {
        Banner.init(new BannerInitializer());
    }

    /**
     * 注册全员广播消息监听
     */
    private void observeBroadcastMessages(boolean register) {
        // Every broadcast message is shown as a toast built from a fixed prefix and the message
        // content, using the application context.
        Observer<BroadcastMessage> incomingBroadcastMsg = broadcastMessage -> {
            ToastUtils.showToast(instance, "收到全员广播 ：" + broadcastMessage.getContent(), -1);
        };
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(incomingBroadcastMsg, register);
    }


    private void registerMessageFilter() {
        // Returns true only for team-update attachments whose changed fields include ICON; AV chat
        // attachments and all other messages fall through to false.
        IMMessageFilter messageFilter = message -> {
            if (message.getAttachment() != null) {
                if (message.getAttachment() instanceof UpdateTeamAttachment) {
                    UpdateTeamAttachment attachment2 = (UpdateTeamAttachment) message.getAttachment();
                    for (Map.Entry<TeamFieldEnum, Object> field : attachment2.getUpdatedFields().entrySet()) {
                        if (field.getKey() == TeamFieldEnum.ICON) {
                            return true;
                        }
                    }
                } else if (message.getAttachment() instanceof AVChatAttachment) {
                }
            }
            return false;
        };
        NIMClient.getService(MsgService.class).registerIMMessageFilter(messageFilter);
    }

    /**
     * Changes the locale of the application's Resources, so strings loaded through this context
     * follow the chosen language.
     */
    private void setLocale(String language, String country) {
        Locale locale = new Locale(language, country);
        //获取系统的Resources对象
        Resources resources = getResources();
        //获取系统手机信息对象
        DisplayMetrics metrics = resources.getDisplayMetrics();
        //获取系统设置对象
        Configuration configuration = resources.getConfiguration();
        //设置App内语言
        configuration.locale = locale;
        //确定设置的locale
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * 0 selects zh_CN, 1 selects zh_HK and 2 selects en_US; any other value leaves the current
     * locale unchanged.
     */
    public void setLanguage(int langType) {
        switch (langType) {
            case 0:// 中文简体
                setLocale("zh", "CN");
                break;
            case 1:
                setLocale("zh", "HK");
                break;
            case 2:
                setLocale("en", "US");
                break;
        }
    }

}
