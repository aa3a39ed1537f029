// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit): NimUIKit, the kit's entry point.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class NimUIKit {
    private static Context context;

    /** The kit's own provider: the stand-in keeps no user directory, so a user is named by the account. */
    private static final IUserInfoProvider<UserInfo> userInfoProvider = new IUserInfoProvider<UserInfo>() {
        @Override
        public UserInfo getUserInfo(String account) {
            return account == null ? null : new AccountUserInfo(account);
        }

        @Override
        public List<UserInfo> getUserInfo(List<String> accounts) {
            List<UserInfo> list = new ArrayList<>();
            for (String a : accounts) {
                list.add(getUserInfo(a));
            }
            return list;
        }

        @Override
        public void getUserInfoAsync(String account, SimpleCallback<UserInfo> callback) {
            callback.onResult(true, getUserInfo(account), 200);
        }

        @Override
        public void getUserInfoAsync(List<String> accounts, SimpleCallback<List<UserInfo>> callback) {
            callback.onResult(true, getUserInfo(accounts), 200);
        }
    };

    private NimUIKit() {
    }

    /**
     * This stub keeps only the application context, while the real NimUIKit.init also sets up the
     * kit's caches and default providers.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Signs in through AuthService; the answer goes to the callback given. */
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        // This stub passes AuthService's answer to the callback unchanged, whereas the real kit
        // wraps it and, on success, records the account and loads its data caches.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public static IUserInfoProvider<UserInfo> getUserInfoProvider() {
        return userInfoProvider;
    }

    private static class AccountUserInfo implements UserInfo {
        private final String account;

        AccountUserInfo(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return account;
        }

        @Override
        public String getAvatar() {
            return null;
        }
    }
}
