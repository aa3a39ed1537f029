/*
 * Fetches one attendance group's check-in rule over HTTP and hands the result to the attached
 * RuleView. queryRule enqueues the call asynchronously. On success the group bean goes to
 * showCheckinRule, and on failure the message text goes to showMessage.
 */
package com.dalsazo.pmanagement.activity.main.attendance.rule;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.CheckinGroupDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class RulePresenter extends BasePresenter{

    public RulePresenter(Activity activity) {
        super(activity);
    }

    /**
     * The company id comes from AppSettings.getCompanyId2 and is sent with the group number.
     * getView is cast to RuleView, so the attached view must implement that interface.
     */
    public void queryRule(int groupNumber){
        API.of(HttpService.class)
                .queryCheckInRule(AppSettings.getCompanyId2(), groupNumber)
                .enqueue(new SimpleCallback<CheckinGroupDTO>() {
                    @Override
                    public void onSuccess(CheckinGroupDTO result) {
                        ((RuleView)RulePresenter.this.getView()).showCheckinRule(result.getCheckinGroupBean());
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((RuleView)RulePresenter.this.getView()).showMessage(msg);
                    }
                });
    }

}
