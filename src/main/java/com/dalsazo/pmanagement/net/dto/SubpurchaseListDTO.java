/*
 * Carries the SubpurchaseBean list that Gson reads from a response's "data" array, exposed through
 * a getter only.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.SubpurchaseBean;

import java.util.List;

public class SubpurchaseListDTO extends BaseDTO {
    /**
     * No setter exists, so only Gson's reflection fills this field.
     */
    @SerializedName("data")
    private List<SubpurchaseBean> beanList;

    public List<SubpurchaseBean> getBeanList() {
        return beanList;
    }

    @Override
    public String toString() {
        return "SubpurchaseListDTO{" +
                "beanList=" + beanList +
                '}';
    }
}
