/*
 * Adds area, building and unit names, a description and an entry time to the BuildingBean it
 * extends. getSort joins those names with the inherited name into one string in a fixed order.
 */
package com.dalsazo.pmanagement.entity;

public class HouseBean extends BuildingBean{
    private String buildingAreanName;
    private String description;
    private String buildUnitName;
    private String buildingName;
    private String enterTime;

    public String getBuildUnitName() {
        return buildUnitName;
    }

    public String getBuildingAreanName() {
        return buildingAreanName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getDescription() {
        return description;
    }

    public String getEnterTime() {
        return enterTime;
    }

    /**
     * Joins four parts in a fixed order with no separator: area "A", building "3", unit "2" and
     * name "101" give "A32101". A null part becomes the text "null". Because nothing separates the
     * parts, building "31" with unit "2" and building "3" with unit "12" give the same result.
     */
    public String getSort() {
        return buildingAreanName + buildingName + buildUnitName + getName();
    }
    public void setBuildUnitName(String buildUnitName) {
        this.buildUnitName = buildUnitName;
    }

    public void setBuildingAreanName(String buildingAreanName) {
        this.buildingAreanName = buildingAreanName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    /**
     * Shows only this class's own fields. buildingName is printed without the quotes that wrap the
     * other strings.
     */
    @Override
    public String toString() {
        return "HouseBean{" +
                "buildingAreanName='" + buildingAreanName + '\'' +
                ", description='" + description + '\'' +
                ", buildUnitName='" + buildUnitName + '\'' +
                ", buildingName=" + buildingName +
                ", enterTime='" + enterTime + '\'' +
                '}';
    }
}
