/*
 * Response wrapper that Gson fills from JSON: the "data" array becomes a list of AssetsBorrowBean,
 * while code, message, sumsize and extended come from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.AssetsBorrowBean;

import java.util.List;

public class AssetsBorrowDTO extends BaseDTO {
    @SerializedName("data")
    private List<AssetsBorrowBean> assetsBorrowBeans;

    public List<AssetsBorrowBean> getAssetsBorrowBeans() {
        return assetsBorrowBeans;
    }

    public void setAssetsBorrowBeans(List<AssetsBorrowBean> assetsBorrowBeans) {
        this.assetsBorrowBeans = assetsBorrowBeans;
    }

    /**
     * Prints only the list; the inherited code and message are left out.
     */
    @Override
    public String toString() {
        return "AssetsBorrowDTO{" +
                "assetsBorrowBeans=" + assetsBorrowBeans +
                '}';
    }
}
