/*
 * Response wrapper mapping the JSON "data" array to a list of AssetsCheckItemBean, with the status
 * fields and the isSuccess check supplied by BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;

import java.util.List;

public class AssetsCheckItemDTO extends BaseDTO {
    @SerializedName("data")
    private List<AssetsCheckItemBean> checkItemBeanList;

    public List<AssetsCheckItemBean> getCheckItemBeanList() {
        return checkItemBeanList;
    }

    public void setCheckItemBeanList(List<AssetsCheckItemBean> checkItemBeanList) {
        this.checkItemBeanList = checkItemBeanList;
    }

    /**
     * Covers only the item list, so logged output omits code and message.
     */
    @Override
    public String toString() {
        return "AssetsCheckItemDTO{" +
                "checkItemBeanList=" + checkItemBeanList +
                '}';
    }
}
