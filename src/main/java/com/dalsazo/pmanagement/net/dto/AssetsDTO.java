/*
 * Response wrapper that Gson fills from JSON, turning the "data" array into a list of AssetsBean
 * alongside BaseDTO's code, message, sumsize and extended.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.AssetsBean;

import java.util.List;

public class AssetsDTO extends BaseDTO {
    @SerializedName("data")
    private List<AssetsBean> assetsBeanList;

    public List<AssetsBean> getAssetsBeanList() {
        return assetsBeanList;
    }

    public void setAssetsBeanList(List<AssetsBean> assetsBeanList) {
        this.assetsBeanList = assetsBeanList;
    }

    /**
     * Output begins with the label AssetsBean{ and lists only the beans.
     */
    @Override
    public String toString() {
        return "AssetsBean{" +
                "assetsBeanList=" + assetsBeanList +
                '}';
    }
}
