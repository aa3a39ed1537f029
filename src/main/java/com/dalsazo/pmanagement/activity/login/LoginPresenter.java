/*
 * Drives login for LoginActivity: setCredentials stores the phone and password, and attemptLogin
 * checks them and then calls the login endpoint with the push client id. A successful response is
 * saved to AppSettings as the password for that phone, the token, the expiry and the user as JSON.
 * The community push tag is then registered, push is turned back on, and an optional chat login
 * runs. Results go back through LoginView. showError covers validation, HTTP and empty-response
 * failures. onLoginFinished(true) means chat login was skipped or failed, and
 * onLoginFinished(false) means it succeeded.
 */
package com.dalsazo.pmanagement.activity.login;

import android.app.Activity;
import android.util.Log;

import com.dalsazo.AppContext;
import com.dalsazo.AppSettings;
import com.dalsazo.nim.AVChatKit;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.net.dto.UserDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** 登录界面
 */
public class LoginPresenter extends BasePresenter {

    /**
     * Set only by setCredentials; attemptLogin uses whatever the last call stored.
     */
    private String phone, password;

    public LoginPresenter(Activity activity) {
        super(activity);
    }

    public void setCredentials(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    /**
     * 验证用户输入是否合法
     */
    private boolean validateInput() {
        // Checked in order: both values must be present, then the password length must be 6 to 20
        // inclusive, so 5 characters fail and 20 pass.
        if (StringUtils.isEmpty(phone, password)) {
            ((LoginView) getView()).showError("请正确填写手机号、密码和确认密码");
            return false;
        } else if (password.length() < 6 || password.length() > 20) {
            ((LoginView) getView()).showError("请输入6-20位英文字母、数字或符号");
            return false;
        }

        return true;
    }

    /** 点击登录按钮
     */
    public void attemptLogin() {
        if (!validateInput())  return;

        requestLogin();
    }

    /** 请求接口登录
     */
    private void requestLogin() {
        // Push client id, sent as the first argument of the login request.
        String cid = AppSettings.getGtClientId();
        API.of(HttpService.class)
                .login(cid, phone, password, "")
                .enqueue(new SimpleCallback<UserDTO>() {
                    @Override
                    public void onSuccess(UserDTO dto) {
                        UserPersonBean bean = dto.getUserBean();
                        // A success response without a user bean is reported as a failure, and
                        // nothing is saved.
                        if (bean == null) {
                            ((LoginView) getView()).showError("登录失败，返回数据错误");
                            return;
                        }

                        // 进行一些项目相关的本地存储
                        AppSettings.setPassword(phone, password); // 保存密码
                        AppSettings.setToken(bean.getToken());
                        AppSettings.setExpireTime(bean.getExpireTime());
                        //noinspection ConstantConditions
                        AppSettings.setCurrentUser(JsonUtils.toJson(bean));
                        // Reads the community number through AppSettings, not from the response
                        // bean.
                        registerPushTag();
                        //恢复推送功能
                        PushManager.getInstance().turnOnPush(AppContext.getInstance());

                        // 登录网易聊天
                        String nimToken = bean.getNeteaseToken();
                        // No chat token means the user is signed in over HTTP only, reported as
                        // onlyHttpLogin true.
                        if (StringUtils.isEmpty(nimToken)) {
                            ((LoginView) getView()).onLoginFinished(true);
                        } else {
                            // The chat account is the community number followed by the phone
                            // number, so 12 and 555 give 12555.
                            String account = bean.getCommunityNumber() + bean.getPhoneNumber();
                            loginNim(account, nimToken);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        ((LoginView) getView()).showError(message);
                    }
                });
    }

    /**
     * 登录网易聊天
     */
    private void loginNim(final String account, final String token) {
        Log.e("gy", account + "  nim  ");
        LoginInfo info = new LoginInfo(account, token);
        // All three outcomes end in onLoginFinished, so a chat failure never keeps the user out;
        // only success passes false.
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("gy", "login success");
                // Saves the returned login info as JSON and sets the call account before turning
                // notifications on.
                AppSettings.setNimInfo(JsonUtils.toJson(param));
                AVChatKit.setAccount(param.getAccount());
                // 初始化消息提醒
                NIMClient.toggleNotification(true);
                ((LoginView) getView()).onLoginFinished(false);
            }

            @Override
            public void onFailed(int code) {
                Log.e("gy", "login failure —> " + code);
                ((LoginView) getView()).onLoginFinished(true);
            }

            @Override
            public void onException(Throwable exception) {
                ((LoginView) getView()).onLoginFinished(true);
            }
        });
    }

    /**
     * 注册推送标签
     *
     */
    private void registerPushTag() {
        String pTag = AppSettings.getCommunityNumber2();
        // Prefix added to the stored community number, so 12 becomes XQWY12.
        pTag = "XQWY" + pTag;
        Log.d("gy","communityNumber  ="+ pTag);

        String[] registerTags = { pTag };
        // Exactly one tag is built; the loop runs once, for index 0.
        Tag[] tags = new Tag[1];

        for (int i = 0; i < 1; i++)
        {
            Tag t = new Tag();
            t.setName(registerTags[i]);
            tags[i] = t;
            Log.d("gyGeTuiSDK", tags[i].getName());
        }

        // The tag string is also passed as the third argument; the returned int is only logged.
        int result = PushManager.getInstance().setTag(getActivity(), tags, pTag);

        Log.d("gyGeTuiSDK", "gtTagResult = " + result);
    }

}
