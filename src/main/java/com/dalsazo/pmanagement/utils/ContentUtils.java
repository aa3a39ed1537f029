package com.dalsazo.pmanagement.utils;

import android.os.Build;
import android.text.Html;

import java.util.regex.Pattern;

/**
 * 邮箱校验与正文显示
 */
public class ContentUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 正文（可能带 HTML 标签）转为可显示的文字
     */
    @SuppressWarnings("deprecation")
    public static CharSequence formatContent(String content) {
        if (content == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(content);
    }
}
