/*
 * Response wrapper that reads the JSON "data" array into a list of CommonBean, with code, message
 * and counters inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CommonBean;

import java.util.List;

public class MissionDTO extends BaseDTO {
    @SerializedName("data")
    private List<CommonBean> commonBeanList;

    public List<CommonBean> getCommonBeanList() {
        return commonBeanList;
    }

    public void setCommonBeanList(List<CommonBean> commonBeanList) {
        this.commonBeanList = commonBeanList;
    }

    /**
     * The printed label is missionBeanList, not the field name.
     */
    @Override
    public String toString() {
        return "MissionDTO{" +
                "missionBeanList=" + commonBeanList +
                '}';
    }
}
