/*
 * Wraps one GoodsrepertoryCheckBean read from the JSON "data" object, the single-item form of
 * GoodsrepertoryCheckDTO; BaseDTO supplies the status fields.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckBean;

public class GoodsrepertoryCheckSingleDTO extends BaseDTO {
    @SerializedName("data")
    private GoodsrepertoryCheckBean checkBean;

    public GoodsrepertoryCheckBean getCheckBean() {
        return checkBean;
    }

    public void setCheckBean(GoodsrepertoryCheckBean checkBean) {
        this.checkBean = checkBean;
    }

    /**
     * Prints the bean only, not the inherited code and message.
     */
    @Override
    public String toString() {
        return "GoodsrepertoryCheckSingleDTO{" +
                "checkBean=" + checkBean +
                '}';
    }
}
