/*
 * Response wrapper whose JSON "data" array Gson reads into a list of AssetsCheckBean; the status
 * code, message and counters are inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.AssetsCheckBean;

import java.util.List;

public class AssetsCheckDTO extends BaseDTO {
    /**
     * Stays null if the response has no "data" key.
     */
    @SerializedName("data")
    private List<AssetsCheckBean> checkBeanList;

    public List<AssetsCheckBean> getCheckBeanList() {
        return checkBeanList;
    }

    public void setCheckBeanList(List<AssetsCheckBean> checkBeanList) {
        this.checkBeanList = checkBeanList;
    }

    @Override
    public String toString() {
        return "AssetsCheckDTO{" +
                "checkBeanList=" + checkBeanList +
                '}';
    }
}
