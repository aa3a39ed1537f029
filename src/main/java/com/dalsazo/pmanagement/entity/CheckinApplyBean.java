/*
 * Exposes one check-in-related application read-only: type, times, approval number, state,
 * approval flag and leave hours. The class declares getters and no setters, so a new instance
 * keeps the defaults 0, 0.0 or null unless its fields are filled by field-level access such as
 * reflection.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class CheckinApplyBean implements Serializable {
    private int type;
    private String checkinTime;
    private int dataNumber;
    private int state;
    /**
     * An Integer, so it can be null, while the int fields here default to 0.
     */
    private Integer isAgree;
    private String approvalNumber;
    private String createTime;
    private int qstate;
    private double leaveHour;
    private String checkTime;
    private int checkinType;
    private String workerName;

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public int getCheckinType() {
        return checkinType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public Integer getIsAgree() {
        return isAgree;
    }

    public double getLeaveHour() {
        return leaveHour;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getWorkerName() {
        return workerName;
    }

    /**
     * The lower-case getqstate gives the JavaBeans property name qstate.
     */
    public int getqstate() {
        return qstate;
    }
}
