/*
 * Screen for changing the signed-in worker's phone number. It shows the current number and
 * collects the new number, the ID number and a code read from a captcha image drawn on the device.
 * On save it hands these to the presenter, which validates them, calls the server and answers
 * through showError or onPhoneUpdated. Both of those close the loading dialog opened on save. On
 * success the stored user, the password and the phone history move to the new number, and the
 * screen closes.
 */
package com.dalsazo.pmanagement.activity.main.phone;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.CaptchaManager;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.text.UpperCaseTransformation;

public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter> implements UpdatePhoneView {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_current_phone)
    TextView tvCurrentPhone;
    @BindView(R.id.et_identity_id)
    EditText etIdentityId;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_code)
    EditText etCode;
    private Bitmap captchaBitmap;
    /**
     * Code of the captcha now on screen. It is replaced whenever a new image is drawn, so only the
     * latest image's code passes the check.
     */
    private String captchaKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    public void showError(String msg) {
        // Validation failures arrive here too, so the loading dialog shown on save is closed on
        // every error path.
        LoadingDialog.dismissLoading();
        ToastUtils.showMessage(this, msg);
    }

    /**
     * The stored user and the remembered password (kept per phone) move to the new number.
     */
    @Override
    public void onPhoneUpdated(String newPhone) {
        LoadingDialog.dismissLoading();
        AppSettings.setPassword(newPhone, AppSettings.getPassword());
        UserPersonBean user = AppSettings.getCurrentUser();
        user.setPhoneNumber(newPhone);
        // The user is stored back as JSON, so later reads of the current user see the new number.
        AppSettings.setCurrentUser(JsonUtils.toJson(user));
        AppSettings.addHistoryPhone(newPhone);
        ToastUtils.showMessage(this, "修改成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadCaptcha();
    }

    private void loadCaptcha() {
        captchaBitmap = CaptchaManager.getInstance().createBitmap();
        captchaKey = CaptchaManager.getInstance().getCode();
        ivCode.setImageBitmap(captchaBitmap);
    }

    private void initView() {
        tvTitleName.setText("修改手机号");
        tvCurrentPhone.setText(StringUtils.formatPhone(AppSettings.getPhoneNumber2()));
        // The presenter upper-cases the typed code before comparing it with captchaKey.
        etCode.setTransformationMethod(new UpperCaseTransformation());
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_switch_code})
    public void onViewClicked(View view) {
        // Clicks on the same view that ClickUtils flags as too fast (interval 1000L) are ignored,
        // so a quick double tap on save does not submit twice.
        if(ClickUtils.isFastClick(view.getId(),1000L)) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Loading is shown before validation, and showError closes it if the input is
                // rejected.
                LoadingDialog.showLoading(this, "正在保存...");
                getPresenter().setInputs(
                        AppSettings.getPhoneNumber2(),
                        KeyboardUtils.getText(etNewPhone),
                        KeyboardUtils.getText(etIdentityId),
                        KeyboardUtils.getText(etCode),
                        captchaKey
                );
                getPresenter().submit();
                break;
            case R.id.tv_switch_code:
                loadCaptcha();
                break;
        }
    }
}
