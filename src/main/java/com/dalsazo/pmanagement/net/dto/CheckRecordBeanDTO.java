/*
 * Response wrapper whose JSON "data" array Gson reads into CheckRecordBean items, with BaseDTO
 * supplying the code, message and counters.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CheckRecordBean;

import java.util.List;

public class CheckRecordBeanDTO extends BaseDTO {
    /**
     * A single object here instead of an array fails to parse; CheckRecordDetailsBeanDTO reads the
     * one-object form.
     */
    @SerializedName("data")
    private List<CheckRecordBean> checkRecordBeanList;

    public List<CheckRecordBean> getCheckRecordBeanList() {
        return checkRecordBeanList;
    }

    public void setCheckRecordBeanList(List<CheckRecordBean> checkRecordBeanList) {
        this.checkRecordBeanList = checkRecordBeanList;
    }

    @Override
    public String toString() {
        return "CheckRecordBeanDTO{" +
                "checkRecordBeanList=" + checkRecordBeanList +
                '}';
    }
}
