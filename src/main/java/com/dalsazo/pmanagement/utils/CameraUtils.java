/*
 * Keeps the path of the one pending camera photo in a static field. openCamera sets it,
 * getPhotoPath or its alias getCameraPath reads it, and clearPhotoPath, reset or deleteCameraFile
 * clear it. A second openCamera before the first result overwrites the path.
 */
package com.dalsazo.pmanagement.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalsazo.Prefs;

import java.io.File;

/**
 * 调用相机拍照，并记住照片的保存路径，拍照返回后由 getPhotoPath() 取出
 */
public class CameraUtils {
    private static String photoPath;

    /**
     * 在图片目录新建照片文件并打开相机，结果以 requestCode 返回
     */
    public static void openCamera(Activity activity, int requestCode) {
        // The millisecond timestamp in the name, e.g. camera_1000.jpg, gives each shot its own
        // file.
        File file = new File(Prefs.getImagesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getPath();
        Uri uri = FileUtils.getUri(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write to the URI that FileUtils.getUri returns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getPhotoPath() {
        return photoPath;
    }

    public static String getCameraPath() {
        return getPhotoPath();
    }

    /**
     * 用过后清除路径，以免之后读到旧照片
     */
    public static void clearPhotoPath() {
        photoPath = null;
    }

    public static void reset() {
        clearPhotoPath();
    }

    /**
     * 删除拍照的原图并清除路径
     */
    public static void deleteCameraFile() {
        if (photoPath != null) {
            new File(photoPath).delete();
        }
        clearPhotoPath();
    }
}
