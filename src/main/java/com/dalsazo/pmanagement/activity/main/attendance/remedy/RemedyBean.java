/*
 * Serializable record carried to RemedyActivity in the "remedy" intent extra, holding the
 * attendance entry the user is filing a remedy for, with plain getters and setters. Its two int
 * fields are turned into strings before being sent.
 */
package com.dalsazo.pmanagement.activity.main.attendance.remedy;

import java.io.Serializable;

public class RemedyBean implements Serializable {
    /**
     * RemedyActivity sends this value as the request's number part, via String.valueOf.
     */
    private int number;
    private String day, time, status,checkinTime,
            checkinMode;
    /**
     * RemedyActivity sends this value as checkinPlanNumber, so it identifies the check-in plan on
     * the server side.
     */
    private int dataNumber;

    public String getCheckinMode() {
        return checkinMode;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public String getDay() {
        return day;
    }

    public int getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setCheckinMode(String checkinMode) {
        this.checkinMode = checkinMode;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
