/*
 * Carries one QualityBean that Gson reads from a response's "data" key, as a BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.QualityBean;

public class QualityDetailsBeanDTO extends BaseDTO {

    /**
     * Null if the response has no "data" key, so callers must check it before use.
     */
    @SerializedName("data")
    private QualityBean qualityBean;

    public QualityBean getQualityBean() {
        return qualityBean;
    }

    public void setQualityBean(QualityBean qualityBean) {
        this.qualityBean = qualityBean;
    }

    @Override
    public String toString() {
        return "QualityDetailsBeanDTO{" +
                "qualityBean=" + qualityBean +
                '}';
    }
}
