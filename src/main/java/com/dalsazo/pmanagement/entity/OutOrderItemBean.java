/*
 * One line of an outbound order. It adds an order id, a line state, department fields, start and
 * end times and a stock-entry number to the fields inherited from GoodsRepertoryBean. outNumber
 * holds the same kind of string id as OutOrderBean.outNumber, which lets a line be matched to its
 * order, but nothing here enforces the match.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class OutOrderItemBean extends GoodsRepertoryBean implements Serializable {

    /**
     * outNumber : 3077c00cb5414805a387437520c55a64
     * state : 0
     * departmentNumber : 0
     * departmentName :
     * startTime : 0
     * endTime : 0
     * goodsrepertoryNumber : 100000696
     */

    private String outNumber;
    /**
     * The line's own state, separate from the order's state and qstate.
     */
    private int state;
    private String departmentNumber;
    private String departmentName;
    /**
     * Start and end times are text and are not compared or parsed, so an end before a start is
     * accepted.
     */
    private String startTime;
    private String endTime;
    /**
     * An int, so values up to 2147483647 fit; the sample value 100000696 is well within range.
     */
    private int goodsrepertoryNumber;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGoodsrepertoryNumber() {
        return goodsrepertoryNumber;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsrepertoryNumber(int goodsrepertoryNumber) {
        this.goodsrepertoryNumber = goodsrepertoryNumber;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Prints outNumber and goodsrepertoryNumber first, then the rest, which differs from the
     * declaration order. Inherited fields are not included.
     */
    @Override
    public String toString() {
        return "OutOrderItemBean{" +
                "outNumber='" + outNumber + '\'' +
                ", goodsrepertoryNumber=" + goodsrepertoryNumber +
                ", state=" + state +
                ", departmentNumber='" + departmentNumber + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
