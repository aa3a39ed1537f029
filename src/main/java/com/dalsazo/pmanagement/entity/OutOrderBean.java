/*
 * Holds one outbound stock order: its string id, state values, dates, department, totals, remark,
 * reviewer fields, warehouse-keeper contact fields and a list of item lines. Every value,
 * including sumNumber and sumAmount, is stored as given. The class never adds up the items, so the
 * totals and outOrderItemList can disagree unless the caller keeps them in step. Each
 * OutOrderItemBean carries its own outNumber, and matching it to this order's outNumber is also
 * left to the caller.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class OutOrderBean implements Serializable {
    /**
     * outNumber : 3077c00cb5414805a387437520c55a64
     * state : 10
     * departmentNumber : 0
     * departmentName : /通用/默认
     * sumNumber : 7
     * sumAmount : 0
     * remark : 测试
     * checkBy :
     * checkByNumber :
     * checkTime : 0
     * outOrderItemList : [{"outNumber":"3077c00cb5414805a387437520c55a64","state":0,"departmentNumber":"0","departmentName":"","startTime":"0","endTime":"0","goodsrepertoryNumber":100000696}]
     */

    private String outNumber;
    /**
     * state and qstate at the end of the field list are independent ints; setting one never
     * touches the other.
     */
    private int state;
    /**
     * Dates and timestamps are kept as text, with no parsing or format check.
     */
    private String orderDate;
    private String createTime;
    private String updateTime;
    /**
     * departmentNumber is a String, so "0" and "00" are different values, unlike int identifiers
     * elsewhere.
     */
    private String departmentNumber;
    private String departmentName;
    /**
     * Both totals default to 0.0 until set and are never recomputed from the item list.
     */
    private double sumNumber;
    private double sumAmount;
    private String remark;
    private String checkBy;
    private String checkByNumber;
    /**
     * Kept as text; the class never turns it into a time value.
     */
    private String checkTime;
    private String watchmaker;
    private String watchmakerNumber;
    private String watchmakerPhoneNumber;
    /**
     * Null until setOutOrderItemList is called. The setter stores the caller's list reference, so
     * later changes to that list appear here.
     */
    private List<OutOrderItemBean> outOrderItemList;
    private int qstate;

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

    public String getOutNumber() {
        return outNumber;
    }

    public List<OutOrderItemBean> getOutOrderItemList() {
        return outOrderItemList;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public double getSumNumber() {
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
     * The accessor names put a lowercase letter after get and set. JavaBeans introspection still
     * derives the property name qstate from them.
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

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public void setOutOrderItemList(List<OutOrderItemBean> outOrderItemList) {
        this.outOrderItemList = outOrderItemList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setSumNumber(double sumNumber) {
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
}
