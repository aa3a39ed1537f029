/*
 * Response wrapper mapping the JSON "data" array to a list of KeyBean despite the singular field
 * name; the status fields come from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.KeyBean;

import java.util.List;

public class KeyDTO extends BaseDTO {
    @SerializedName("data")
    private List<KeyBean> keyBean;

    public List<KeyBean> getKeyBean() {
        return keyBean;
    }

    public void setKeyBean(List<KeyBean> keyBean) {
        this.keyBean = keyBean;
    }

    /**
     * Prints only the list.
     */
    @Override
    public String toString() {
        return "KeyDTO{" +
                "keyBean=" + keyBean +
                '}';
    }
}
