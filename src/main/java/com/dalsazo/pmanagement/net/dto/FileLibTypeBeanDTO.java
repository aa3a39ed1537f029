/*
 * Response wrapper whose JSON "data" array Gson reads into a list of FileLibTypeBean; the status
 * code, message and counters are inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.FileLibTypeBean;

import java.util.List;

public class FileLibTypeBeanDTO extends BaseDTO {
    @SerializedName("data")
    List<FileLibTypeBean> libTypeBeanList;

    public List<FileLibTypeBean> getLibTypeBeanList() {
        return libTypeBeanList;
    }

    public void setLibTypeBeanList(List<FileLibTypeBean> libTypeBeanList) {
        this.libTypeBeanList = libTypeBeanList;
    }

    /**
     * Prints only the list, leaving out the inherited fields.
     */
    @Override
    public String toString() {
        return "FileLibTypeBeanDTO{" +
                "libTypeBeanList=" + libTypeBeanList +
                '}';
    }
}
