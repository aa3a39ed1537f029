/*
 * Wraps a response whose "data" is one AssetsCheckBean object; BaseDTO.isSuccess reports whether
 * the code that comes with it is "0".
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.AssetsCheckBean;

public class AssetsCheckSingleDTO extends BaseDTO {
    @SerializedName("data")
    private AssetsCheckBean checkBean;

    public AssetsCheckBean getCheckBean() {
        return checkBean;
    }

    public void setCheckBean(AssetsCheckBean checkBean) {
        this.checkBean = checkBean;
    }

    @Override
    public String toString() {
        return "AssetsCheckSingleDTO{" +
                "checkBean=" + checkBean +
                '}';
    }
}
