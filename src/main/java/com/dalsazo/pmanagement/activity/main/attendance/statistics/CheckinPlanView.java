/*
 * Receives the month's check-in plans that StatisticsPresenter delivers after a successful query,
 * extending BaseView.
 */
package com.dalsazo.pmanagement.activity.main.attendance.statistics;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;

import java.util.List;

public interface CheckinPlanView extends BaseView {

    void showCheckinPlans(List<CheckinPlanBean> planBeans);

}
