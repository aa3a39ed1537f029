/*
 * Response wrapper mapping the JSON "data" array to a list of GoodsrepertoryCheckItemBean, with
 * the status fields and the isSuccess test inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckItemBean;

import java.util.List;

public class GoodsrepertoryCheckItemDTO extends BaseDTO {
    @SerializedName("data")
    private List<GoodsrepertoryCheckItemBean> checkItemBeans;

    public List<GoodsrepertoryCheckItemBean> getCheckItemBeans() {
        return checkItemBeans;
    }

    public void setCheckItemBeans(List<GoodsrepertoryCheckItemBean> checkItemBeans) {
        this.checkItemBeans = checkItemBeans;
    }

    /**
     * Covers only the item list, so logged output omits code and message.
     */
    @Override
    public String toString() {
        return "GoodsrepertoryCheckItemDTO{" +
                "checkItemBeans=" + checkItemBeans +
                '}';
    }
}
