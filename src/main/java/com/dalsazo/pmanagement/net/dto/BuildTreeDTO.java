/*
 * Response wrapper turning the JSON "data" array into a list of BuildingBean; with no toString
 * override, it prints only BaseDTO's message and code.
 */
package com.dalsazo.pmanagement.net.dto;

import com.google.gson.annotations.SerializedName;
import com.dalsazo.pmanagement.entity.BuildingBean;

import java.util.List;

public class BuildTreeDTO extends BaseDTO {
    @SerializedName("data")
    private List<BuildingBean> buildingBeanList;

    public List<BuildingBean> getBuildingBeanList() {
        return buildingBeanList;
    }

    public void setBuildingBeanList(List<BuildingBean> buildingBeanList) {
        this.buildingBeanList = buildingBeanList;
    }
}
