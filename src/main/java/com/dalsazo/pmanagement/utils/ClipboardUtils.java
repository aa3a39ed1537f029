/*
 * Static helpers that copy text to the clipboard or open content screens. The two detail methods
 * build a URL from the server address and company id and open it in WebViewActivity; openDocument
 * hands an asset name to PDFActivity.
 */
package com.dalsazo.pmanagement.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.PDFActivity;
import com.dalsazo.pmanagement.activity.WebViewActivity;

/**
 * 复制文字，以及打开通知、知识库文档和 assets 中的 PDF
 */
public class ClipboardUtils {
    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 打开通知详情页（服务器上的网页）
     */
    public static void openDetail(Context context, String title, int type, int noticeNumber) {
        // The server address is used as the prefix unchanged, so it must end with "/". For
        // example, type 1 and notice 5 end the URL with noticeDetail?type=1&noticeNumber=5.
        String url = AppSettings.getBaseUrl() + "communityguard/v1/" + AppSettings.getCompanyId2()
                + "/community/noticeDetail?type=" + type + "&noticeNumber=" + noticeNumber;
        openWeb(context, title, url);
    }

    /**
     * 打开知识库文档详情页（服务器上的网页）
     */
    public static void openDocDetail(Context context, String title, String communityNumber, int docNumber) {
        String url = AppSettings.getBaseUrl() + "communityguard/v1/" + AppSettings.getCompanyId2()
                + "/filedoclib/docLibDetail?communityNumber=" + communityNumber + "&docNumber=" + docNumber;
        openWeb(context, title, url);
    }

    /**
     * 打开 assets 中的 PDF
     */
    public static void openDocument(Activity activity, String title, String assetName) {
        PDFActivity.start(activity, title, assetName);
    }

    private static void openWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            // A non-activity context, such as the application, cannot start an activity without a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
