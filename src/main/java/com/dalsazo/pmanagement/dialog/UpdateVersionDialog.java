/*
 * Offers an update to a given version. onCreate shows the version name and content passed in. Of
 * the two buttons, one just closes the dialog and the other closes it and opens a
 * DownloadProgressDialog for the download URL with type apk.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.utils.ClickUtils;

/**
 * 版本更新
 */

public class UpdateVersionDialog extends BaseDialog {

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String downloadUrl;
    /**
     * Kept so the download dialog can be created from it after this dialog is dismissed.
     */
    private Context context;
    private String versionName;
    private String content;

    public UpdateVersionDialog(Context context, String versionName, String content, String downloadUrl) {
        super(context);
        this.context = context;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.content = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvVersionName.setText("最新版本："+versionName);
        tvContent.setText(content);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // Returns before either branch when ClickUtils.isFastClick reports true for this view id
        // and 1000.
        if (ClickUtils.isFastClick(view.getId(),1000)){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                dismiss();
                // No file name is passed, so the download dialog puts a null filename extra in the
                // service intent.
                new DownloadProgressDialog(context, downloadUrl, null, "apk").show();
                break;
        }
    }
}
