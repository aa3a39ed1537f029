/*
 * Response wrapper that Gson fills by reading the JSON "data" array into a list of DocLibTypeBean,
 * while BaseDTO holds the status code, message and counters.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.DocLibTypeBean;

import java.util.List;

public class DocLibTypeBeanDTO extends BaseDTO {
    @SerializedName("data")
    List<DocLibTypeBean> docLibTypeBeanList;

    public List<DocLibTypeBean> getDocLibTypeBeanList() {
        return docLibTypeBeanList;
    }

    public void setDocLibTypeBeanList(List<DocLibTypeBean> docLibTypeBeanList) {
        this.docLibTypeBeanList = docLibTypeBeanList;
    }

    /**
     * Prints only the list, not the inherited status fields.
     */
    @Override
    public String toString() {
        return "DocLibTypeBeanDTO{" +
                "docLibTypeBeanList=" + docLibTypeBeanList +
                '}';
    }
}
