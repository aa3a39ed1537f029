/*
 * Defines a check-in shift: a numbered, named schedule with a punch count, up to two sign-in and
 * sign-out time pairs, a creation time and an operator. Each value has a plain getter and setter
 * with no checks. CheckinPlanBean extends this class, so these fields also travel inside each
 * per-day plan.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * All times are kept as Strings, so nothing here checks their format or that each end time comes
 * after its start time.
 */
public class CheckinSchedulingBean implements Serializable {
    //表该唯一标识
    private int schedulingNumber;
    //打卡排班-名称
    private String schedulingName;
    //打卡排班-打卡次数
    private int count;
    //打卡排班-第一次签到时间
    private String startTime1;
    //打卡排班-第一次签退时间
    private String endTime1;
    //打卡排班-第二次签到时间
    private String startTime2;
    //打卡排班-第二次签退时间
    private String endTime2;
    //打卡排班-创建时间
    private String createTime;
    //打卡排班-操作人员
    private String operator;

    public int getSchedulingNumber() {
        return schedulingNumber;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    /**
     * count is stored on its own. Nothing here ties it to whether startTime2 and endTime2 are
     * filled.
     */
    public int getCount() {
        return count;
    }

    public String getStartTime1() {
        return startTime1;
    }

    public String getEndTime1() {
        return endTime1;
    }

    /**
     * Returns null when only one sign-in and sign-out pair was ever set.
     */
    public String getStartTime2() {
        return startTime2;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setSchedulingNumber(int schedulingNumber) {
        this.schedulingNumber = schedulingNumber;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    /**
     * Accepts any int, including zero or negative values.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setStartTime1(String startTime1) {
        this.startTime1 = startTime1;
    }

    public void setEndTime1(String endTime1) {
        this.endTime1 = endTime1;
    }

    public void setStartTime2(String startTime2) {
        this.startTime2 = startTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Lists every field declared in this class. Subclasses that don't override it, such as
     * CheckinPlanBean, print through this method and show only these fields.
     */
    @Override
    public String toString() {
        return "CheckinSchedulingBean{" +
                "schedulingNumber=" + schedulingNumber +
                ", schedulingName='" + schedulingName + '\'' +
                ", count=" + count +
                ", startTime1='" + startTime1 + '\'' +
                ", endTime1='" + endTime1 + '\'' +
                ", startTime2='" + startTime2 + '\'' +
                ", endTime2='" + endTime2 + '\'' +
                ", createTime='" + createTime + '\'' +
                ", operator='" + operator + '\'' +
                '}';
    }
}
