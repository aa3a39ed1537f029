/*
 * Implemented by the app and called by AVChatKit with its stored application context.
 */
package com.dalsazo.nim.helper;

import android.content.Context;

/**
 * 账号在其他设备登录、本机被踢下线时回调
 */
public interface KickedListener {
    void onKicked(Context context);
}
