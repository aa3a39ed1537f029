/*
 * Holds one person's check-in plan for a single day. It extends CheckinSchedulingBean, so each
 * object carries the shift definition plus its own group, date parts, attendance flags, hour
 * totals and the raw times and states of up to four check-in devices. The four device slots are
 * parallel: checkTimeN goes with stateN. Each raw time has a plain getter and setter and two
 * formatted getters. The formatted getters read the raw checkTimeN field on every call and cache
 * nothing, so a time must be set before they return anything other than null.
 */
package com.dalsazo.pmanagement.entity;

import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.io.Serializable;

/**
 * Shift fields such as schedulingNumber and startTime1 live in the parent class. This class does
 * not override toString, so printing a plan shows only the parent's fields, under the
 * CheckinSchedulingBean label.
 */
public class CheckinPlanBean extends CheckinSchedulingBean implements Serializable {
    //打卡排班-班组编号
    private int groupNumber;
    //打卡排班-班组名称
    private String groupName;
    //打卡排班的日期
    private String day;
    //打卡排班的月份
    private String month;
    //打卡排班的年份
    private String year;
    //该人员是否迟到
    private int isDelay;
    //该人员是否早退
    private int isLeaveEarly;
    //该人员是否请假
    private int isLeave;
    //该人员是否加班
    private int isExtraWork;
    //该人员是否休息
    private int isRest;
    //该人员是否出差
    private int isBusinessTrip;
    //该人员是否旷工
    private int isNoShow;
    //该人员是否外出
    private int isGoOut;
    //是否为节假日
    private int isHoliday;
    //打卡机1的打卡时间
    private String checkTime1;
    //打卡机2的打卡时间
    private String checkTime2;
    //打卡机3的打卡时间
    private String checkTime3;
    //打卡机4的打卡时间
    private String checkTime4;
    //打卡机1的状态
    private int state1;
    //打卡机2的状态
    private int state2;
    //打卡机3的状态
    private int state3;
    //打卡机4的状态
    private int state4;
    //是否有异常
    private int isException;
    //迟到时间
    private double delayHour;
    //早退时间
    private double leaveEarlyHour;
    //请假时间
    private double leaveHour;
    //外出时间
    private double goOutHour;
    //加班时长
    private double extraWorkHour;
    //休息时长
    private double restHour;
    //出差时长
    private double businessTripHour;
    //工作时长
    private double workDurHour;
    //数据编号
    private int dataNumber;
    //到期时间
    private String expireTime;

    public int getGroupNumber() {
        return groupNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDay() {
        return day;
    }

    /**
     * 将打卡1时间格式化为HH:mm
     */
    public String getCheckTimeHM1() {
        // An empty stored time yields null rather than an empty string, and DateUtils is never
        // called for it, so callers must handle null.
        if (StringUtils.isEmpty(checkTime1)) return null;
        // Reached only when checkTime1 is non-empty. The raw string goes to DateUtils unchanged
        // along with the "HH:mm" pattern, and whatever DateUtils returns is passed straight back.
        return DateUtils.reformatDateTime(checkTime1, "HH:mm");
    }

    /**
     * 将打卡1时间格式化为HH:mm:ss
     */
    public String getCheckTimeHMS1() {
        // Uses the same guard as the HH:mm getter, so both formatted views of slot 1 agree on when
        // the slot counts as empty.
        if (StringUtils.isEmpty(checkTime1)) return null;
        // No pattern is passed here, unlike the HH:mm variant, so DateUtils.toTime alone decides
        // the output shape.
        return DateUtils.toTime(checkTime1);
    }

    /**
     * 将打卡2时间格式化为HH:mm
     */
    public String getCheckTimeHM2() {
        if (StringUtils.isEmpty(checkTime2)) return null;
        // Slot 2 follows slot 1 exactly but reads only checkTime2. An empty slot 2 does not affect
        // the other slots.
        return DateUtils.reformatDateTime(checkTime2, "HH:mm");
    }

    /**
     * 将打卡2时间格式化为HH:mm:ss
     */
    public String getCheckTimeHMS2() {
        if (StringUtils.isEmpty(checkTime2)) return null;
        // Seconds-precision view of slot 2, produced the same way as in slot 1.
        return DateUtils.toTime(checkTime2);
    }

    /**
     * 将打卡3时间格式化为HH:mm
     */
    public String getCheckTimeHM3() {
        if (StringUtils.isEmpty(checkTime3)) return null;
        // Slot 3 uses the same pattern-based reformatting as slots 1 and 2.
        return DateUtils.reformatDateTime(checkTime3, "HH:mm");
    }

    /**
     * 将打卡3时间格式化为HH:mm:ss
     */
    public String getCheckTimeHMS3() {
        if (StringUtils.isEmpty(checkTime3)) return null;
        // Seconds-precision view of slot 3.
        return DateUtils.toTime(checkTime3);
    }

    /**
     * 将打卡4时间格式化为HH:mm
     */
    public String getCheckTimeHM4() {
        if (StringUtils.isEmpty(checkTime4)) return null;
        // Slot 4 is the last device slot this bean holds. A fifth device would need new fields and
        // getters.
        return DateUtils.reformatDateTime(checkTime4, "HH:mm");
    }

    /**
     * 将打卡4时间格式化为HH:mm:ss
     */
    public String getCheckTimeHMS4() {
        if (StringUtils.isEmpty(checkTime4)) return null;
        // Seconds-precision view of slot 4.
        return DateUtils.toTime(checkTime4);
    }

    /**
     * Returns the stored string exactly as set. The HM and HMS getters derive their output from
     * this same value.
     */
    public String getCheckTime1() {
        return checkTime1;
    }

    public String getCheckTime2() {
        return checkTime2;
    }

    public String getCheckTime3() {
        return checkTime3;
    }

    public String getCheckTime4() {
        return checkTime4;
    }

    /**
     * state1 belongs to the same device slot as checkTime1, but the two are set independently, so
     * a state can be present while the time is empty.
     */
    public int getState1() {
        return state1;
    }

    public int getState2() {
        return state2;
    }

    public int getState3() {
        return state3;
    }

    public int getState4() {
        return state4;
    }

    /**
     * An int rather than a boolean, like the other flag fields. The shown code never tests its
     * value.
     */
    public int getIsException() {
        return isException;
    }

    public int getIsGoOut() {
        return isGoOut;
    }

    public int getIsNoShow() {
        return isNoShow;
    }

    public int getIsHoliday() {
        return isHoliday;
    }

    /**
     * An int here, while CommonBean.dataNumber is a String, so values don't move between the two
     * without conversion.
     */
    public int getDataNumber() {
        return dataNumber;
    }

    /**
     * Setting an empty string makes both formatted getters for slot 1 return null.
     */
    public void setCheckTime1(String checkTime1) {
        this.checkTime1 = checkTime1;
    }

    public void setCheckTime2(String checkTime2) {
        this.checkTime2 = checkTime2;
    }

    public void setCheckTime3(String checkTime3) {
        this.checkTime3 = checkTime3;
    }

    public void setCheckTime4(String checkTime4) {
        this.checkTime4 = checkTime4;
    }

    /**
     * Stored as given with no range check. Defaults to 0 until set.
     */
    public void setState1(int state1) {
        this.state1 = state1;
    }

    public void setState2(int state2) {
        this.state2 = state2;
    }

    public void setState3(int state3) {
        this.state3 = state3;
    }

    public void setState4(int state4) {
        this.state4 = state4;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }
}
