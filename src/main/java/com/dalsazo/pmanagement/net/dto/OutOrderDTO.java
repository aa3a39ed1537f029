/*
 * Response wrapper mapping the JSON "data" array to a list of OutOrderBean; BaseDTO supplies the
 * status code, message and counters.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.OutOrderBean;

import java.util.List;

public class OutOrderDTO extends BaseDTO {
    @SerializedName("data")
    private List<OutOrderBean> outOrderBeans;

    public List<OutOrderBean> getOutOrderBeans() {
        return outOrderBeans;
    }

    public void setOutOrderBeans(List<OutOrderBean> outOrderBeans) {
        this.outOrderBeans = outOrderBeans;
    }

    /**
     * Prints only the list, omitting the inherited status fields.
     */
    @Override
    public String toString() {
        return "OutOrderDTO{" +
                "outOrderBeans=" + outOrderBeans +
                '}';
    }
}
