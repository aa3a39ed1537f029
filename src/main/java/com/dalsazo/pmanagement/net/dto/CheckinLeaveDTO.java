/*
 * Wraps a single CheckinLeaveBean read from the JSON "data" object; BaseDTO carries the status
 * code, message and counters.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CheckinLeaveBean;

public class CheckinLeaveDTO extends BaseDTO {
    @SerializedName("data")
    private CheckinLeaveBean leaveBean;

    public CheckinLeaveBean getLeaveBean() {
        return leaveBean;
    }

    public void setLeaveBean(CheckinLeaveBean leaveBean) {
        this.leaveBean = leaveBean;
    }

    /**
     * Prints the bean only, leaving out the inherited fields.
     */
    @Override
    public String toString() {
        return "CheckinLeaveDTO{" +
                "leaveBean=" + leaveBean +
                '}';
    }
}
