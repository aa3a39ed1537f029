/*
 * Carries a phone-number change from the form to the server in stages. setInputs stores the form
 * values, and submit checks them locally. proceed then matches the ID number against the stored
 * user, and a validatePhone call comes before the updateWorker call that saves the number. Each
 * stage runs only if the one before succeeded. The first failure ends the chain through showError,
 * and final success calls onPhoneUpdated with the new number. setInputs must come before submit,
 * since every stage reads the stored fields.
 */
package com.dalsazo.pmanagement.activity.main.phone;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.UserDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UpdatePhonePresenter extends BasePresenter {
    private String newPhone;
    private String identityId;
    private String code;
    private String captchaKey;

    public UpdatePhonePresenter(Activity activity) {
        super(activity);
    }

    /**
     * Overwrites all earlier input, so each save works with the values read at that click.
     */
    public void setInputs(String phone, String newPhone, String identityId, String code, String captchaKey) {
        this.newPhone = newPhone;
        this.identityId = identityId;
        this.code = code;
        this.captchaKey = captchaKey;
    }


    /**
     * Checks run in order and report only the first problem: empty new phone, then empty ID, then
     * empty code, then a wrong code. Only a code match returns true; for example, typed "ab3d" is
     * upper-cased to "AB3D", so it matches a captchaKey of "AB3D".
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

    /**
     * The ID number must be the worker's own; the server then checks the new number
     * (validatePhone) and the worker update stores it.
     */
    private void proceed() {
        UserPersonBean user = AppSettings.getCurrentUser();
        // equalsIgnoreCase lets a letter in the ID number match in either case, such as a final x
        // against X. A mismatch stops before any request is made.
        if (!identityId.equalsIgnoreCase(user.getIdCard())) {
            ((UpdatePhoneView) getView()).showError("证件号不正确,请检查");
            return;
        }
        // The new number is checked together with the community number from AppSettings. The user
        // read above is captured, so updatePhone sends that same record.
        API.of(HttpService.class).validatePhone(newPhone, AppSettings.getCommunityNumber2())
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO dto) {
                        updatePhone(user);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((UpdatePhoneView) getView()).showError(msg);
                    }
                });
    }

    private void updatePhone(UserPersonBean user) {
        // The update carries the worker's full record. Only phoneNumber comes from the input; the
        // other fields come from the stored user, and the company and worker numbers from
        // AppSettings.
        Map<String, RequestBody> data = new HashMap<>();
        data.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        data.put("name", ApiUtils.getTextBody(user.getName()));
        data.put("phoneNumber", ApiUtils.getTextBody(newPhone));
        data.put("idCard", ApiUtils.getTextBody(user.getIdCard()));
        data.put("departmentName", ApiUtils.getTextBody(user.getDepartmentName()));
        data.put("departmentNumber", ApiUtils.getTextBody(user.getDepartmentNumber()));
        data.put("workerNumber", ApiUtils.getTextBody(AppSettings.getWorkerNumber2()));
        data.put("sex", ApiUtils.getTextBody(String.valueOf(user.getSex())));
        API.of(HttpService.class).updateWorker(AppSettings.getCompanyId2(), data)
                .enqueue(new SimpleCallback<UserDTO>() {
                    // The view receives the phone stored by setInputs, and onPhoneUpdated then
                    // saves it locally.
                    @Override
                    public void onSuccess(UserDTO userDTO) {
                        ((UpdatePhoneView) getView()).onPhoneUpdated(newPhone);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((UpdatePhoneView) getView()).showError(msg);
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
    }


}
