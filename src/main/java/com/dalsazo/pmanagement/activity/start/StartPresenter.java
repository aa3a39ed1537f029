/*
 * Decides where the app goes after start-up. checkPermissions is the entry point: once all six
 * permission checks pass, it checks for a saved user, then for a saved token and expiry time. From
 * there it sends the view to login or to main, or first refreshes the token over HTTP. Every path
 * past the permission checks ends in one navigateToMain or navigateToLogin call on the StartView,
 * including the network callbacks, which also save a refreshed token to AppSettings.
 */
package com.dalsazo.pmanagement.activity.start;

import android.app.Activity;
import android.util.Log;

import com.dalsazo.AppContext;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.entity.TokenBean;
import com.dalsazo.pmanagement.net.dto.TokenDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.PermissionUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.Objects;

public class StartPresenter extends BasePresenter {


    StartPresenter(Activity activity) {
        super(activity);
    }

    /**
     * 判断当前登录+token
     */
    private void checkTokenValidity() {
        // Both values are read from AppSettings, where onSuccess below writes them; if either is
        // empty the user has to log in again.
        String token = AppSettings.getToken();
        String expireTime = AppSettings.getExpireTime();
        Log.d("gy", "expireTime = " + expireTime);
        if (StringUtils.isAnyEmpty(token, expireTime)) {
            ((StartView) getView()).navigateToLogin();
        } else if (ApiUtils.JudgeExpireTime(getActivity(), expireTime)) {
            // Reached only when JudgeExpireTime returns true; navigation then happens in the
            // refresh callback rather than here.
            refreshToken2();
        } else {
            ((StartView) getView()).navigateToMain();
        }
    }

    private void checkLoginState() {
        // A missing current user goes straight to login, so the token checks, and the
        // requireNonNull on the user in refreshToken2, only run with a user present.
        if (AppSettings.getCurrentUser() == null) ((StartView) getView()).navigateToLogin();
        else checkTokenValidity();
    }


    /**
     * 静默刷新token，成功后保存新的token和过期时间
     */
    private void refreshToken2() {
        // Sends the stored token, phone number, password, the current user's worker number and the
        // getGtClientId value to HttpService.refreshToken and handles the reply asynchronously.
        // requireNonNull throws NullPointerException if the user has become null since
        // checkLoginState.
        API.of(HttpService.class)
                .refreshToken(AppSettings.getToken()
                        , AppSettings.getPhoneNumber2()
                        , AppSettings.getPassword()
                        , Objects.requireNonNull(AppSettings.getCurrentUser()).getWorkerNumber()
                        , AppSettings.getGtClientId())
                .enqueue(new SimpleCallback<TokenDTO>() {
                    @Override
                    public void onFailed(String msg) {
                        // A failed refresh still opens main, with the old token and expiry time
                        // left in AppSettings.
                        ToastUtils.showShort(getActivity(), msg);
                        ((StartView) getView()).navigateToMain();
                    }

                    @Override
                    public void onSuccess(TokenDTO tokenDTO) {
                        TokenBean tokenBean = tokenDTO.getTokenBean();
                        // A missing token body shows a toast and opens login.
                        if (tokenBean == null) {
                            ToastUtils.showShort(AppContext.getInstance(), "token 异常，请重新登录");
                            ((StartView) getView()).navigateToLogin();
                            return;
                        }
                        // The expiry time is saved before the token, and both before navigating,
                        // so the next start reads the new pair.
                        AppSettings.setExpireTime(tokenBean.getExpireTime());
                        AppSettings.setToken(tokenBean.getToken());
                        ((StartView) getView()).navigateToMain();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Public entry point, called by StartActivity on creation and after each granted permission
     * result. && stops at the first false check, in the order audio, storage, camera, phone state,
     * call phone, location. For example, with audio granted and storage missing, the last four
     * checks are not evaluated and checkLoginState is not reached.
     */
    public void checkPermissions() {
        if (PermissionUtils.hasAudioPermission(getActivity())
                && PermissionUtils.hasStoragePermission(getActivity())
                && PermissionUtils.hasCameraPermission(getActivity())
                && PermissionUtils.hasPhoneStatePermission(getActivity())
                && PermissionUtils.hasCallPhonePermission(getActivity())
                && PermissionUtils.hasLocationPermission(getActivity())) {
            checkLoginState();
        }
    }
}
