/*
 * Persists the logged-in session and app settings in the key-value store behind Prefs, through
 * static getters and setters keyed by the constants below. The current user is stored as a JSON
 * string and parsed on every read. The *2 getters each pull one field from that user and fall back
 * to "" or null when no user is stored. Saved passwords are keyed by phone number, so the current
 * user's phone decides which password getPassword and clearPassword use. The company list, Wi-Fi
 * list and device serial live only in static fields for the life of the process.
 */
package com.dalsazo;

import android.os.Build;
import android.util.Log;

import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.entity.FunctionExtendInfoBean;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.entity.WifiConfigBean;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.List;

/**
 * 应用配置
 */
public class AppSettings {

    /**
     * Constants
     */
    private static final String KEY_BASE_URL = "setting_base_url";
    @Deprecated
    private static final String KEY_CURRENT_COMMUNITY = "setting_current_community";
    private static final String KEY_CURRENT_USER = "setting_current_user";
    @Deprecated
    private static final String KEY_ENTRANCE_GUARD = "setting_entrance_guard";
    @Deprecated
    private static final String KEY_FIRST_OPEN = "setting_first_open";
    private static final String KEY_GT_CLIENT_ID = "setting_gt_client_id";
    private static final String KEY_HISTORY_PHONE = "setting_history_phone";
    private static final String KEY_NIM_INFO = "setting_nim_info";
    private static final String KEY_PASSWORD = "setting_password";
    private static final String KEY_EXPIRE_TIME = "setting_expire_time";
    @Deprecated
    private static final String KEY_REST_DATA = "setting_rest_data";
    private static final String KEY_TOKEN = "setting_token";
    @Deprecated
    private static final String KEY_IS_OPEN_REST = "setting_is_open_rest";

    private static final String KEY_REMEMBER_PASSWORD = "setting_remember_password";
    private static final String KEY_URL_TYPE = "setting_url_type";

    /**
     * Fields
     */
    private static String deviceSerial;
    /**
     * Held in memory only: never written to Prefs and not reset by clearSession, so they keep
     * whatever was last set until the process ends or a setter replaces them.
     */
    private static List<CompanyOGBean> companyList;
    private static List<WifiConfigBean> wifiConfigList;

    /**
     * Methods
     */
    public static String getBaseUrl() {
        return Prefs.getString2(KEY_BASE_URL, "https://service.example/");
    }

    public static void setBaseUrl(String value) {
        Prefs.putString(KEY_BASE_URL, value);

    }

    /**
     * Each of these field getters calls getCurrentUser twice, so the stored JSON is read and
     * parsed twice per call; with no user stored they return "" (or null for the function extend
     * info).
     */
    public static String getName2() {
        return getCurrentUser() != null ? getCurrentUser().getName() : "";
    }

    public static String getCompanyId2(){
        return getCurrentUser() != null ? getCurrentUser().getCompanyId() : "";
    }

    public static String getCommunityNumber2() {
        return getCurrentUser() != null ? getCurrentUser().getCommunityNumber() : "";
    }

    public static String getCommunityName2() {
        return getCurrentUser() != null ? getCurrentUser().getCommunityName() : "";
    }

    public static String getDepartmentNumber2() {
        return getCurrentUser() != null ? getCurrentUser().getDepartmentNumber() : "";
    }

    public static String getDepartmentName2() {
        return getCurrentUser() != null ? getCurrentUser().getDepartmentName() : "";
    }

    public static FunctionExtendInfoBean getFunctionExtendInfo2() {
        return getCurrentUser() != null ? getCurrentUser().getFunctionExtendInfo() : null;
    }

    public static String getPhoneNumber2() {
        String value = "";
        if (getCurrentUser() != null)
            value = getCurrentUser().getPhoneNumber();
        return value;
    }

    public static String getWorkerNumber2() {
        return getCurrentUser() != null ? getCurrentUser().getWorkerNumber() : "";
    }

    public static List<CompanyOGBean> getCompanyList() {
        return companyList;
    }

    public static void setCompanyList(List<CompanyOGBean> list) {
        companyList = list;
    }

    public static List<WifiConfigBean> getWifiConfigList() {
        return wifiConfigList;
    }

    public static void setWifiConfigList(List<WifiConfigBean> list) {
        wifiConfigList = list;
    }

    public static void clearSession() {
        clearPassword(); // before the current user goes: its phone number names the password key
        // Base URL, URL type and phone history are not in this list, so the chosen server and the
        // login phone suggestions survive a logout.
        Prefs.removeKeys(
                KEY_FIRST_OPEN,
                KEY_CURRENT_COMMUNITY,
                KEY_NIM_INFO,
                KEY_CURRENT_USER,
                KEY_GT_CLIENT_ID,
                KEY_ENTRANCE_GUARD,
                KEY_REST_DATA,
                KEY_IS_OPEN_REST,
                KEY_TOKEN,
                KEY_EXPIRE_TIME,
                KEY_REMEMBER_PASSWORD
        );
    }

    /**
     * Returns null when the stored value is missing or empty; otherwise it parses the stored JSON
     * on every call, and edits to the returned bean are not written back unless setCurrentUser is
     * called with new JSON.
     */
    public static UserPersonBean getCurrentUser() {
        String userPersonBean2String = Prefs.getString2(KEY_CURRENT_USER, "");
        if (StringUtils.isEmpty(userPersonBean2String)) {
            return null;
        }
        return JsonUtils.fromJson(userPersonBean2String, UserPersonBean.class);
    }

    /**
     * Expects the user already serialized as JSON, since getCurrentUser parses this string back
     * into a UserPersonBean.
     */
    public static void setCurrentUser(String userData) {
        Prefs.putString(KEY_CURRENT_USER, userData);
    }

    public static String getGtClientId() {
        return Prefs.getString3(KEY_GT_CLIENT_ID);
    }

    public static void setGtClientId(String clientId) {
        Prefs.putString(KEY_GT_CLIENT_ID, clientId);
    }

    /**
     * Phones are kept as one comma-joined string: "111,222" yields {"111","222"} and "111" yields
     * {"111"}; returns null rather than an empty array when nothing is stored.
     */
    public static String[] getHistoryPhones() {
        String history_phones = Prefs.getString3(KEY_HISTORY_PHONE);
        if (StringUtils.isEmpty(history_phones)) {
            return null;
        } else {
            if (history_phones.contains(","))
                return history_phones.split(",");
            else
                return new String[]{history_phones};
        }
    }

    /**
     * Appends ",phone" unless the stored text already contains the phone, so adding "111" twice
     * still leaves "111"; the first phone is written without a leading comma.
     */
    public static void addHistoryPhone(String phone) {
        String history_phones = Prefs.getString3(KEY_HISTORY_PHONE);
        if (StringUtils.isEmpty(history_phones)) {
            Prefs.putString(KEY_HISTORY_PHONE, phone);
        } else {
            if (history_phones.contains(phone)) {
            } else
                Prefs.putString(KEY_HISTORY_PHONE, history_phones + "," + phone);
        }
    }

    /**
     * Parses the stored JSON into the SDK's LoginInfo, or returns null when none is saved; it logs
     * whether the stored value was empty.
     */
    public static LoginInfo getNimInfo() {
        String nim_info = Prefs.getString2(KEY_NIM_INFO, "");
        Log.e("gy", "nim_info empty = " + StringUtils.isEmpty(nim_info));
        if (StringUtils.isEmpty(nim_info)) {
            return null;
        } else {
            return JsonUtils.fromJson(nim_info, LoginInfo.class);
        }
    }

    public static void setNimInfo(String loginInfo) {
        Prefs.putString(KEY_NIM_INFO, loginInfo);
    }

    /**
     * Falls back to the literal "token" when no token has been stored.
     */
    public static String getToken() {
        return Prefs.getString2(KEY_TOKEN, "token");
    }

    public static void setToken(String tk) {
        Prefs.putString(KEY_TOKEN, tk);
    }

    public static String getExpireTime() {
        return Prefs.getString3(KEY_EXPIRE_TIME);
    }

    public static void setExpireTime(String time) {
        Prefs.putString(KEY_EXPIRE_TIME, time);
    }

    /**
     * 当前用户手机号对应的已保存密码
     */
    public static String getPassword() {
        // The key is the phone number prefixed to KEY_PASSWORD, e.g. phone "111" gives
        // "111setting_password"; with no current user the phone is "" and the key is just
        // "setting_password".
        return Prefs.getString2(getPhoneNumber2() + KEY_PASSWORD, "");
    }

    /**
     * Writes under the same phone-prefixed key that getPassword and getPasswordFor read, so a
     * password saved here for the current user's phone is what getPassword returns.
     */
    public static void setPassword(String phoneNumber, String password) {
        Prefs.putString(phoneNumber + KEY_PASSWORD, password);
    }

    public static String getPasswordFor(String phoneNumber) {
        return Prefs.getString2(phoneNumber + KEY_PASSWORD, "");
    }

    /**
     * Removes only the password for the current user's phone; passwords saved under other phone
     * numbers stay in the store.
     */
    public static void clearPassword() {
        Prefs.removeKeys(getPhoneNumber2() + KEY_PASSWORD);
    }

    /**
     * Reads Build.SERIAL on first use and caches it in the static field; if that value is empty,
     * it is read again on the next call.
     */
    public static String getDeviceSerial() {
        if (StringUtils.isEmpty(deviceSerial)) {
            deviceSerial = Build.SERIAL;
        }
        return deviceSerial;
    }

    public static boolean isRememberPassword() {
        return Prefs.getBoolean2(KEY_REMEMBER_PASSWORD, false);
    }

    public static void setRememberPassword(boolean value) {
        Prefs.putBoolean(KEY_REMEMBER_PASSWORD, value);
    }

    /**
     * Defaults to 1 when no URL type has been saved.
     */
    public static int getUrlType() {
        return Prefs.getInt2(KEY_URL_TYPE, 1);
    }

    public static void setUrlType(int urlType) {
        Prefs.putInt(KEY_URL_TYPE, urlType);
    }
}
