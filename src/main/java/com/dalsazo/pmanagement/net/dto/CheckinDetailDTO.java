/*
 * Wraps one CheckinDetailBean from the JSON "data" object; there is no setter, so only Gson's
 * reflective field access fills it.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CheckinDetailBean;

public class CheckinDetailDTO extends BaseDTO {
    @SerializedName("data")
    private CheckinDetailBean detailBean;

    public CheckinDetailBean getDetailBean() {
        return detailBean;
    }
}
