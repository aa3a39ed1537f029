/*
 * Static helpers for the network layer: two RequestBody builders for multipart parts, a date check
 * that decides whether a token needs refreshing, and a fire-and-forget version check. The version
 * check goes through API and SimpleCallback like every other request and reads device, company and
 * community settings from AppSettings. When the answer arrives, its dialog opens on whatever
 * activity ActivityStack reports as top.
 */
package com.dalsazo.pmanagement.net.module;

import android.app.Activity;
import android.app.Dialog;

import com.dalsazo.ActivityStack;
import com.dalsazo.AppContext;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.dialog.MustUpdateDialog;
import com.dalsazo.pmanagement.dialog.UpdateVersionDialog;
import com.dalsazo.pmanagement.entity.VersionBean;
import com.dalsazo.pmanagement.net.dto.VersionDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.KeyboardUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies for multipart forms, the token expiry check and the silent update check.
 */
public class ApiUtils {
    /**
     * Format of the expireTime the server gives with a token.
     */
    private static final String EXPIRE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * A token this close to its expiry is refreshed already.
     */
    private static final long REFRESH_BEFORE_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * A text part; null is sent as an empty text.
     */
    public static RequestBody getTextBody(String value) {
        return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
    }

    /**
     * A file part; the part name and filename come from the map key.
     */
    public static RequestBody getImageBody(File file) {
        // OkHttp reads the file when the request is written, not here, so the file must still
        // exist when the call runs.
        return RequestBody.create(file, MediaType.parse("image/jpeg"));
    }

    /**
     * True when the token must be refreshed: its expireTime has passed, is less than a day away
     * or can't be read.
     */
    public static boolean JudgeExpireTime(Activity activity, String expireTime) {
        try {
            // A new formatter per call means none is shared between threads. The date is read in
            // the device's default time zone.
            Date expire = new SimpleDateFormat(EXPIRE_TIME_PATTERN, Locale.CHINA).parse(expireTime);
            // Example: an expiry 30 hours ahead leaves 30 h, which is not under 24 h, so false; an
            // expiry 10 hours ahead, or any past time, gives less than 24 h, so true.
            return expire.getTime() - System.currentTimeMillis() < REFRESH_BEFORE_MILLIS;
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * Asks the server for a newer version without telling the user about errors or "no update";
     * a newer version opens the update dialog on the top screen.
     */
    public static void checkVersionUpdateTask() {
        int versionCode = KeyboardUtils.getVersionCode(AppContext.getInstance());
        API.of(HttpService.class)
                .checkUpdate(AppSettings.getDeviceSerial(), KeyboardUtils.getMainBoardId(), "4",
                        AppSettings.getCompanyId2(), String.valueOf(AppSettings.getCommunityNumber2()), versionCode)
                .enqueue(new SimpleCallback<VersionDTO>() {
                    @Override
                    public void onSuccess(VersionDTO versionDTO) {
                        VersionBean bean = versionDTO.getVersion();
                        Activity activity = ActivityStack.top();
                        // The answer can arrive after the screen has changed, so the top activity
                        // is looked up only now. Nothing is shown without a version or a live
                        // activity.
                        if (bean == null || activity == null || activity.isFinishing()) {
                            return;
                        }
                        Dialog dialog;
                        // A forced update gets MustUpdateDialog with the whole bean; otherwise
                        // UpdateVersionDialog gets only the name, remark and file path.
                        if (bean.isForceUpdate()) {
                            dialog = new MustUpdateDialog(activity, bean);
                        } else {
                            dialog = new UpdateVersionDialog(activity, bean.getVersionName(),
                                    bean.getRemark(), bean.getFilePath());
                        }
                        dialog.show();
                    }

                    @Override
                    public void onFailed(String message) {
                    }
                });
    }
}
