/*
 * Carries the list of WarehouseBean that Gson reads from a response's "data" array, as a BaseDTO
 * subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.WarehouseBean;

import java.util.List;

public class WarehouseDTO extends BaseDTO {

    @SerializedName("data")
    private List<WarehouseBean> warehouseBeanList;

    /**
     * Hands back the stored list, so a caller's edits change this DTO too. Returns null when
     * "data" was absent.
     */
    public List<WarehouseBean> getWarehouseBeanList() {
        return warehouseBeanList;
    }

    public void setWarehouseBeanList(List<WarehouseBean> warehouseBeanList) {
        this.warehouseBeanList = warehouseBeanList;
    }

    @Override
    public String toString() {
        return "WarehouseDTO{" +
                "warehouseBeanList=" + warehouseBeanList +
                '}';
    }
}
