/*
 * Serializable data holder for one asset borrow record. It holds borrowNumber, watchmaker and
 * checkBy details with their numbers, the department, dates, two int states, a total and the
 * nested list of AssetsLoanreturnformBean entries. Every accessor reads or writes a field directly
 * with no checks.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class AssetsBorrowBean implements Serializable {
    /**
     * Identifiers such as borrowNumber, watchmakerNumber and departmentNumber are strings, so
     * leading zeros or letters are kept as given.
     */
    private String borrowNumber;
    private String orderDate;
    private String watchmaker;
    private String watchmakerNumber;
    private String watchmakerPhoneNumber;
    private String checkBy;
    private String checkByNumber;
    private String departmentNumber;
    private String departmentName;
    /**
     * checkTime, orderDate and the create and update times are plain strings, never parsed here.
     */
    private String checkTime;
    /**
     * state and qstate are separate ints, both 0 until set; nothing here ties one to the other.
     */
    private int state;
    private String remark;
    /**
     * sumNumber is stored as given and is not computed from assetsLoanreturnformList.
     */
    private int sumNumber;
    private String createTime;
    private String updateTime;
    private int qstate;
    /**
     * Java serialization of this bean also writes this list and its elements, so the element type
     * must be Serializable too; the getter returns the same list object, not a copy.
     */
    private List<AssetsLoanreturnformBean> assetsLoanreturnformList;

    public List<AssetsLoanreturnformBean> getAssetsLoanreturnformList() {
        return assetsLoanreturnformList;
    }

    public String getBorrowNumber() {
        return borrowNumber;
    }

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

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public int getSumNumber() {
        return sumNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWatchmaker() {
        return watchmaker;
    }

    public String getWatchmakerNumber() {
        return watchmakerNumber;
    }

    public String getWatchmakerPhoneNumber() {
        return watchmakerPhoneNumber;
    }

    /**
     * The accessors for qstate are spelled getqstate and setqstate, in lowercase, unlike the other
     * accessors, so code calling getQstate will not find them.
     */
    public int getqstate() {
        return qstate;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up here.
     */
    public void setAssetsLoanreturnformList(List<AssetsLoanreturnformBean> assetsLoanreturnformList) {
        this.assetsLoanreturnformList = assetsLoanreturnformList;
    }

    public void setBorrowNumber(String borrowNumber) {
        this.borrowNumber = borrowNumber;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSumNumber(int sumNumber) {
        this.sumNumber = sumNumber;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWatchmaker(String watchmaker) {
        this.watchmaker = watchmaker;
    }

    public void setWatchmakerNumber(String watchmakerNumber) {
        this.watchmakerNumber = watchmakerNumber;
    }

    public void setWatchmakerPhoneNumber(String watchmakerPhoneNumber) {
        this.watchmakerPhoneNumber = watchmakerPhoneNumber;
    }

    public void setqstate(int qstate) {
        this.qstate = qstate;
    }

    /**
     * Prints every field, including the nested list through each element's toString.
     */
    @Override
    public String toString() {
        return "AssetsBorrowBean{" +
                "borrowNumber='" + borrowNumber + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", watchmaker='" + watchmaker + '\'' +
                ", watchmakerNumber='" + watchmakerNumber + '\'' +
                ", watchmakerPhoneNumber='" + watchmakerPhoneNumber + '\'' +
                ", checkBy='" + checkBy + '\'' +
                ", checkByNumber='" + checkByNumber + '\'' +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", state=" + state +
                ", remark='" + remark + '\'' +
                ", sumNumber=" + sumNumber +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", qstate=" + qstate +
                ", assetsLoanreturnformList=" + assetsLoanreturnformList +
                '}';
    }
}
