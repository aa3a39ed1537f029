/*
 * Carries the details of one check-in entry: creation, check and check-in times, department,
 * checker, reason, description, day, approval values and worker name. Every field has a getter,
 * and exceptionMsg is the only one with a setter, so it is the only value a caller can fill in
 * directly after construction.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class CheckinDetailBean implements Serializable {
    private String createTime;
    private String checkTime;
    private int state;
    private String departmentName;
    private String checkBy;
    private String reason;
    private int dataNumber;
    private String approvalNumber;
    private String description;
    private String day;
    /**
     * An int here, so a missing value reads as 0 rather than null.
     */
    private int isAgree;
    private String checkinTime;
    private String workerName;
    /**
     * 异常描述
     */
    private String exceptionMsg;

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public String getCheckBy() {
        return checkBy;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getDay() {
        return day;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public String getReason() {
        return reason;
    }

    public int getState() {
        return state;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }
}
