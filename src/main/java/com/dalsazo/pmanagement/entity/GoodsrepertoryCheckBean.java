/*
 * Holds one warehouse stock-check record: identifiers, two separate state ints, book quantities
 * and amounts, counted quantities and amounts, their differences, text timestamps and a list of
 * per-item check lines. Every value goes in through a setter and comes back unchanged through its
 * getter. Nothing is computed, checked or kept consistent inside the class, so totals and
 * differences are whatever the caller stored. The item list is held by reference, so later changes
 * the caller makes to that same list show up here too.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsrepertoryCheckBean implements Serializable {
    /**
     * checkNumber : -2
     * warehouseNumber : 0
     * watchmaker : 对应库管人ID，可以多个,号隔开
     * watchmakerNumber : 对应库管人姓名，可以多个,号隔开
     * state : 工作流状态
     * remark : 盘点备注
     * number : 0
     * amount : 0
     * actualNumber : 0
     * actualAmount : 0
     * differenceNumber : 0
     * differenceAmount : 0
     * warehouseName : 备件库
     * classifyNumber : 0
     * goodsrepertoryCheckItemList : []
     */

    private int checkNumber;
    /**
     * An int that defaults to 0 when never set, so a stored 0 cannot be told apart from an unset
     * value.
     */
    private int warehouseNumber;
    /**
     * watchmaker and watchmakerNumber are plain Strings. Any comma-separated list they carry is
     * kept as one string and never split by this class.
     */
    private String watchmaker;
    private String watchmakerNumber;
    /**
     * state and checkState are two independent ints; setting one never changes the other.
     */
    private int state;
    private String remark;
    /**
     * Book, counted and difference figures are doubles here, while the item bean keeps its counts
     * as int. Moving an item count into these fields is an exact int-to-double conversion.
     */
    private double number;
    private double amount;
    private double actualNumber;
    private double actualAmount;
    /**
     * Not derived from other fields: with number 10 and actualNumber 8, the caller must store the
     * difference itself, as -2 or 2, because the class applies no sign rule.
     */
    private double differenceNumber;
    private double differenceAmount;
    /**
     * Timestamps are kept as text and never parsed or format-checked here.
     */
    private String createTime;
    private String updateTime;
    private String warehouseName;
    private int classifyNumber;
    /**
     * Null until setGoodsrepertoryCheckItemList is called, so callers iterating the getter's
     * result must handle null.
     */
    private List<GoodsrepertoryCheckItemBean> goodsrepertoryCheckItemList;
    private int checkState;

    public double getActualAmount() {
        return actualAmount;
    }

    public double getActualNumber() {
        return actualNumber;
    }

    public double getAmount() {
        return amount;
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

    public double getDifferenceAmount() {
        return differenceAmount;
    }

    public double getDifferenceNumber() {
        return differenceNumber;
    }

    public List<GoodsrepertoryCheckItemBean> getGoodsrepertoryCheckItemList() {
        return goodsrepertoryCheckItemList;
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

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setActualNumber(double actualNumber) {
        this.actualNumber = actualNumber;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setDifferenceAmount(double differenceAmount) {
        this.differenceAmount = differenceAmount;
    }

    public void setDifferenceNumber(double differenceNumber) {
        this.differenceNumber = differenceNumber;
    }

    public void setGoodsrepertoryCheckItemList(List<GoodsrepertoryCheckItemBean> goodsrepertoryCheckItemList) {
        this.goodsrepertoryCheckItemList = goodsrepertoryCheckItemList;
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
     * Lists every field except checkState, so log output from this method does not show that
     * value.
     */
    @Override
    public String toString() {
        return "GoodsrepertoryCheckBean{" +
                "checkNumber=" + checkNumber +
                ", warehouseNumber=" + warehouseNumber +
                ", watchmaker='" + watchmaker + '\'' +
                ", watchmakerNumber='" + watchmakerNumber + '\'' +
                ", state=" + state +
                ", remark='" + remark + '\'' +
                ", number=" + number +
                ", amount=" + amount +
                ", actualNumber=" + actualNumber +
                ", actualAmount=" + actualAmount +
                ", differenceNumber=" + differenceNumber +
                ", differenceAmount=" + differenceAmount +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", classifyNumber=" + classifyNumber +
                ", goodsrepertoryCheckItemList=" + goodsrepertoryCheckItemList +
                '}';
    }
}
