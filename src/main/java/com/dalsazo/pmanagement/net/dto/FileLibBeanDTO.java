/*
 * Response wrapper that maps the JSON "data" array to a list of FileLibBean, with BaseDTO
 * providing the code, message and counters.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.FileLibBean;

import java.util.List;

public class FileLibBeanDTO extends BaseDTO {
    /**
     * Package-private; Gson reads it into place the same way as a private field.
     */
    @SerializedName("data")
    List<FileLibBean> libBeanList;

    public List<FileLibBean> getLibBeanList() {
        return libBeanList;
    }

    public void setLibBeanList(List<FileLibBean> libBeanList) {
        this.libBeanList = libBeanList;
    }

    @Override
    public String toString() {
        return "FileLibBeanDTO{" +
                "libBeanList=" + libBeanList +
                '}';
    }
}
