/*
 * Login screen: the activity reads the phone and password fields and hands them to LoginPresenter,
 * then reacts to its two outcomes, showError for any failure and onLoginFinished for success. A
 * login tap shows the loading dialog, copies the trimmed inputs into the presenter with
 * setCredentials and then calls attemptLogin; both outcomes close that dialog. Saved phone numbers
 * from AppSettings feed the phone field's drop-down. When remember-password is on, typing or
 * picking a saved number fills in its stored password. On success the phone is added to the
 * history and MainActivity replaces this screen.
 */
package com.dalsazo.pmanagement.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.AppSettings;
import com.dalsazo.resid.text.ClearIconWatcher;
import com.dalsazo.view.input.PasswordKeyListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.ServerSetActivity;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.password.VerifyIdentityActivity;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.tv_use_community)
    TextView tvUseCommunity;
    @BindView(R.id.et_phone)
    AutoCompleteTextView etPhone;
    @BindView(R.id.tv_phone_error)
    TextView tvPhoneError;
    @BindView(R.id.tb_pwd)
    ToggleButton tbPwd;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_psw_error)
    TextView tvPswError;

    /**
     * History list loaded once in showSavedPhones. It stays null when AppSettings has none, and
     * both the adapter setup and the phone watcher check for that before use.
     */
    String[] savedPhones;

    // 启动登录界面
    public static void launch(Activity activity, boolean isKickedOut) {
        // Starts the login screen and finishes the calling activity, so Back from login does not
        // return to it; the flag travels as the isKicked extra.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isKicked", isKickedOut);// 是否是被踢
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getBooleanExtra("isKicked", false);

        initView();
        showSavedPhones();
    }

    private void submitLogin() {
        final String phone = etPhone.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();

        // Only stores the values; the caller must follow with attemptLogin, which validates and
        // sends them.
        getPresenter().setCredentials(phone, password);
    }

    /**
     * 显示历史手机列表
     */
    private void showSavedPhones() {
        savedPhones = AppSettings.getHistoryPhones();
        if (savedPhones == null) return;
        // Raw ArrayAdapter over the saved numbers; AutoCompleteTextView filters it by what has
        // been typed, so typing 12 lists the saved numbers starting with 12.
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, savedPhones);
        etPhone.setAdapter(adapter);
    }

    private void initView() {
        tvUseCommunity.setText(AppSettings.getCommunityName2());
        // 长按标题设置服务器地址
        findViewById(R.id.title).setOnLongClickListener(v -> {
            startActivity(new Intent(this, ServerSetActivity.class));
            return true;
        });

        tbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the password as plain text, unchecked masks it.
            etPassword.setTransformationMethod(isChecked ?
                    HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the password after the display mode changes.
            etPassword.setSelection(etPassword.getText().toString().length());
        });

        // Restores the saved preference before the listener is attached, so this restore does not
        // write the setting back.
        if (AppSettings.isRememberPassword()) {
            cbRemember.setChecked(true);
        }
        cbRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.setRememberPassword(isChecked);
            }
        });

        // The watcher is given the clear icon, whose click in onViewClicked empties this field.
        etPassword.addTextChangedListener(new ClearIconWatcher(ivClean));
        etPassword.setKeyListener(new PasswordKeyListener());

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = etPhone.getText().toString();
                // Autofill runs only when remember-password is on, the field is non-empty and a
                // history list exists.
                if (!AppSettings.isRememberPassword() ||
                        TextUtils.isEmpty(phone) || savedPhones == null) return;

                for (int i = 0; i < savedPhones.length; i++) {
                    // Exact match only: with 12345 saved, typing 1234 leaves the password alone,
                    // and typing the final 5 fills in the stored password for that number.
                    if (phone.equals(savedPhones[i])) {
                        etPassword.setText(AppSettings.getPasswordFor(phone));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onLoginFinished(boolean onlyHttpLogin) {
        // Closes the dialog opened by the login click before leaving the screen.
        LoadingDialog.dismissLoading();

        // The phone is read from the field again, so the history gets the number still shown,
        // trimmed the same way submitLogin trims it.
        String phone = etPhone.getText().toString().trim();
        AppSettings.addHistoryPhone(phone);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.iv_clean, R.id.tv_login, R.id.tv_update_pwd})
    public void onViewClicked(View view) {
        //判断双击，如果是则返回
        if (ClickUtils.isFastDoubleClick(view.getId(), 1000L)) return;
        switch (view.getId()) {
            case R.id.iv_clean:
                etPassword.setText("");
                break;
            case R.id.tv_login:
                // The dialog stays open until showError or onLoginFinished closes it. submitLogin
                // must run before attemptLogin so the presenter sees the current inputs.
                LoadingDialog.showLoading(this, "正在登录...");
                submitLogin();
                getPresenter().attemptLogin();
                break;
            case R.id.tv_update_pwd:
                startActivity(new Intent(this, VerifyIdentityActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void showError(String error) {
        // Every presenter failure, validation errors included, arrives here, so the loading dialog
        // is closed before the toast appears.
        LoadingDialog.dismissLoading();
        ToastUtils.show(this, error);
    }
}
