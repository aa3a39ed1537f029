/*
 * Wraps a list of per-device check records (CheckRecordDeviceBean) in one serializable object so
 * the whole list can be passed together. The list is null until set and the getter returns the
 * stored list itself.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class CheckAllDeviceBean implements Serializable {
    private List<CheckRecordDeviceBean> recordDeviceList;

    public List<CheckRecordDeviceBean> getRecordDeviceList() {
        return recordDeviceList;
    }

    public void setRecordDeviceList(List<CheckRecordDeviceBean> recordDeviceList) {
        this.recordDeviceList = recordDeviceList;
    }

    @Override
    public String toString() {
        return "CheckAllDeviceBean{" +
                "recordDeviceList=" + recordDeviceList +
                '}';
    }
}
