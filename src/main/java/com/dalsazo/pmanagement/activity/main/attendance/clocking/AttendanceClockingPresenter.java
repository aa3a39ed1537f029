/*
 * Stores the fields of one clock-in and sends them to the HTTP service, along with a separate
 * query for check-in plans, and reports results back through AttendanceClockingView. Callers must
 * call setClockInData before submitClockIn, because submitClockIn builds its request from the
 * stored fields through fillClockInParams. Both requests are asynchronous: SimpleCallback receives
 * the outcome, and it is forwarded to the view by casting getView(). submitClockIn shows a loading
 * dialog before sending and dismisses it on both success and failure.
 */
package com.dalsazo.pmanagement.activity.main.attendance.clocking;

import androidx.fragment.app.Fragment;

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

public class AttendanceClockingPresenter extends BasePresenter {

    /**
     * The clock-in values are written only by setClockInData and read only by fillClockInParams.
     * They persist between submits, so a second submitClockIn without a new setClockInData resends
     * the same values.
     */
    private String checkinPlanNumber;
    private String checkinTime;
    private String checkinIndex;
    private String checkinDay;
    private String checkinType;
    private String checkinMode;
    private String wifiSsid;
    private String checkinLocation;
    private String checkinAddress;

    public AttendanceClockingPresenter(Fragment fragment) {
        super(fragment);
    }

    /**
     * The first six keys are put on every call, even when their value is empty. wifiSsid,
     * checkinLocation and checkinAddress are added only when non-empty, so an empty one is left
     * out of the request rather than sent blank.
     */
    private void fillClockInParams(Map<String, RequestBody> params) {
        params.put("checkinPlanNumber", ApiUtils.getTextBody(checkinPlanNumber));
        params.put("checkinTime", ApiUtils.getTextBody(checkinTime));
        // The checkin index goes out under the key "number" and the day under "day".
        params.put("number", ApiUtils.getTextBody(checkinIndex));
        params.put("day", ApiUtils.getTextBody(checkinDay));
        params.put("checkinType", ApiUtils.getTextBody(checkinType));
        params.put("checkinMode", ApiUtils.getTextBody(checkinMode));
        if (StringUtils.isNotEmpty(wifiSsid)) {
            params.put("wifiSSID", ApiUtils.getTextBody(wifiSsid));
        }
        if (StringUtils.isNotEmpty(checkinLocation)) {
            params.put("checkinLocation", ApiUtils.getTextBody(checkinLocation));
        }
        if (StringUtils.isNotEmpty(checkinAddress)) {
            params.put("checkinAddress", ApiUtils.getTextBody(checkinAddress));
        }
    }

    /**
     * This method only stores the values; nothing is sent until submitClockIn. Each call replaces
     * all nine fields, so an optional value that was filled before and is empty now drops out of
     * the next request.
     */
    public void setClockInData(String checkinPlanNumber, String checkinTime,
                               String checkinIndex, String checkinDay, String checkinType,
                               String checkinMode, String wifiSsid, String checkinLocation, String checkinAddress) {
        this.checkinPlanNumber = checkinPlanNumber;
        this.checkinTime = checkinTime;
        this.checkinIndex = checkinIndex;
        this.checkinDay = checkinDay;
        this.checkinType = checkinType;
        this.checkinMode = checkinMode;
        this.wifiSsid = wifiSsid;
        this.checkinLocation = checkinLocation;
        this.checkinAddress = checkinAddress;
    }

    /**
     * The company id comes from AppSettings.getCompanyId2(). On success the plan list inside the
     * DTO goes to showCheckinPlans; on failure the message goes to showError.
     */
    public void queryCheckinPlans(String start, String end) {
        API.of(HttpService.class)
                .queryCheckInPlanStartEnd(AppSettings.getCompanyId2(), start, end)
                .enqueue(new SimpleCallback<CheckinPlanDTO>() {
                    @Override
                    public void onSuccess(CheckinPlanDTO baseDTO) {
                        ((AttendanceClockingView) getView()).showCheckinPlans(baseDTO.getCheckinPlanBeanList());
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((AttendanceClockingView) getView()).showError(msg);
                    }
                });
    }

    public void submitClockIn() {
        LoadingDialog.showLoading(getFragment().getContext(), "正在提交");
        // A fresh map is built on each submit, so no key from an earlier submit can remain, such
        // as an optional value that is now empty.
        HashMap<String, RequestBody> params = new HashMap<>();
        fillClockInParams(params);
        API.of(HttpService.class)
                .updateClockIn(AppSettings.getCompanyId2(), params)
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO baseDTO) {
                        // The dialog is dismissed before the view is notified, in both branches,
                        // so a failed submit does not leave the loading dialog on screen.
                        LoadingDialog.dismissLoading();
                        ((AttendanceClockingView) getView()).onClockInSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        LoadingDialog.dismissLoading();
                        ((AttendanceClockingView) getView()).showError(msg);
                    }
                });
    }

}
