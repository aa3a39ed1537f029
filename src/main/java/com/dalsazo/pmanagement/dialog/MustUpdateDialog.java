/*
 * Shows the latest version's name and remark, with the "later" button hidden and cancelling turned
 * off. Its only button dismisses the dialog and opens DownloadProgressDialog for the version's
 * package file.
 */
package com.dalsazo.pmanagement.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.entity.VersionBean;

/**
 * 强制更新: the update dialog without the "later" button. It cannot be cancelled; its button
 * starts the package download.
 */
public class MustUpdateDialog extends BaseDialog {

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Kept so that DownloadProgressDialog gets a context after this dialog is dismissed.
     */
    private final Activity activity;
    private final VersionBean bean;

    public MustUpdateDialog(Activity activity, VersionBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        // Back presses and outside touches are both ignored, so the update button is the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvVersionName.setText("最新版本：" + bean.getVersionName());
        tvContent.setText(bean.getRemark());
        // 不提供“以后再说”
        tvLeft.setVisibility(View.GONE);
    }

    // 立即更新
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        dismiss();
        // Dismissing first means the two dialogs are never shown together.
        new DownloadProgressDialog(activity, bean.getFilePath(), null, "apk").show();
    }
}
