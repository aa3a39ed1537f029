package com.dalsazo.pmanagement.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.dalsazo.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册返回的 Uri 转为本地文件路径。content:// 的内容复制到图片目录下的文件。
 */
public class UriUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(Prefs.getImagesDir(), "album_" + System.currentTimeMillis() + ".jpg");
        // openInputStream throws FileNotFoundException when the content cannot be opened. A null
        // stream fails at in.read with a NullPointerException, which the RuntimeException branch
        // also turns into a null result.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException | RuntimeException e) {
            // Deleting the partly written copy keeps a failed read from leaving a truncated image
            // in the images directory.
            file.delete();
            return null;
        }
        return file.getPath();
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
