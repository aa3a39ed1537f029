/*
 * Carries the list of QualityBean that Gson parses from a response's "data" array, while
 * QualityDetailsBeanDTO holds a single one.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.QualityBean;

import java.util.List;

public class QualityBeanDTO extends BaseDTO {

    @SerializedName("data")
    private List<QualityBean> qualityBeanList;

    /**
     * Returns the stored list rather than a copy, and returns null when "data" was absent.
     */
    public List<QualityBean> getQualityBeanList() {
        return qualityBeanList;
    }

    public void setQualityBeanList(List<QualityBean> qualityBeanList) {
        this.qualityBeanList = qualityBeanList;
    }

    @Override
    public String toString() {
        return "QualityBeanDTO{" +
                "qualityBeanList=" + qualityBeanList +
                '}';
    }
}
