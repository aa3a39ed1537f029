/*
 * Runs the network side of creating an attendance application: it fetches check-in plans for one
 * day or a date range and submits the filled form. setApplyInfo must run before submitApply,
 * because fillFormFields reads only what that call stored. Every request uses the company id from
 * AppSettings. The worker and department identity comes from AppSettings on each submit, not from
 * the form. Results go back to the attached view through a cast to CreateApplyView, so the view
 * must implement that interface.
 */
package com.dalsazo.pmanagement.activity.main.attendance.create;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.CheckinPlanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CreateApplyPresenter extends BasePresenter {
    /**
     * Form state kept between setApplyInfo and submitApply; each field stays null until
     * setApplyInfo runs.
     */
    private String startCheckinPlanNumber;
    private String endCheckinPlanNumber;
    private String leaveHour;
    private String remark;
    private String type;
    private String startTime;
    private String endTime;
    private String dataNumber;
    private String checkBy;
    private String checkByNumber;

    public CreateApplyPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Overwrites all ten form fields at once, so a later call replaces the whole form rather than
     * merging into it.
     */
    public void setApplyInfo(String dataNumber, String type, String startTime, String endTime,
                             String startCheckinPlanNumber, String endCheckinPlanNumber,
                             String leaveHour, String remark, String checkBy, String checkByNumber) {
        this.dataNumber = dataNumber;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startCheckinPlanNumber = startCheckinPlanNumber;
        this.endCheckinPlanNumber = endCheckinPlanNumber;
        this.leaveHour = leaveHour;
        this.remark = remark;
        this.checkBy = checkBy;
        this.checkByNumber = checkByNumber;
    }

    /**
     * Plans for a single day go to onPlansLoaded, and a failure message goes to showError.
     */
    public void queryCheckinPlans(String month, String day) {
        API.of(HttpService.class).queryCheckInPlan(AppSettings.getCompanyId2(), month, day)
                .enqueue(new SimpleCallback<CheckinPlanDTO>() {
                    @Override
                    public void onSuccess(CheckinPlanDTO response) {
                        ((CreateApplyView) getView()).onPlansLoaded(response.getCheckinPlanBeanList());
                    }

                    @Override
                    public void onFailed(String message) {
                        ((CreateApplyView) getView()).showError(message);
                    }
                });
    }

    /**
     * A range result goes to onStartEndPlansLoaded rather than onPlansLoaded, so the view can tell
     * which of the two queries answered.
     */
    public void queryCheckinPlansStartEnd(String startDate, String endDate) {
        API.of(HttpService.class).queryCheckInPlanStartEnd(AppSettings.getCompanyId2(), startDate, endDate)
                .enqueue(new SimpleCallback<CheckinPlanDTO>() {
                    @Override
                    public void onSuccess(CheckinPlanDTO response) {
                        ((CreateApplyView) getView()).onStartEndPlansLoaded(response.getCheckinPlanBeanList());
                    }

                    @Override
                    public void onFailed(String message) {
                        ((CreateApplyView) getView()).showError(message);
                    }
                });
    }

    /**
     * The loading dialog opens before the request. Both callbacks dismiss it before notifying the
     * view, so it closes on failure as well as on success.
     */
    public void submitApply() {
        LoadingDialog.showLoading(getContext(), "正在提交");
        // Each form value becomes a text RequestBody keyed by its field name in the request.
        HashMap<String, RequestBody> params = new HashMap<>();
        fillFormFields(params);
        API.of(HttpService.class).updateAttendanceApply(AppSettings.getCompanyId2(), params)
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO response) {
                        LoadingDialog.dismissLoading();
                        ((CreateApplyView) getView()).onSubmitSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadingDialog.dismissLoading();
                        ((CreateApplyView) getView()).showError(message);
                    }
                });
    }

    /**
     * Writes one entry per key, so the order of the puts does not matter. Only dataNumber is
     * conditional.
     */
    private void fillFormFields(Map<String, RequestBody> params) {
        // Identity values are read fresh from AppSettings at submit time, not captured in
        // setApplyInfo.
        params.put("workerNumber", ApiUtils.getTextBody(AppSettings.getWorkerNumber2()));
        params.put("workerName", ApiUtils.getTextBody(AppSettings.getName2()));
        params.put("departmentNumber", ApiUtils.getTextBody(AppSettings.getDepartmentNumber2()));
        params.put("departmentName", ApiUtils.getTextBody(AppSettings.getDepartmentName2()));
        params.put("type", ApiUtils.getTextBody(type));
        params.put("startTime", ApiUtils.getTextBody(startTime));
        params.put("endTime", ApiUtils.getTextBody(endTime));
        params.put("startCheckinPlanNumber", ApiUtils.getTextBody(startCheckinPlanNumber));
        params.put("endCheckinPlanNumber", ApiUtils.getTextBody(endCheckinPlanNumber));
        params.put("leaveHour", ApiUtils.getTextBody(leaveHour));
        params.put("remark", ApiUtils.getTextBody(remark));
        params.put("checkBy", ApiUtils.getTextBody(checkBy));
        params.put("checkByNumber", ApiUtils.getTextBody(checkByNumber));
        // dataNumber is only sent when it is set
        if (StringUtils.isNotEmpty(dataNumber))
            params.put("dataNumber", ApiUtils.getTextBody(dataNumber));
    }
}
