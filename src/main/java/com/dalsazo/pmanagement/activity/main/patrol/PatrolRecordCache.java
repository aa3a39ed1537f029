/*
 * Stores patrol point data as JSON in Prefs under the record number followed by "PatrolRecord", so
 * record 7 uses the key "7PatrolRecord". loadPointList parses that JSON with fastjson and returns
 * its point list. It returns null when nothing is stored or parsing yields null.
 */
package com.dalsazo.pmanagement.activity.main.patrol;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalsazo.Prefs;
import com.dalsazo.pmanagement.entity.PatrolAllPoint;
import com.dalsazo.pmanagement.entity.PatrolRecordPointBean;

import java.util.List;

public class PatrolRecordCache {

    public static List<PatrolRecordPointBean> loadPointList(String number) {
        String json = readCache(String.valueOf(number));
        if (!TextUtils.isEmpty(json)) {
            PatrolAllPoint patrolAllPoint = JSON.parseObject(json, PatrolAllPoint.class);

            if (patrolAllPoint != null) {
                return patrolAllPoint.getPointBeanList();
            }
        }
        return null;
    }

    /**
     * Each method builds the key the same way, so a save, read and clear for one number all reach
     * the same entry.
     */
    public static String readCache(String dataNumber) {
        return Prefs.getString3(dataNumber + "PatrolRecord");
    }

    public static void clearCache(String dataNumber) {
        Prefs.removeKeys(dataNumber + "PatrolRecord");
    }

    public static void saveCache(String dataNumber, String pointList) {
        Prefs.putString(dataNumber + "PatrolRecord", pointList);
    }
}
