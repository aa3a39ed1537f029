/*
 * Runs the forgotten-password identity form. It shows a captcha image from CaptchaManager and
 * collects name, certificate id, phone and typed code. It passes these, with the captcha's
 * expected code, to VerifyIdentityPresenter. On success it opens UpdatePwdActivity in reset mode
 * with the same identity values.
 */
package com.dalsazo.pmanagement.activity.password;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.utils.CaptchaManager;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.text.UpperCaseTransformation;

/**
 * 忘记密码界面
 */

public class VerifyIdentityActivity extends BaseActivity<VerifyIdentityPresenter> implements VerifyIdentityView {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_certificate_id)
    EditText etId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * captchaKey is replaced on every loadCaptcha, so a refreshed image invalidates any code typed
     * for the previous one.
     */
    private Bitmap captchaBitmap;
    private String name, certificateId, phone;
    private String code, captchaKey;

    /**
     * Fields are read at tap time, and the presenter is re-initialised with the current captcha
     * key on every submit.
     */
    private void collectInput() {
        name = KeyboardUtils.getText(etName);
        certificateId = KeyboardUtils.getText(etId);
        phone = KeyboardUtils.getText(etPhone);
        code = KeyboardUtils.getText(etCode);

        getPresenter().initData(name, certificateId, phone, code, captchaKey);
    }

    /**
     * The bitmap is created before getCode is read, so the key stored matches the image just
     * shown.
     */
    private void loadCaptcha() {
        captchaBitmap = CaptchaManager.getInstance().createBitmap();
        captchaKey = CaptchaManager.getInstance().getCode();
        ivCode.setImageBitmap(captchaBitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_identity;
    }

    @Override
    public VerifyIdentityPresenter createPresenter() {
        return new VerifyIdentityPresenter(this);
    }

    /**
     * Reuses the values captured by the last collectInput; UpdatePwdActivity.start dismisses the
     * loading dialog.
     */
    @Override
    public void onSuccess() {
        UpdatePwdActivity.start(this, true, name, certificateId, phone);
    }

    @Override
    public void showError(String msg) {
        // Dismissing here also covers validation failures, because the dialog is shown before the
        // presenter validates.
        LoadingDialog.dismissLoading();
        ToastUtils.showError(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitleName.setText("忘记密码");
        // The code field displays its text upper-cased; the stored text is upper-cased separately
        // by the presenter before comparison.
        etCode.setTransformationMethod(new UpperCaseTransformation());
        loadCaptcha();
    }

    @OnClick({R.id.iv_back, R.id.tv_switch_code, R.id.tv_next_step})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick(view.getId(), 1000)) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_switch_code:
                loadCaptcha();
                break;
            case R.id.tv_next_step:
                // Input is collected before submit, since the presenter reads only the values from
                // the latest initData call.
                collectInput();
                LoadingDialog.showLoading(this, "正在验证身份...");
                getPresenter().submit();
                break;
        }
    }
}
