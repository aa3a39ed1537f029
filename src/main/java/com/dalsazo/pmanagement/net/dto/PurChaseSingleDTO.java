/*
 * Carries one PurChaseBean that Gson reads from a response's "data" key, while PurChaseDTO holds
 * the list form.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.PurChaseBean;

public class PurChaseSingleDTO extends BaseDTO {

    /**
     * This field is package-private and stays null until Gson or setPurChaseBean fills it.
     */
    @SerializedName("data")
    PurChaseBean purChaseBean;

    public PurChaseBean getPurChaseBean() {
        return purChaseBean;
    }

    public void setPurChaseBean(PurChaseBean purChaseBean) {
        this.purChaseBean = purChaseBean;
    }

    @Override
    public String toString() {
        return "PurChaseSingleDTO{" +
                "purChaseBean=" + purChaseBean +
                '}';
    }
}
