package com.dalsazo.pmanagement.utils;

import com.dalsazo.pmanagement.R;

/**
 * 按文件扩展名取文件类型图标
 */
public class FileIconUtils {

    public static int getIconRes(String file) {
        String name = file.toLowerCase();
        if (name.endsWith("jpg")) {
            return R.drawable.icon_file_image;
        } else if (name.endsWith("doc") || name.endsWith("docx")) {
            return R.drawable.icon_file_word;
        } else if (name.endsWith("ppt") || name.endsWith("pptx")) {
            return R.drawable.icon_file_ppt;
        } else if (name.endsWith("pdf")) {
            return R.drawable.icon_file_pdf;
        }
        return R.drawable.icon_file_other;
    }
}
