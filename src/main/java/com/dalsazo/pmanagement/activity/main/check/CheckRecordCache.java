/*
 * Keeps an unsent check result per record number in Prefs under the key number + "CheckRecord",
 * stored as a CheckAllDeviceBean JSON string. CheckDetailsActivity reads, extends and writes this
 * entry when a device check is saved.
 */
package com.dalsazo.pmanagement.activity.main.check;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalsazo.Prefs;
import com.dalsazo.pmanagement.entity.CheckAllDeviceBean;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;

import java.util.List;

public class CheckRecordCache {
    /**
     * Returns null when nothing is cached or the JSON parses to null. Callers must handle null as
     * well as the stored list.
     */
    public static List<CheckRecordDeviceBean> loadDeviceList(String number) {
        String cache = readCache(String.valueOf(number));
        if (!TextUtils.isEmpty(cache)) {
            CheckAllDeviceBean cacheBean = JSON.parseObject(cache, CheckAllDeviceBean.class);
            if (cacheBean != null) {
                return cacheBean.getRecordDeviceList();
            }
        }
        return null;
    }

    public static String readCache(String dataNumber) {
        return Prefs.getString3(dataNumber + "CheckRecord");
    }

    /**
     * Removes the entry entirely, so a later readCache or loadDeviceList finds nothing for this
     * number.
     */
    public static void clearCache(String dataNumber) {
        Prefs.removeKeys(dataNumber + "CheckRecord");
    }

    public static void saveCache(String dataNumber, String cache) {
        Prefs.putString(dataNumber + "CheckRecord", cache);
    }
}
