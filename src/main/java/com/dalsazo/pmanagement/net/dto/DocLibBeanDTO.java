/*
 * Response wrapper mapping the JSON "data" array into a list of DocLibBean; code, message and
 * counters come from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.DocLibBean;

import java.util.List;

public class DocLibBeanDTO extends BaseDTO {
    /**
     * Package-private, so classes in the same package can read it without the getter.
     */
    @SerializedName("data")
    List<DocLibBean> docLibBeanList;

    public List<DocLibBean> getDocLibBeanList() {
        return docLibBeanList;
    }

    public void setDocLibBeanList(List<DocLibBean> docLibBeanList) {
        this.docLibBeanList = docLibBeanList;
    }

    @Override
    public String toString() {
        return "DocLibBeanDTO{" +
                "docLibBeanList=" + docLibBeanList +
                '}';
    }
}
