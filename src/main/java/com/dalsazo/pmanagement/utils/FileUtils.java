package com.dalsazo.pmanagement.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 应用目录与文件
 */
public class FileUtils {

    /**
     * 应用外部文件目录下的 name 目录（不存在则创建）；没有外部存储时用内部目录
     */
    public static File getDir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 确保目录存在，并新建一个空文件（已存在则先删除）
     */
    public static void prepareFile(String dir, File file) throws IOException {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
    }

    /**
     * 交给其他应用（相机、查看器）的文件 Uri，经 FileProvider（authority: 包名 + ".fileprovider"）
     */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
