/*
 * Represents one node of a tree whose levels are identified by community, building area, building,
 * unit and house numbers, with a name, a user type and a list of child nodes of the same type. The
 * children list nests further TypeBean instances, so one root object can hold a whole hierarchy.
 * Nothing here builds or checks the tree: children is whatever list the setter received, and it is
 * null until set.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class TypeBean implements Serializable {

    private String communityNumber;//;	社区编号
    private String buildingAreaNumber;//;	区域编号
    private String buildingNumber;//;	楼栋编号
    private String buildUnitNumber;//;	单元编号
    private String houseNumber;//;	房间编号
    private String userType;//;	用户类型
    private String name;//;	名称
    /**
     * The setter keeps the exact list it receives without copying, so changes made to the list
     * from getChildren alter this node directly.
     */
    private List<TypeBean> children;

    public String getBuildUnitNumber() {
        return buildUnitNumber;
    }

    public String getBuildingAreaNumber() {
        return buildingAreaNumber;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public List<TypeBean> getChildren() {
        return children;
    }

    public String getCommunityNumber() {
        return communityNumber;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getName() {
        return name;
    }

    public String getUserType() {
        return userType;
    }

    public void setBuildUnitNumber(String buildUnitNumber) {
        this.buildUnitNumber = buildUnitNumber;
    }

    public void setBuildingAreaNumber(String buildingAreaNumber) {
        this.buildingAreaNumber = buildingAreaNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setChildren(List<TypeBean> children) {
        this.children = children;
    }

    public void setCommunityNumber(String communityNumber) {
        this.communityNumber = communityNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Prints children with List.toString, which calls each child's toString in turn, so the
        // output grows with the depth and size of the subtree.
        return "TypeBean{" +
                "communityNumber='" + communityNumber + '\'' +
                ", buildingAreaNumber='" + buildingAreaNumber + '\'' +
                ", buildingNumber='" + buildingNumber + '\'' +
                ", buildUnitNumber='" + buildUnitNumber + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", userType='" + userType + '\'' +
                ", name='" + name + '\'' +
                ", children=" + children +
                '}';
    }
}
