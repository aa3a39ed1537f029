/*
 * Holds one purchase order as a serializable bean, covering the people who made and checked it,
 * its department and timing, a total, and its list of SubpurchaseBean entries. Every accessor
 * passes a field through unchanged. sumAmount is stored as given and is not computed from the list
 * here. qstate sits beside state as a second int with its own lowercase-named accessors.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class PurChaseBean implements Serializable {

    /**
     * A String, so the order number can hold characters the int keys in other beans cannot.
     */
    private String purchaseNumber;
    private String orderDate;
    private String watchmaker;
    private String watchmakerNumber;
    private String checkBy;
    private String checkByNumber;
    private String departmentNumber;
    private String departmentName;
    private String checkTime;
    /**
     * state and qstate are independent ints that both default to 0; setting one leaves the other
     * untouched.
     */
    private int state;
    private String remark;
    private String createTime;
    /**
     * Set only through setSumAmount; no method here recomputes it from subpurchaseList. A caller
     * that changes the list must also update this value if the two are meant to agree.
     */
    private double sumAmount;

    private int qstate;
    /**
     * The setter keeps the caller's list reference and the getter returns it, so edits made
     * through either are shared with this object.
     */
    private List<SubpurchaseBean> subpurchaseList;

    public String getCheckBy() {
        return checkBy;
    }

    public String getCheckByNumber() {
        return checkByNumber;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public List<SubpurchaseBean> getSubpurchaseList() {
        return subpurchaseList;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public String getWatchmaker() {
        return watchmaker;
    }

    public String getWatchmakerNumber() {
        return watchmakerNumber;
    }

    /**
     * The accessor names keep the lowercase q from the field, giving getqstate and setqstate.
     */
    public int getqstate() {
        return qstate;
    }

    public void setCheckBy(String checkBy) {
        this.checkBy = checkBy;
    }

    public void setCheckByNumber(String checkByNumber) {
        this.checkByNumber = checkByNumber;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubpurchaseList(List<SubpurchaseBean> subpurchaseList) {
        this.subpurchaseList = subpurchaseList;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setWatchmaker(String watchmaker) {
        this.watchmaker = watchmaker;
    }

    public void setWatchmakerNumber(String watchmakerNumber) {
        this.watchmakerNumber = watchmakerNumber;
    }

    public void setqstate(int qstate) {
        this.qstate = qstate;
    }

    /**
     * Includes subpurchaseList through its elements' toString and prints sumAmount last, but
     * leaves out qstate.
     */
    @Override
    public String toString() {
        return "PurChaseBean{" +
                "purchaseNumber='" + purchaseNumber + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", watchmaker='" + watchmaker + '\'' +
                ", watchmakerNumber='" + watchmakerNumber + '\'' +
                ", checkBy='" + checkBy + '\'' +
                ", checkByNumber='" + checkByNumber + '\'' +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", state=" + state +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", subpurchaseList=" + subpurchaseList +
                ", sumAmount=" + sumAmount +
                '}';
    }
}
