/*
 * Response wrapper that Gson fills by reading the JSON "data" array into a list of
 * GoodsrepertoryCheckBean; code, message, sumsize and extended are inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckBean;

import java.util.List;

public class GoodsrepertoryCheckDTO extends BaseDTO {
    /**
     * An object here instead of an array fails to parse; GoodsrepertoryCheckSingleDTO reads the
     * single-object form.
     */
    @SerializedName("data")
    private List<GoodsrepertoryCheckBean> goodsrepertoryCheckBeanList;

    public List<GoodsrepertoryCheckBean> getGoodsrepertoryCheckBeanList() {
        return goodsrepertoryCheckBeanList;
    }

    public void setGoodsrepertoryCheckBeanList(List<GoodsrepertoryCheckBean> goodsrepertoryCheckBeanList) {
        this.goodsrepertoryCheckBeanList = goodsrepertoryCheckBeanList;
    }

    @Override
    public String toString() {
        return "GoodsrepertoryCheckDTO{" +
                "goodsrepertoryCheckBeanList=" + goodsrepertoryCheckBeanList +
                '}';
    }
}
