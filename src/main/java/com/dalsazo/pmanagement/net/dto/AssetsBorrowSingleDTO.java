/*
 * Response wrapper for a single AssetsBorrowBean: Gson reads the JSON "data" object into the
 * field, and the status fields come from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.AssetsBorrowBean;

public class AssetsBorrowSingleDTO extends BaseDTO {
    /**
     * Holds one object, not an array, unlike the list in AssetsBorrowDTO.
     */
    @SerializedName("data")
    private AssetsBorrowBean assetsBorrowBean;

    public AssetsBorrowBean getAssetsBorrowBean() {
        return assetsBorrowBean;
    }

    public void setAssetsBorrowBean(AssetsBorrowBean assetsBorrowBean) {
        this.assetsBorrowBean = assetsBorrowBean;
    }

    @Override
    public String toString() {
        return "AssetsBorrowSingleDTO{" +
                "assetsBorrowBean=" + assetsBorrowBean +
                '}';
    }
}
