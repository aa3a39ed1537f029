/*
 * Shows the app's version label, checks the server for a newer build, and opens the privacy policy
 * and user agreement documents. On creation it checks silently (showToast false), but only when
 * READ_PHONE_STATE is already granted; otherwise it requests the permission and skips the
 * automatic check. Tapping the check-version row asks AbortPresenter again with showToast true.
 * The presenter replies through showVersionResult or showError, and the flag decides whether a
 * no-update or error message is toasted.
 */
package com.dalsazo.pmanagement.activity.main.personal.abort;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.dialog.MustUpdateDialog;
import com.dalsazo.pmanagement.dialog.UpdateVersionDialog;
import com.dalsazo.pmanagement.entity.VersionBean;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.ClipboardUtils;
import com.dalsazo.pmanagement.utils.DialogUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

public class AbortActivity
        extends BaseActivity<AbortPresenter>
        implements AbortView{

    @BindView(R.id.iv_new_version)
    ImageView ivNewVersion;
    @BindView(R.id.tv_version_number)
    TextView tvVersionNumber;

    @Override
    public AbortPresenter createPresenter() {
        return new AbortPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvVersionNumber.setText("V2.10");
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        // Returning here means that, without the permission, this creation makes no automatic
        // version check.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPhoneStatePermission(this);
            return;
        }
        getPresenter().checkVersion(false);
    }

    /**
     * If the system says a rationale should be shown, a tip dialog with the rationale string
     * appears instead of the system prompt. Otherwise the system permission request is launched
     * with request code 3.
     */
    private static void requestPhoneStatePermission(Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
            String message = activity.getString(R.string.request_photo_state_permission);
            DialogUtils.showPermissionTip(activity, message);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 3);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abort;
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * The check-version row repeats the presenter call with showToast true, so the user gets
     * feedback even when no update exists. The two document rows open a PDF by asset file name
     * under a title.
     */
    @OnClick({R.id.rlv_check_version, R.id.rlv_privacy_policy, R.id.tv_protocol})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick(view.getId(), 1000L)) {
            return;
        }
        String assetName;
        switch (view.getId()) {
            // 检查版本
            case R.id.rlv_check_version:
                getPresenter().checkVersion(true);
                break;

            // 隐私政策
            case R.id.rlv_privacy_policy:
                assetName = "bljy_privacy_protocol.pdf";
                ClipboardUtils.openDocument(this, "隐私政策", assetName);
                break;

            // 用户协议
            case R.id.tv_protocol:
                assetName = "bljy_user_protocol.pdf";
                ClipboardUtils.openDocument(this, "用户协议", assetName);
                break;

            default:
                break;
        }
    }

    @Override
    public void showVersionResult(boolean showToast, VersionBean bean) {
        if (bean == null) {
            if (showToast) {
                ToastUtils.showToast(this, "暂无新版本");
            }
        } else {
            Dialog dialog;
            ivNewVersion.setVisibility(View.VISIBLE);
            if (bean.isForceUpdate()) {
                dialog = new MustUpdateDialog(this, bean);
            } else {
                dialog = new UpdateVersionDialog(this, bean.getVersionName(),
                        bean.getRemark(), bean.getFilePath());
            }
            dialog.show();
        }
    }

    @Override
    public void showError(boolean showToast, String message) {
        if (showToast) {
            ToastUtils.showErrorToast(this, message);
        }
    }
}
