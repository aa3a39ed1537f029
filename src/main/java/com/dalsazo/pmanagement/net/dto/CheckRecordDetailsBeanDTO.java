/*
 * Response wrapper whose JSON "data" is a single CheckRecordBean object rather than the array read
 * by CheckRecordBeanDTO; the status fields come from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CheckRecordBean;

public class CheckRecordDetailsBeanDTO extends BaseDTO {
    @SerializedName("data")
    private CheckRecordBean checkRecordBean;

    public CheckRecordBean getCheckRecordBean() {
        return checkRecordBean;
    }

    public void setCheckRecordBean(CheckRecordBean checkRecordBean) {
        this.checkRecordBean = checkRecordBean;
    }

    /**
     * Prints the bean only, omitting code and message.
     */
    @Override
    public String toString() {
        return "CheckRecordDetailsBeanDTO{" +
                "checkRecordBean=" + checkRecordBean +
                '}';
    }
}
