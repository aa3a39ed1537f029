/*
 * Callbacks the clocking presenter uses to deliver loaded check-in plans and a successful
 * clock-in.
 */
package com.dalsazo.pmanagement.activity.main.attendance.clocking;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;

import java.util.List;

public interface AttendanceClockingView extends BaseView {

    void showCheckinPlans(List<CheckinPlanBean> plans);

    void onClockInSuccess();

}
