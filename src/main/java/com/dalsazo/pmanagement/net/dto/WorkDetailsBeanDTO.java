/*
 * Carries one WorkBean that Gson reads from a response's "data" key, as a BaseDTO subclass.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.WorkBean;

public class WorkDetailsBeanDTO extends BaseDTO {

    @SerializedName("data")
    private WorkBean workBean;

    public WorkBean getWorkBean() {
        return workBean;
    }

    public void setWorkBean(WorkBean workBean) {
        this.workBean = workBean;
    }

    /**
     * Prints the bean through its own toString, or "null" if none was parsed.
     */
    @Override
    public String toString() {
        return "WorkDetailsBeanDTO{" +
                "workBean=" + workBean +
                '}';
    }
}
