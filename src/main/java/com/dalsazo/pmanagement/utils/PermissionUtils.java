package com.dalsazo.pmanagement.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 检查权限，缺少时请求。请求码：0 录音，1 相机，2 存储，3 电话状态，12 拨打电话，13 定位
 */
public class PermissionUtils {

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    public static boolean hasAudioPermission(Activity activity) {
        return check(activity, 0, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean hasCameraPermission(Activity activity) {
        return check(activity, 1, Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission(Activity activity) {
        return check(activity, 2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasPhoneStatePermission(Activity activity) {
        return check(activity, 3, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasCallPhonePermission(Activity activity) {
        return check(activity, 12, Manifest.permission.CALL_PHONE);
    }

    public static boolean hasLocationPermission(Activity activity) {
        return check(activity, 13, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
