/*
 * Wraps a response whose "data" key holds one OutOrderBean, as a BaseDTO subclass that adds only
 * this value.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.OutOrderBean;

public class OutOrderSingleDTO extends BaseDTO {
    /**
     * Gson fills this from the "data" key by reflection, so it stays null when that key is absent.
     */
    @SerializedName("data")
    private OutOrderBean outOrderBean;

    public OutOrderBean getOutOrderBean() {
        return outOrderBean;
    }

    public void setOutOrderBean(OutOrderBean outOrderBean) {
        this.outOrderBean = outOrderBean;
    }

    @Override
    public String toString() {
        return "OutOrderSingleDTO{" +
                "outOrderBean=" + outOrderBean +
                '}';
    }
}
