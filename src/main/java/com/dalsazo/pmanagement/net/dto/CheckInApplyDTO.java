/*
 * Response wrapper that Gson fills, mapping the JSON "data" array to a list of CheckinApplyBean
 * and the status fields to those inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CheckinApplyBean;

import java.util.List;

public class CheckInApplyDTO extends BaseDTO {
    @SerializedName("data")
    private List<CheckinApplyBean> applyBeanList;

    public List<CheckinApplyBean> getApplyBeanList() {
        return applyBeanList;
    }

    public void setApplyBeanList(List<CheckinApplyBean> applyBeanList) {
        this.applyBeanList = applyBeanList;
    }

    /**
     * Prints just the list, not the inherited fields.
     */
    @Override
    public String toString() {
        return "CheckInApplyDTO{" +
                "applyBeanList=" + applyBeanList +
                '}';
    }
}
