/*
 * Response wrapper turning the JSON "data" array into a list of CompanyOGBean, with the status
 * fields inherited from BaseDTO.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.CompanyOGBean;

import java.util.List;

public class CompanyOGDTO extends BaseDTO {
    /**
     * Package-private rather than private, so classes in this package can reach it directly; Gson
     * maps it either way.
     */
    @SerializedName("data")
    List<CompanyOGBean> companyOGBeanList;

    public List<CompanyOGBean> getCompanyOGBeanList() {
        return companyOGBeanList;
    }

    public void setCompanyOGBeanList(List<CompanyOGBean> companyOGBeanList) {
        this.companyOGBeanList = companyOGBeanList;
    }

    @Override
    public String toString() {
        return "CompanyOGDTO{" +
                "companyOGBeanList=" + companyOGBeanList +
                '}';
    }
}
