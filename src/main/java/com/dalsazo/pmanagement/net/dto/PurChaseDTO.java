/*
 * Carries the list of PurChaseBean that Gson reads from the "data" array of a response, as a
 * BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.PurChaseBean;

import java.util.List;

public class PurChaseDTO extends BaseDTO {

    /**
     * This field is package-private. Gson sets it by reflection, so parsing does not go through
     * the setter.
     */
    @SerializedName("data")
    List<PurChaseBean> purChaseBeanList;

    public List<PurChaseBean> getPurChaseBeanList() {
        return purChaseBeanList;
    }

    public void setPurChaseBeanList(List<PurChaseBean> purChaseBeanList) {
        this.purChaseBeanList = purChaseBeanList;
    }

    @Override
    public String toString() {
        return "PurChaseDTO{" +
                "purChaseBeanList=" + purChaseBeanList +
                '}';
    }
}
