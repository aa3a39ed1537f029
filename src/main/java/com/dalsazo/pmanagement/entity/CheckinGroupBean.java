/*
 * Holds a check-in rule group: its name, calendar and cycle settings, rest days by week and by
 * month, a first scheduling time, a day count and the list of shifts in checkinSchedulingList. The
 * class declares getters and no setters, so its values have to be placed in the fields directly,
 * for example through reflection; otherwise they keep their defaults.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 签到规则
 */
public class CheckinGroupBean implements Serializable {
    private int isAutoSyn;
    private String workerName;
    /**
     * 班次管理
     */
    private List<CheckinSchedulingBean> checkinSchedulingList;

    private int calendarNumber;
    private String calendarName;
    private String groupName;
    private int groupNumber;

    private int cycelNumber;
    private String cycleName;
    private String restDayMonth;
    private int dayOffType;
    private String fristTimeSeheduling;
    /**
     * 多少天
     */
    private int days;
    /**
     * 休息日星期
     */
    private String restDayWeek;
    private String schedulingItem;

    private String createTime;

    /**
     * Returns the stored list itself, possibly null, not a copy.
     */
    public List<CheckinSchedulingBean> getCheckinSchedulingList() {
        return checkinSchedulingList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCycleName() {
        return cycleName;
    }

    public int getDayOffType() {
        return dayOffType;
    }

    public String getFristTimeSeheduling() {
        return fristTimeSeheduling;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * An int flag rather than a boolean, so it defaults to 0.
     */
    public int getIsAutoSyn() {
        return isAutoSyn;
    }

    public String getRestDayMonth() {
        return restDayMonth;
    }

    public String getRestDayWeek() {
        return restDayWeek;
    }

}
