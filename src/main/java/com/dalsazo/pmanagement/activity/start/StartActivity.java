/*
 * Entry screen that runs the start-up flow. On creation it asks StartPresenter to check
 * permissions, and the presenter later calls navigateToMain or navigateToLogin through the
 * StartView interface. Each permission result for a known request code does one of two things:
 * after a grant it reruns the presenter's check, and otherwise it shows a dialog about the denied
 * permission. The screen finishes itself whenever it stops, so it does not stay behind the screen
 * it opens.
 */
package com.dalsazo.pmanagement.activity.start;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.utils.DialogUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

public class StartActivity extends BaseActivity<StartPresenter> implements StartView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public StartPresenter createPresenter() {
        // The presenter is given this activity, and its callbacks reach navigateToMain and
        // navigateToLogin by casting getView() to StartView.
        return new StartPresenter(this);
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the chain: permissions, then login state, then token validity, with each step
        // done by the presenter.
        getPresenter().checkPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every known code follows the same pattern. A single granted result reruns
        // checkPermissions, so the next missing permission gets checked, and anything else shows
        // the matching dialog without rechecking. By the string used, 0 is audio, 1 camera, 2
        // storage, 3 phone state, 12 call phone and 13 location.
        if (requestCode == 0) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().checkPermissions();
            } else {
                DialogUtils.showDialog(this, getString(R.string.request_audio_permission));
            }
        } else if (requestCode == 2) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().checkPermissions();
            } else {
                DialogUtils.showDialog(this, getString(R.string.request_storage_permission));
            }
        } else if (requestCode == 1) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().checkPermissions();
            } else {
                DialogUtils.showDialog(this, getString(R.string.request_camera_permission));
            }
        } else if (requestCode == 3) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().checkPermissions();
            } else {
                DialogUtils.showDialog(this, getString(R.string.request_photo_state_permission));
            }
        } else if (requestCode == 12) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().checkPermissions();
            } else {
                DialogUtils.showDialog(this, getString(R.string.request_call_phone_permission));
            }
        } else if (requestCode == 13) {
            // Location expects two results and tests only the first, so grantResults {GRANTED,
            // DENIED} still reruns the check.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().checkPermissions();
            } else {
                DialogUtils.showDialog(this, getString(R.string.request_location_permission));
            }
        } else {
            // Request codes not handled above go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every onStop removes this screen once MainActivity or LoginActivity covers
        // it, so Back from there does not return here. It also ends the screen if the user leaves
        // the app while it is showing.
        finish();
    }
}
