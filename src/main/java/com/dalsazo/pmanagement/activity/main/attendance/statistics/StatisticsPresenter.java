package com.dalsazo.pmanagement.activity.main.attendance.statistics;

import androidx.fragment.app.Fragment;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.CheckinPlanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class StatisticsPresenter extends BasePresenter {

    public StatisticsPresenter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Queries plans for month under AppSettings.getCompanyId2(), with null as the third
     * argument. Both callbacks cast getView() to CheckinPlanView, so the view given to this
     * presenter must implement it or the cast throws.
     */
    public void loadCheckinPlan(String month) {

        API.of(HttpService.class).queryCheckInPlan(AppSettings.getCompanyId2(), month, null)
           .enqueue(new SimpleCallback<CheckinPlanDTO>() {
               @Override
               public void onSuccess(CheckinPlanDTO dto) {
                   ((CheckinPlanView) StatisticsPresenter.this.getView()).showCheckinPlans(dto.getCheckinPlanBeanList());
               }

               @Override
               public void onFailed(String error) {
                   ((CheckinPlanView) StatisticsPresenter.this.getView()).showMessage(error);
               }
           });
    }

}
