/*
 * Runs the password screen in two modes chosen by an intent boolean: changing a known password, or
 * setting a new one after identity checks. start() packs the mode and identity values into the
 * intent, and onCreate reads them back and configures the screen. Taps on the eye icons toggle
 * masking, and the submit tap hands the three field texts to UpdatePwdPresenter. The presenter
 * validates them, calls the server and reports back through onSuccess or showError. On success the
 * stored password is cleared and the screen closes, with a delayed ActivityStack.logout2 call in
 * change mode.
 */
package com.dalsazo.pmanagement.activity.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.AppSettings;
import com.dalsazo.ActivityStack;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.text.ClearIconWatcher;

/**
 * 修改密码界面
 */
public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter> implements UpdatePwdView {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * 旧密码布局
     */
    @BindView(R.id.rlv_old_pwd)
    RelativeLayout rlvOldPwd;
    /**
     * 旧密码文字
     */
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    /**
     * 新密码文字
     */
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.iv_show_old_pwd)
    ImageView ivShowOldPwd;
    @BindView(R.id.iv_show_new_pwd)
    ImageView ivShowNewPwd;
    @BindView(R.id.iv_show_sure_pwd)
    ImageView ivShowSurePwd;
    /**
     * 提交修改密码
     */
    @BindView(R.id.tv_submit_pwd)
    TextView tvSubmitPwd;

    /**
     * Set once in initData from the "intent_is_reset" extra, defaulting to false, so a plain
     * launch without extras opens in change mode with the old-password row shown.
     */
    private boolean isReset;
    /**
     * Each flag starts false, so the first tap on an eye icon unmasks its field and the next tap
     * masks it again.
     */
    private boolean oldPwdVisible, newPwdVisible, surePwdVisible;

    /**
     * Read only from the intent and forwarded to the presenter; phone is used again in onSuccess
     * to blank that phone's remembered password.
     */
    private String userName, certificateId, phone;

    /**
     * Swaps both the icon and the transformation, so a visible field shows ic_show with
     * HideReturnsTransformationMethod. The final setSelection keeps the cursor at the end of the
     * text, since replacing the transformation method moves it.
     */
    private void setPasswordVisible(EditText editText, ImageView imageView, boolean visible) {
        imageView.setImageResource(visible ? R.drawable.ic_show : R.drawable.ic_hide);
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Each field gets its own watcher bound to that field's eye icon.
     */
    private void addTextWatchers() {
        etOldPassword.addTextChangedListener(new ClearIconWatcher(ivShowOldPwd));
        etNewPassword.addTextChangedListener(new ClearIconWatcher(ivShowNewPwd));
        etSurePassword.addTextChangedListener(new ClearIconWatcher(ivShowSurePwd));
    }

    /**
     * Dismisses the loading dialog first, because VerifyIdentityActivity shows it before verifying
     * and calls this on success without closing it. The extra keys here must match the ones read
     * in initData.
     */
    public static void start(Activity activity, boolean isReset,
                             String userName, String certificateId, String phone) {
        LoadingDialog.dismissLoading();
        Intent intent = new Intent(activity, UpdatePwdActivity.class);
        intent.putExtra("intent_is_reset", isReset);
        intent.putExtra("intent_user_name", userName);
        intent.putExtra("intent_certificate_id", certificateId);
        intent.putExtra("intent_phone", phone);
        activity.startActivity(intent);
    }

    /**
     * Must run before initView, which reads isReset to choose the title, the old-password row
     * visibility and the button text.
     */
    private void initData() {
        isReset = getIntent().getBooleanExtra("intent_is_reset", false);

        userName = getIntent().getStringExtra("intent_user_name");
        certificateId = getIntent().getStringExtra("intent_certificate_id");
        phone = getIntent().getStringExtra("intent_phone");

        getPresenter().initData(isReset, userName, certificateId, phone);
    }

    private void initView() {
        tvTitleName.setText(getString(isReset ? R.string.rest_pwd : R.string.update_pwd));
        // In reset mode the old-password row is GONE; validateInput skips the old-password checks
        // in that mode, so its text is never checked.
        rlvOldPwd.setVisibility(isReset ? View.GONE : View.VISIBLE);
        tvSubmitPwd.setText(getString(isReset ? R.string.ok : R.string.save));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter(this);
    }

    @Override
    public void onSuccess() {
        // Reset mode also finishes VerifyIdentityActivity on the stack, so going back does not
        // return to the verification form.
        if (isReset) {
            ToastUtils.showSuccess(this, getString(R.string.rest_pwd_success));
            ActivityStack.finishActivity(VerifyIdentityActivity.class);
            AppSettings.setPassword(phone, ""); // the reset phone's remembered password is stale
        } else {
            ToastUtils.showSuccess(this, getString(R.string.rest_pwd_success_hint));
            // The logout runs 1500 ms later on the main handler, after finish() below has already
            // closed this screen.
            ThreadUtils.getMainHandler().postDelayed(() -> ActivityStack.logout2(false), 1500);
        }
        // Runs in both modes after the branch.
        AppSettings.clearPassword();
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showError(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        addTextWatchers();
    }

    @OnClick({R.id.iv_back, R.id.iv_show_old_pwd, R.id.iv_show_new_pwd, R.id.iv_show_sure_pwd, R.id.tv_submit_pwd})
    public void onViewClicked(View view) {
        // Ignores taps that ClickUtils.isFastClick flags for the same view id with the 1000
        // argument, on top of the debouncing listener installed in the binding class.
        if (ClickUtils.isFastClick(view.getId(), 1000)) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show_old_pwd:
                oldPwdVisible = !oldPwdVisible;
                setPasswordVisible(etOldPassword, ivShowOldPwd, oldPwdVisible);
                break;
            case R.id.iv_show_new_pwd:
                newPwdVisible = !newPwdVisible;
                setPasswordVisible(etNewPassword, ivShowNewPwd, newPwdVisible);
                break;
            case R.id.iv_show_sure_pwd:
                surePwdVisible = !surePwdVisible;
                setPasswordVisible(etSurePassword, ivShowSurePwd, surePwdVisible);
                break;
            case R.id.tv_submit_pwd:
                // All three texts are passed even in reset mode; the presenter decides which ones
                // to check and send.
                getPresenter().setPasswords(
                        KeyboardUtils.getText(etOldPassword),
                        KeyboardUtils.getText(etNewPassword),
                        KeyboardUtils.getText(etSurePassword)
                );
                getPresenter().submit();
                break;
        }
    }

}
