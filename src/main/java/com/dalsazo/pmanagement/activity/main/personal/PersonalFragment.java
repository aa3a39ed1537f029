/*
 * Shows the signed-in user's profile on the personal tab and sends taps on its rows to other
 * screens, to system notification settings or to a logout confirmation. refreshUserInfo reads the
 * current user from AppSettings and copies name, department, company and face image into the bound
 * views. It runs once after the view is built and again on every resume, so any change to the
 * stored user appears when the tab becomes visible again. One click handler tells the rows apart
 * by view id. The fragment is also the listener for the logout dialog, and confirming that dialog
 * ends the session through ActivityStack.
 */
package com.dalsazo.pmanagement.activity.main.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsazo.ActivityStack;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.activity.main.personal.abort.AbortActivity;
import com.dalsazo.pmanagement.activity.main.personal.modify.ModifyActivity;
import com.dalsazo.pmanagement.activity.main.personal.wifi.WifiSettingsActivity;
import com.dalsazo.pmanagement.activity.main.phone.UpdatePhoneActivity;
import com.dalsazo.pmanagement.activity.password.UpdatePwdActivity;
import com.dalsazo.pmanagement.dialog.DeleteDialog;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.utils.ClickUtils;

public class PersonalFragment extends BaseFragment implements DeleteDialog.OnDeleteConfirmListener {

    @BindView(R.id.img_mine)
    ImageView mImgMine;
    @BindView(R.id.tv_mine_name)
    TextView mTextName;
    @BindView(R.id.tv_mine_section)
    TextView mTextSection;
    @BindView(R.id.tv_mine_company)
    TextView mTextCompany;
    @BindView(R.id.layout_modify_data)
    RelativeLayout mLayout_modify_data;
    @BindView(R.id.layout_modify_password)
    RelativeLayout mLayout_modify_password;
    @BindView(R.id.layout_about)
    RelativeLayout mLayout_about;
    @BindView(R.id.layout_notification)
    RelativeLayout mLayout_notification;
    @BindView(R.id.layout_wifi)
    ViewGroup mLayout_wifi;
    @BindView(R.id.btn_exit)
    Button mButton_exit;

    /**
     * Last user read by refreshUserInfo. When AppSettings has no current user, it is null and the
     * views keep whatever they showed before.
     */
    private UserPersonBean mUserPerson;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called after super so that the view tree returned here already exists when the user data
        // is written into it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshUserInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user each time the fragment comes back to the foreground, for example after
        // returning from ModifyActivity, so the header shows the stored user as it is at that
        // moment.
        refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Each text view and the image view is null-checked on its own, so a call made while those
     * fields are unset skips them instead of throwing. A null user leaves everything unchanged.
     */
    public void refreshUserInfo() {
        mUserPerson = AppSettings.getCurrentUser();
        if (mUserPerson != null) {
            if (mTextName != null) {
                mTextName.setText(mUserPerson.getName());
            }
            if (mTextSection != null) {
                mTextSection.setText(mUserPerson.getDepartmentName());
            }
            if (mTextCompany != null) {
                mTextCompany.setText(mUserPerson.getCompanyName());
            }
            if (mImgMine != null) {
                loadFaceImage(mUserPerson.getFaceImage());
            }
            // The Wi-Fi settings row is shown only when isSuperManage() is true. For everyone else
            // it is set to GONE rather than INVISIBLE, so it takes up no space in the list.
            if (mUserPerson.isSuperManage()) {
                mLayout_wifi.setVisibility(View.VISIBLE);
            } else {
                mLayout_wifi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty URL is skipped and the image view keeps its current content. Otherwise Glide
     * loads the URL as a bitmap and center-crops it to the view's bounds. If loading fails, it
     * shows icon_mine_default.
     */
    private void loadFaceImage(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestBuilder displayImgRequest = Glide.with(getContext())
                    .asBitmap()
                    .error(R.drawable.icon_mine_default);
            displayImgRequest.load(imageUrl);
            ((RequestBuilder) displayImgRequest.transform(new CenterCrop())).into(mImgMine);
        }
    }

    @OnClick({R.id.layout_modify_data, R.id.layout_modify_password, R.id.layout_phone,
            R.id.layout_about,R.id.layout_notification, R.id.btn_exit,R.id.layout_wifi})
    public void onViewClicked(View view) {
        // ignore repeated clicks on the same view within one second
        if (ClickUtils.isFastClick(view.getId(), 1000L)) {
            return;
        }
        Intent intent;
        // The view id picks the action: most rows start another activity, the notification row
        // opens system settings, and the exit button asks for confirmation first.
        switch (view.getId()){
            case R.id.layout_modify_data://修改信息
                intent = new Intent(getActivity(), ModifyActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_modify_password://修改密码
                intent = new Intent(getActivity(), UpdatePwdActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_phone://修改手机号
                intent = new Intent(getActivity(), UpdatePhoneActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_notification://系统通知
                openNotificationSettings();
                break;

            case R.id.layout_about://关于
                intent = new Intent(getActivity(), AbortActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_wifi:
                intent = new Intent(getActivity(), WifiSettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_exit://退出登录
                // The fragment passes itself as the confirm listener, so confirming this dialog
                // calls onDeleteConfirm below.
                DeleteDialog exitDialog = new DeleteDialog(getContext(), "退出登录", "你确认要退出登录吗？", "确认", this);
                exitDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * First tries the per-app notification settings screen, putting the package name and uid under
     * both Settings extras and the plain app_package and app_uid keys. If startActivity throws,
     * for example because no activity handles that action, it falls back to the app's details
     * page, addressed by a package: URI.
     */
    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getActivity().getApplicationInfo().uid);
            intent.putExtra("app_package", getActivity().getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the app details settings page
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(),
                    null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Runs when the user confirms the logout dialog. The position argument is ignored here, and
     * false is passed straight to ActivityStack.logout2.
     */
    @Override
    public void onDeleteConfirm(int position) {
        ActivityStack.logout2(false);
    }
}
