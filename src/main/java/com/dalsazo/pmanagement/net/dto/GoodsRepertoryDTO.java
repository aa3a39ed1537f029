/*
 * Response wrapper mapping the JSON "data" array to a list of GoodsRepertoryBean, alongside the
 * status code, message and counters from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.GoodsRepertoryBean;

import java.util.List;

public class GoodsRepertoryDTO extends BaseDTO {
    /**
     * Null, not an empty list, when the JSON has no "data" key.
     */
    @SerializedName("data")
    private List<GoodsRepertoryBean> goodsRepertoryBeanList;

    public List<GoodsRepertoryBean> getGoodsRepertoryBeanList() {
        return goodsRepertoryBeanList;
    }

    public void setGoodsRepertoryBeanList(List<GoodsRepertoryBean> goodsRepertoryBeanList) {
        this.goodsRepertoryBeanList = goodsRepertoryBeanList;
    }

    /**
     * The printed label is GoodsRepertoryBean.
     */
    @Override
    public String toString() {
        return "GoodsRepertoryBean{" +
                "goodsRepertoryBeanList=" + goodsRepertoryBeanList +
                '}';
    }
}
