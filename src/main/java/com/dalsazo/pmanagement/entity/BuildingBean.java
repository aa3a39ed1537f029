/*
 * Describes one node in a building tree: numbers for the area, building, unit, community and
 * house, plus a name and a creation time. The children list holds nested BuildingBean nodes of the
 * same type, so a whole nested structure can be passed as one object graph. Each accessor only
 * stores or returns its field.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class BuildingBean implements Serializable {
    private String extentNumber;
    private int buildingAreaNumber;
    private String name;
    private String createTime;
    private int buildingNumber;
    private int buildUnitNumber;
    private int communityNumber;
    private int houseNumber;
    /**
     * children refers back to this same type and stays null until it is set. Code that walks the
     * tree has to treat null and an empty list the same, since a leaf may have either.
     */
    private List<BuildingBean> children;

    public int getBuildUnitNumber() {
        return buildUnitNumber;
    }

    public int getBuildingAreaNumber() {
        return buildingAreaNumber;
    }

    public int getBuildingNumber() {
        return buildingNumber;
    }

    /**
     * Returns the stored list itself, so changes made through it change this node's children.
     */
    public List<BuildingBean> getChildren() {
        return children;
    }

    public int getCommunityNumber() {
        return communityNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExtentNumber() {
        return extentNumber;
    }

    public int getHouseNumber() {
        return houseNumber;
    }

    public String getName() {
        return name;
    }

    public void setBuildUnitNumber(int buildUnitNumber) {
        this.buildUnitNumber = buildUnitNumber;
    }

    public void setBuildingAreaNumber(int buildingAreaNumber) {
        this.buildingAreaNumber = buildingAreaNumber;
    }

    public void setBuildingNumber(int buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setChildren(List<BuildingBean> children) {
        this.children = children;
    }

    public void setCommunityNumber(int communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtentNumber(String extentNumber) {
        this.extentNumber = extentNumber;
    }

    public void setHouseNumber(int houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Descends into children through the list's own toString, so a deep tree prints every
     * descendant, and a node reachable from its own children would recurse until the stack runs
     * out.
     */
    @Override
    public String toString() {
        return "BuildingBean{" +
                "extentNumber=" + extentNumber +
                ", buildingAreaNumber=" + buildingAreaNumber +
                ", createTime='" + createTime + '\'' +
                ", name='" + name + '\'' +
                ", buildingNumber=" + buildingNumber +
                ", buildUnitNumber=" + buildUnitNumber +
                ", communityNumber=" + communityNumber +
                ", children=" + children +
                '}';
    }
}
