/*
 * Response wrapper that Gson fills with one InputRecordBean from the JSON "data" object, plus the
 * code and message inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.InputRecordBean;

public class InputRecordDTO extends BaseDTO {
    /**
     * Stays null when the response has no "data" key.
     */
    @SerializedName("data")
    private InputRecordBean inputRecordBean;

    public InputRecordBean getInputRecordBean() {
        return inputRecordBean;
    }

    public void setInputRecordBean(InputRecordBean inputRecordBean) {
        this.inputRecordBean = inputRecordBean;
    }

    @Override
    public String toString() {
        return "InputRecordDTO{" +
                "inputRecordBean=" + inputRecordBean +
                '}';
    }
}
