package com.dalsazo.pmanagement.utils;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * 用其他应用打开本地文件的 Intent
 */
public class FileIntentUtils {

    private static Intent createViewIntent(Context context, String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUri(context, new File(path)), mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static Intent createImageIntent(Context context, String path) {
        return createViewIntent(context, path, "image/*");
    }

    public static Intent createWordIntent(Context context, String path) {
        return createViewIntent(context, path, "application/msword");
    }

    public static Intent createPptIntent(Context context, String path) {
        return createViewIntent(context, path, "application/vnd.ms-powerpoint");
    }

    public static Intent createPdfIntent(Context context, String path) {
        return createViewIntent(context, path, "application/pdf");
    }
}
