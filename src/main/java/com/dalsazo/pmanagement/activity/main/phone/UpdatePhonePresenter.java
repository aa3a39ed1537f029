package com.dalsazo.pmanagement.activity.main.phone;

import android.app.Activity;

import com.dalsazo.pmanagement.activity.base.BasePresenter2;
import com.dalsazo.pmanagement.utils.StringUtils;

public class UpdatePhonePresenter extends BasePresenter2 {
    private String newPhone;
    private String identityId;
    private String code;
    private String captchaKey;

    public UpdatePhonePresenter(Activity activity) {
        super(activity);
    }

    public void setInputs(String phone, String newPhone, String identityId, String code, String captchaKey) {
        this.newPhone = newPhone;
        this.identityId = identityId;
        this.code = code;
        this.captchaKey = captchaKey;
    }


    /**
     * Checks run in order and only the first problem is reported; returns true only when every
     * field is filled and the code matches.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(newPhone)) {
            ((UpdatePhoneView) getView()).showError("请输入新手机号");
        } else if (StringUtils.isEmpty(identityId)) {
            ((UpdatePhoneView) getView()).showError("请输入证件号");
        } else if (StringUtils.isEmpty(code)) {
            ((UpdatePhoneView) getView()).showError("请输入验证码");
        } else if (StringUtils.isEqual(code.toUpperCase(), captchaKey)) {
            return true;
        } else {
            ((UpdatePhoneView) getView()).showError("验证码不正确,请检查");
        }
        return false;
    }

    public void submit() {
        if (validateInput()) {
            proceed();
        }
    }

    private void proceed() {
    }

    @Override
    public void detach() {
        super.detach();
    }


}
