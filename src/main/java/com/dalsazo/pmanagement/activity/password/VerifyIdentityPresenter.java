/*
 * Checks the identity form and asks the server's forgetPassword endpoint to accept the identity
 * details. The activity must call initData before submit. Results go back to the view only while
 * getView() is non-null.
 */
package com.dalsazo.pmanagement.activity.password;

import android.app.Activity;

import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;

public class VerifyIdentityPresenter extends BasePresenter {

    /**
     * expectedCode is the captcha key from the activity, compared against the typed code.
     */
    private String name, certificateId, phone, code, expectedCode;

    public VerifyIdentityPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Checks filled fields first, then the captcha code. The typed code is upper-cased before the
     * comparison, so "ab3d" matches an expected "AB3D".
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(name, certificateId, phone, code)) {
            ((VerifyIdentityView) getView()).showError("请正确填写资料");
            return false;
        } else if (StringUtils.isEmpty(code)) {
            ((VerifyIdentityView) getView()).showError("请输入验证码");
            return false;
        }
        // 输入的验证码转为大写后与图片验证码比较
        if (!StringUtils.isEquals(code.toUpperCase(), expectedCode)) {
            ((VerifyIdentityView) getView()).showError("验证码不匹配");
            return false;
        }
        return true;
    }

    private void sendResetRequest() {
        // Sends the name, phone and certificate id through the same forgetPassword call that
        // UpdatePwdPresenter later makes with the chosen new password.
        API.of(HttpService.class).forgetPassword(name, phone, certificateId, "").enqueue(new SimpleCallback<BaseDTO>() {
            @Override
            public void onSuccess(BaseDTO o) {
                // The null checks skip the callback when no view is attached by the time the
                // response arrives.
                if (VerifyIdentityPresenter.this.getView() != null) {
                    ((VerifyIdentityView) VerifyIdentityPresenter.this.getView()).onSuccess();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (VerifyIdentityPresenter.this.getView() != null) {
                    ((VerifyIdentityView) VerifyIdentityPresenter.this.getView()).showError(errorMsg);
                }
            }
        });
    }

    public void initData(String name, String certificateId, String phone, String code, String expectedCode) {
        this.name = name;
        this.certificateId = certificateId;
        this.phone = phone;
        this.code = code;
        this.expectedCode = expectedCode;
    }

    /**
     * No request is sent when validation fails; the activity's loading dialog is then closed by
     * showError.
     */
    public void submit() {
        if (validateInput()) sendResetRequest();
    }

}
