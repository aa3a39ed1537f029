/*
 * Response wrapper that Gson fills with one CheckinGroupBean from the JSON "data" object, plus the
 * status code and message inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CheckinGroupBean;

public class CheckinGroupDTO extends BaseDTO {
    /**
     * Remains null when the response carries no "data" key.
     */
    @SerializedName("data")
    private CheckinGroupBean checkinGroupBean;

    public CheckinGroupBean getCheckinGroupBean() {
        return checkinGroupBean;
    }

    public void setCheckinGroupBean(CheckinGroupBean checkinGroupBean) {
        this.checkinGroupBean = checkinGroupBean;
    }

    @Override
    public String toString() {
        return "CheckinGroupDTO{" +
                "checkinGroupBean=" + checkinGroupBean +
                '}';
    }
}
