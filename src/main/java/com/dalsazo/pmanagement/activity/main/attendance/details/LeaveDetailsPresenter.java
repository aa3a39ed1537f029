/*
 * Presenter for the leave details screen: it loads one leave record by id, deletes it, or submits
 * an approval decision, each through an HttpService call scoped to AppSettings.getCompanyId2().
 * Results go back to the attached view, cast to LeaveDetailsView, as onLeaveDetailsLoaded,
 * onOperationSuccess or showError. An approval is a two-step protocol: setApprovalInfo must store
 * the decision before submitApproval reads it. Delete and approval show a loading dialog and
 * dismiss it in both callbacks, while loading details shows none.
 */
package com.dalsazo.pmanagement.activity.main.attendance.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.CheckinLeaveDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LeaveDetailsPresenter extends BasePresenter {
    /**
     * Approval parameters stored by setApprovalInfo and read only by submitApproval; each stays
     * null until setApprovalInfo runs.
     */
    private String dataNumber;
    private String isAgree;
    private String reason;

    public LeaveDetailsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Deletes the leave record with this id and reports the result through onOperationSuccess or
     * showError.
     */
    public void deleteLeave(String id) {
        LoadingDialog.showLoading(getActivity(), "正在删除");
        API.of(HttpService.class)
                .deleteCheckInLeave(AppSettings.getCompanyId2(), id)
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO data) {
                        // Dismissed before notifying the view in both branches, so the dialog
                        // closes whatever the outcome.
                        LoadingDialog.dismissLoading();
                        ((LeaveDetailsView) LeaveDetailsPresenter.this.getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        LoadingDialog.dismissLoading();
                        ((LeaveDetailsView) LeaveDetailsPresenter.this.getView()).showError(errorMessage);
                    }
                });
    }

    /**
     * Stores the values without checking them; each call replaces all three fields, including
     * setting reason to null or empty.
     */
    public void setApprovalInfo(String dataNumber, String isAgree, String reason) {
        this.dataNumber = dataNumber;
        this.isAgree = isAgree;
        this.reason = reason;
    }

    /**
     * Fetches one leave record and hands only its getLeaveBean() part to the view; no dialog is
     * shown for this request.
     */
    public void loadLeaveDetails(String id) {
        API.of(HttpService.class)
                .queryCheckInLeaveDetails(AppSettings.getCompanyId2(), id)
                .enqueue(new SimpleCallback<CheckinLeaveDTO>() {
                    @Override
                    public void onSuccess(CheckinLeaveDTO data) {
                        ((LeaveDetailsView) LeaveDetailsPresenter.this.getView()).onLeaveDetailsLoaded(data.getLeaveBean());
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        ((LeaveDetailsView) LeaveDetailsPresenter.this.getView()).showError(errorMessage);
                    }
                });
    }

    /**
     * Sends the stored approval fields as named request-body parts; the values are whatever
     * setApprovalInfo last stored.
     */
    public void submitApproval() {
        LoadingDialog.showLoading(getActivity(), "正在提交");
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("dataNumber", ApiUtils.getTextBody(dataNumber));
        bodyMap.put("isAgree", ApiUtils.getTextBody(isAgree));
        // The reason part is only added when it is non-empty, so an approval without a reason
        // omits the key rather than sending an empty value.
        if (StringUtils.isNotEmpty(reason)) {
            bodyMap.put("reason", ApiUtils.getTextBody(reason));
        }
        API.of(HttpService.class)
                .updateCheckInLeave(AppSettings.getCompanyId2(), bodyMap)
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO data) {
                        LoadingDialog.dismissLoading();
                        ((LeaveDetailsView) LeaveDetailsPresenter.this.getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        LoadingDialog.dismissLoading();
                        ((LeaveDetailsView) LeaveDetailsPresenter.this.getView()).showError(errorMessage);
                    }
                });
    }
}
