/*
 * Carries the list of RepairTypeBean that Gson reads from the "data" array of a response, as a
 * BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.RepairTypeBean;

import java.util.List;

public class RepairTypeDTO extends BaseDTO {

    /**
     * Null when "data" is missing and an empty list for an empty array, so callers see two
     * different cases.
     */
    @SerializedName("data")
    private List<RepairTypeBean> repairTypeBeans;

    public List<RepairTypeBean> getRepairTypeBeans() {
        return repairTypeBeans;
    }

    public void setRepairTypeBeans(List<RepairTypeBean> repairTypeBeans) {
        this.repairTypeBeans = repairTypeBeans;
    }

    @Override
    public String toString() {
        return "RepairTypeDTO{" +
                "repairTypeBeans=" + repairTypeBeans +
                '}';
    }
}
