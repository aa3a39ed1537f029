/*
 * Carries one SubpurchaseBean that Gson reads from a response's "data" key, while
 * SubpurchaseListDTO holds the list form.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.SubpurchaseBean;

public class SubpurchaseDTO extends BaseDTO {

    /**
     * Set by Gson through reflection or by setSubpurchaseBean, and null until either runs.
     */
    @SerializedName("data")
    private SubpurchaseBean subpurchaseBean;

    public SubpurchaseBean getSubpurchaseBean() {
        return subpurchaseBean;
    }

    public void setSubpurchaseBean(SubpurchaseBean subpurchaseBean) {
        this.subpurchaseBean = subpurchaseBean;
    }

    @Override
    public String toString() {
        return "SubpurchaseDTO{" +
                "subpurchaseBean=" + subpurchaseBean +
                '}';
    }
}
