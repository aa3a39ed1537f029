package com.dalsazo.pmanagement.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.entity.VersionBean;

/**
 * 强制更新: the update dialog without the "later" button. It cannot be cancelled; its button
 * starts the package download.
 */
public class MustUpdateDialog extends BaseDialog {
    private final Activity activity;
    private final VersionBean bean;

    public MustUpdateDialog(Activity activity, VersionBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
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
        ((TextView) findViewById(R.id.tv_version_name)).setText("最新版本：" + bean.getVersionName());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getRemark());
        findViewById(R.id.tv_left).setVisibility(View.GONE);
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            dismiss();
            new DownloadProgressDialog(activity, bean.getFilePath(), null, "apk").show();
        });
    }
}
