package com.dalsazo.pmanagement.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.dalsazo.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 图片压缩、解码与保存
 */
public class ImageUtils {
    /**
     * 压缩后长边不超过的像素
     */
    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    /**
     * 把图片缩小到长边不超过 MAX_SIZE，以 JPEG 存到图片目录，返回新文件的路径。
     * fromCamera 为 true 时按相机写入的 EXIF 方向把图片转正。解码失败时返回原路径。
     */
    public static String compressImage(String path, boolean fromCamera) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        if (fromCamera) {
            bitmap = rotate(bitmap, readDegree(path));
        }
        try {
            File file = File.createTempFile("IMG_", ".jpg", Prefs.getImagesDir());
            saveBitmap(true, bitmap, file, QUALITY);
            return file.getPath();
        } catch (IOException e) {
            return path;
        }
    }

    public static String compress(String path, boolean fromCamera) {
        return compressImage(path, fromCamera);
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 解码本地文件或网络图片（http/https 地址，须在子线程调用），失败返回 null
     */
    public static Bitmap decodeBitmap(String pathOrUrl) {
        if (pathOrUrl == null) {
            return null;
        }
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            try (InputStream in = new URL(pathOrUrl).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(pathOrUrl);
    }

    /**
     * 以 JPEG 保存到 file，recycle 为 true 时保存后回收 bitmap
     */
    public static boolean saveBitmap(boolean recycle, Bitmap bitmap, File file, int quality) throws IOException {
        boolean result;
        try (OutputStream out = new FileOutputStream(file)) {
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        }
        if (recycle) {
            bitmap.recycle();
        }
        return result;
    }
}
