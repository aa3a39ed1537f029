/*
 * Serializable data holder for one asset check record: warehouse and classify numbers, watchmaker
 * details, three quantities, two status ints, times and the list of AssetsCheckItemBean items.
 * Accessors read and write fields directly, and toString prints each field, including the nested
 * list.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class AssetsCheckBean implements Serializable{

    /**
     * checkNumber is an int, unlike the string identifiers in AssetsBorrowBean, and is 0 until
     * set.
     */
    private int checkNumber;
    private int warehouseNumber;
    private String watchmaker;
    private String watchmakerNumber;
    /**
     * state and checkState are separate ints, and no link between them is enforced.
     */
    private int state;
    private String remark;
    /**
     * number, actualNumber and differenceNumber are doubles set independently. No code here
     * computes differenceNumber from the other two, so number 10 and actualNumber 8 can sit beside
     * a differenceNumber left at 0.
     */
    private double number;
    private double actualNumber;
    private double differenceNumber;
    /**
     * createTime and updateTime are plain strings and are not parsed or compared here.
     */
    private String createTime;
    private String updateTime;
    private int checkState;
    private String warehouseName;
    private int classifyNumber;
    /**
     * Serializing the bean also writes this list, so its elements must be Serializable; the getter
     * and setter share the list by reference.
     */
    private List<AssetsCheckItemBean> assetsCheckItemList;

    public double getActualNumber() {
        return actualNumber;
    }

    public List<AssetsCheckItemBean> getAssetsCheckItemList() {
        return assetsCheckItemList;
    }

    public int getCheckNumber() {
        return checkNumber;
    }

    public int getCheckState() {
        return checkState;
    }

    public int getClassifyNumber() {
        return classifyNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getDifferenceNumber() {
        return differenceNumber;
    }

    public double getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public int getWarehouseNumber() {
        return warehouseNumber;
    }

    public String getWatchmaker() {
        return watchmaker;
    }

    public String getWatchmakerNumber() {
        return watchmakerNumber;
    }

    public void setActualNumber(double actualNumber) {
        this.actualNumber = actualNumber;
    }

    /**
     * The caller's list is kept as is; no copy is made.
     */
    public void setAssetsCheckItemList(List<AssetsCheckItemBean> assetsCheckItemList) {
        this.assetsCheckItemList = assetsCheckItemList;
    }

    public void setCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setClassifyNumber(int classifyNumber) {
        this.classifyNumber = classifyNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDifferenceNumber(double differenceNumber) {
        this.differenceNumber = differenceNumber;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setWarehouseNumber(int warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }

    public void setWatchmaker(String watchmaker) {
        this.watchmaker = watchmaker;
    }

    public void setWatchmakerNumber(String watchmakerNumber) {
        this.watchmakerNumber = watchmakerNumber;
    }

    /**
     * Prints every field, with the nested list shown through its elements' toString.
     */
    @Override
    public String toString() {
        return "AssetsCheckBean{" +
                "checkNumber=" + checkNumber +
                ", warehouseNumber=" + warehouseNumber +
                ", watchmaker='" + watchmaker + '\'' +
                ", watchmakerNumber='" + watchmakerNumber + '\'' +
                ", state=" + state +
                ", remark='" + remark + '\'' +
                ", number=" + number +
                ", actualNumber=" + actualNumber +
                ", differenceNumber=" + differenceNumber +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", checkState=" + checkState +
                ", warehouseName='" + warehouseName + '\'' +
                ", classifyNumber=" + classifyNumber +
                ", assetsCheckItemList=" + assetsCheckItemList +
                '}';
    }
}
