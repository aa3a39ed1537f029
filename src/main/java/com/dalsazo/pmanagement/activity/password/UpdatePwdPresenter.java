/*
 * Validates and sends UpdatePwdActivity's password request. initData stores the mode and identity
 * once, and setPasswords stores the field texts; each must run before submit. submit validates in
 * a fixed order and sends either a reset request or a change request. Either callback reports to
 * the view as onSuccess or showError.
 */
package com.dalsazo.pmanagement.activity.password;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;

/**
 * 修改密码
 */
public class UpdatePwdPresenter extends BasePresenter {

    /**
     * Chooses both which checks validateInput applies and which request submit sends.
     */
    private boolean isReset;
    private String userName, certificateId, phone;
    private String oldPassword, newPassword, surePassword;

    public UpdatePwdPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Stops at the first failing check and shows one message. In change mode the old password must
     * be non-empty and equal AppSettings.getPassword(). After that come emptiness, length, then
     * equality of the two new entries.
     */
    private boolean validateInput() {
        if (!isReset) {
            if (StringUtils.isEmpty(oldPassword)) {
                ((UpdatePwdView) getView()).showError("请输入原密码");
                return false;
            }
            if (!StringUtils.isEquals(oldPassword, AppSettings.getPassword())) {
                ((UpdatePwdView) getView()).showError("请输入正确的原密码");
                return false;
            }
        }
        if (StringUtils.isEmpty(newPassword, surePassword)) {
            ((UpdatePwdView) getView()).showError("请输入新密码或确认密码");
            return false;
        } else if (newPassword.length() < 6 || newPassword.length() > 20) {
            ((UpdatePwdView) getView()).showError("请输入6~20位密码");
            return false;
        }
        if (!StringUtils.isEquals(newPassword, surePassword)) {
            ((UpdatePwdView) getView()).showError("两次密码输入不一致,请检查");
            return false;
        }
        return true;
    }

    /**
     * Sends the name, phone and certificate id that came from identity verification, together with
     * the new password; oldPassword is not used.
     */
    private void resetPassword() {
        API.of(HttpService.class).forgetPassword(userName, phone, certificateId, newPassword).enqueue(new SimpleCallback<BaseDTO>() {
            @Override
            public void onSuccess(BaseDTO o) {
                ((UpdatePwdView) UpdatePwdPresenter.this.getView()).onSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                ((UpdatePwdView) UpdatePwdPresenter.this.getView()).showError(errorMsg);
            }
        });
    }

    /**
     * Sends AppSettings.getCompanyId2() with the old and new passwords; the server's error text is
     * shown unchanged on failure.
     */
    private void updatePassword2() {
        API.of(HttpService.class).updatePassword(AppSettings.getCompanyId2(), oldPassword, newPassword).enqueue(new SimpleCallback<BaseDTO>() {
            @Override
            public void onSuccess(BaseDTO o) {
                ((UpdatePwdView) UpdatePwdPresenter.this.getView()).onSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                ((UpdatePwdView) UpdatePwdPresenter.this.getView()).showError(errorMsg);
            }
        });
    }

    public void initData(boolean isReset, String userName, String certificateId, String phone) {
        this.isReset = isReset;
        this.userName = userName;
        this.certificateId = certificateId;
        this.phone = phone;
    }

    public void setPasswords(String oldPassword, String newPassword, String surePassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.surePassword = surePassword;
    }

    /**
     * Nothing is sent when validation fails; the mode flag set in initData picks the request.
     */
    public void submit() {
        if (!validateInput()) return;
        if (isReset) resetPassword();
        else updatePassword2();
    }
}
