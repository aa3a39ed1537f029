/*
 * Response wrapper that Gson fills by reading the JSON "data" array into a list of
 * CommonPersonBean, alongside BaseDTO's code, message and counters.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CommonPersonBean;

import java.util.List;

public class CommonListDTO extends BaseDTO {
    @SerializedName("data")
    private List<CommonPersonBean> commonPersonBeanList;

    public List<CommonPersonBean> getCommonPersonBeanList() {
        return commonPersonBeanList;
    }

    public void setCommonPersonBeanList(List<CommonPersonBean> commonPersonBeanList) {
        this.commonPersonBeanList = commonPersonBeanList;
    }

    /**
     * The printed label says commonBeanList, not the field name commonPersonBeanList.
     */
    @Override
    public String toString() {
        return "CommonListDTO{" +
                "commonBeanList=" + commonPersonBeanList +
                '}';
    }
}
