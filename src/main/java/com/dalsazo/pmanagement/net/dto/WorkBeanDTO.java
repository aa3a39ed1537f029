/*
 * Carries the list of WorkBean that Gson reads from a response's "data" array, while
 * WorkDetailsBeanDTO holds a single WorkBean.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.WorkBean;

import java.util.List;

public class WorkBeanDTO extends BaseDTO {

    /**
     * Null, not empty, when the response lacks "data".
     */
    @SerializedName("data")
    private List<WorkBean> workBeanList;

    public List<WorkBean> getWorkBeanList() {
        return workBeanList;
    }

    public void setWorkBeanList(List<WorkBean> workBeanList) {
        this.workBeanList = workBeanList;
    }

    @Override
    public String toString() {
        return "WorkBeanDTO{" +
                "workBeanList=" + workBeanList +
                '}';
    }
}
