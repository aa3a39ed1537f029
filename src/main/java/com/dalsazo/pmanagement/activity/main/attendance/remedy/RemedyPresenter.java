/*
 * Presenter that sends a remedy request. setParams stores ten string values, then submit builds a
 * map of named text parts through fillParams and posts it with updateClockIn for the company from
 * AppSettings.getCompanyId2(). The outcome reaches the view, cast to RemedyView, as
 * onOperationSuccess or showError, with a loading dialog shown during the call. setParams must run
 * before submit, since submit only reads the fields.
 */
package com.dalsazo.pmanagement.activity.main.attendance.remedy;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class RemedyPresenter extends BasePresenter {

    /**
     * All request values are kept as strings and default to null until setParams assigns them.
     */
    private String checkinPlanNumber,checkinTime,number,day,checkinType,
            checkinMode,checkBy,checkByNumber,description,exceptionMsg;

    public RemedyPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Nine parts are always added, whatever their value; description is the only optional one,
     * skipped when null or empty.
     */
    private void fillParams(Map<String, RequestBody> body) {
        body.put("checkinPlanNumber", ApiUtils.getTextBody(checkinPlanNumber));
        body.put("checkinTime", ApiUtils.getTextBody(checkinTime));
        body.put("number", ApiUtils.getTextBody(number));
        body.put("day", ApiUtils.getTextBody(day));
        body.put("checkinType", ApiUtils.getTextBody(checkinType));
        body.put("checkinMode", ApiUtils.getTextBody(checkinMode));
        body.put("checkByNumber", ApiUtils.getTextBody(checkByNumber));
        body.put("checkBy", ApiUtils.getTextBody(checkBy));
        body.put("exceptionMsg", ApiUtils.getTextBody(exceptionMsg));
        if (StringUtils.isNotEmpty(description)) {
            body.put("description", ApiUtils.getTextBody(description));
        }
    }

    /**
     * Parameters are positional strings of the same type, so swapping two arguments at the call
     * site compiles and silently sends values under the wrong keys.
     */
    public void setParams(String checkinPlanNumber,String checkinTime,String number,
                          String day,String checkinType,String checkinMode,String checkBy,
                          String checkByNumber,String description,String exceptionMsg){
        this.checkinPlanNumber = checkinPlanNumber;
        this.checkinTime = checkinTime;
        this.number = number;
        this.day = day;
        this.checkinType = checkinType;
        this.checkinMode = checkinMode;
        this.checkBy = checkBy;
        this.checkByNumber = checkByNumber;
        this.description = description;
        this.exceptionMsg = exceptionMsg;
    }

    /**
     * A new map is built on each call, so no part from an earlier submission carries over; the
     * fields themselves persist until the next setParams.
     */
    public void submit() {
        LoadingDialog.showLoading(getActivity(), "正在提交");
        HashMap<String, RequestBody> body = new HashMap<>();
        fillParams(body);

        API.of(HttpService.class)
                .updateClockIn(AppSettings.getCompanyId2(), body)
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO data) {
                        // Dismissed in both callbacks, so the loading dialog opened above closes
                        // whether the request succeeds or fails.
                        LoadingDialog.dismissLoading();
                        ((RemedyView) RemedyPresenter.this.getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        LoadingDialog.dismissLoading();
                        ((RemedyView) RemedyPresenter.this.getView()).showError(errorMessage);
                    }
                });
    }
}
