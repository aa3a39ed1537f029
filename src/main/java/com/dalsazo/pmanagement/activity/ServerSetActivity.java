/*
 * Lets the user pick the server base URL: a fixed formal address, a fixed test address, or a
 * custom one. initView loads the saved type and URL from AppSettings and fills the radio buttons
 * and edit box. initListeners then keeps the box in step with the chosen button. Saving normalises
 * the typed URL, clears the session, stores the type and URL, and restarts the app.
 */
package com.dalsazo.pmanagement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.ActivityStack;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.StringUtils;

/**
 * 服务器设置界面
 */
public class ServerSetActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_server_url)
    EditText etServerUrl;
    @BindView(R.id.rb_formal)
    RadioButton rbFormal;
    @BindView(R.id.rb_test)
    RadioButton rbTest;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rg_sel_url)
    RadioGroup rgSelUrl;
    /**
     * Holds the base URL as saved when the screen opened. Choosing "other" puts it back in the
     * box, so text typed before switching buttons is lost.
     */
    private String serverUrl;
    // 1 正式，2 测试，3 其他
    private int urlType;

    private void initListeners() {
        rgSelUrl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_formal:
                        urlType = 1;
                        etServerUrl.setText("https://app.example/");
                        break;
                    case R.id.rb_test:
                        etServerUrl.setText("https://test.app.example/");
                        urlType = 2;
                        break;
                    case R.id.rb_other:
                        urlType = 3;
                        etServerUrl.setText(serverUrl);
                        break;
                }
            }
        });
    }

    private void initView() {
        tvTitleName.setText("服务器地址");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        serverUrl = AppSettings.getBaseUrl();
        urlType = AppSettings.getUrlType();
        // If the saved type is outside 1 to 3, no button is checked and the box shows the formal
        // URL. That same type is what saving stores unless a button is tapped first.
        rbFormal.setChecked(urlType == 1);
        rbTest.setChecked(urlType == 2);
        rbOther.setChecked(urlType == 3);
        etServerUrl.setText(urlType == 3 ? serverUrl :
                (urlType == 2 ? "https://test.app.example/" : "https://app.example/"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Listeners are attached after initView, so its setChecked calls do not rewrite the box.
        initListeners();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:// 保存
                String url = etServerUrl.getText().toString().trim();// 去除首尾空格
                if (StringUtils.isEmpty(url)) {// 判断地址是否为空
                    ToastUtils.showToast(this, "请配置服务器地址");
                    return;
                }
                if (!url.endsWith("/")) {// 地址是否以/结尾，不是则加 /
                    url += "/";
                }
                // restartApp runs only after the new type and URL are stored.
                AppSettings.clearSession();
                AppSettings.setUrlType(urlType);
                AppSettings.setBaseUrl(url);
                ActivityStack.restartApp();
                break;
        }
    }
}
