/*
 * Response wrapper that adds the "data" list of HouseBean to BaseDTO's common fields and exposes
 * it read-only through its getter.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.HouseBean;

import java.util.List;

public class HouseDTO extends BaseDTO {

    /**
     * Gson maps the "data" array onto this field; a missing key leaves null.
     */
    @SerializedName("data")
    private List<HouseBean> houseBeanList;

    public List<HouseBean> getHouseBeanList() {
        return houseBeanList;
    }
}
