/*
 * Response wrapper mapping the JSON "data" array to a list of CheckinPlanBean; the sumsize counter
 * and the status code live in BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;

import java.util.List;

public class CheckinPlanDTO extends BaseDTO {
    /**
     * Null rather than an empty list when "data" is missing from the JSON.
     */
    @SerializedName("data")
    private List<CheckinPlanBean> checkinPlanBeanList;

    public List<CheckinPlanBean> getCheckinPlanBeanList() {
        return checkinPlanBeanList;
    }

    public void setCheckinPlanBeanList(List<CheckinPlanBean> checkinPlanBeanList) {
        this.checkinPlanBeanList = checkinPlanBeanList;
    }

    @Override
    public String toString() {
        return "CheckinPlanDTO{" +
                "checkinPlanBeanList=" + checkinPlanBeanList +
                '}';
    }
}
