/*
 * Holds one leave request: the worker and department, start and end times, leave hours, type,
 * reason, remark, approval fields and the check-in plan numbers at the start and end of the leave.
 * The class declares getters and no setters, so values reach the fields only through direct field
 * access; otherwise they stay 0, 0.0 or null.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * 请假业务对象
 */
public class CheckinLeaveBean implements Serializable {
    /**
     * 请假人
     */
    private String workerNumber;
    /**
     * 请假人
     */
    private String workerName;
    /**
     * 部门
     */
    private String departmentName;
    /**
     * 部门Number
     */
    private String departmentNumber;
    private int dataNumber;
    private String remark;
    private int state;
    /**
     * An int here, unlike the Integer in CheckinApplyBean, so it can never be null and defaults to
     * 0.
     */
    private int isAgree;
    private String checkBy;
    private String checkByNumber;
    private String checkTime;
    private int qstate;
    private String createTime;
    private int endCheckinPlanNumber;
    private String endTime;
    /**
     * A double, so partial hours such as 1.5 are held exactly, while a value such as 0.1 is only a
     * binary approximation.
     */
    private double leaveHour;
    private String startTime;
    private String reason;
    private int type;
    private int startCheckinPlanNumber;

    public String getCheckBy() {
        return checkBy;
    }

    public String getCheckByNumber() {
        return checkByNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getEndCheckinPlanNumber() {
        return endCheckinPlanNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public double getLeaveHour() {
        return leaveHour;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public int getStartCheckinPlanNumber() {
        return startCheckinPlanNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public String getWorkerName() {
        return workerName;
    }
}
