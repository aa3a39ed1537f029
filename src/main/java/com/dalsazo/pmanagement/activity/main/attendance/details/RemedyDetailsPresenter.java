/*
 * Presenter for the remedy details screen: it loads one remedy record by id and submits an
 * approval decision for it, both through HttpService calls scoped to AppSettings.getCompanyId2().
 * Results go back to the view, cast to RemedyDetailsView, as onRemedyDetailsLoaded,
 * onOperationSuccess or showError. setApprovalInfo must run before submitApproval, which reads the
 * three stored fields; only submitApproval shows and dismisses a loading dialog.
 */
package com.dalsazo.pmanagement.activity.main.attendance.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.CheckinDetailDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class RemedyDetailsPresenter extends BasePresenter {
    /**
     * Decision parameters stored by setApprovalInfo for submitApproval; they stay null until it is
     * called.
     */
    private String dataNumber;
    private String isAgree;
    private String reason;

    public RemedyDetailsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Overwrites all three values at once without validation, so a later call replaces an earlier
     * decision entirely.
     */
    public void setApprovalInfo(String dataNumber, String isAgree, String reason) {
        this.dataNumber = dataNumber;
        this.isAgree = isAgree;
        this.reason = reason;
    }

    /**
     * Requests the remedy record and passes only data.getDetailBean() to the view; no loading
     * dialog is shown, so failures surface only through showError.
     */
    public void loadRemedyDetails(String id) {
        API.of(HttpService.class)
                .queryCheckInRemedyDetails(AppSettings.getCompanyId2(), id)
                .enqueue(new SimpleCallback<CheckinDetailDTO>() {
                    @Override
                    public void onSuccess(CheckinDetailDTO data) {
                        ((RemedyDetailsView) RemedyDetailsPresenter.this.getView()).onRemedyDetailsLoaded(data.getDetailBean());
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        ((RemedyDetailsView) RemedyDetailsPresenter.this.getView()).showError(errorMessage);
                    }
                });
    }

    /**
     * Builds a map of named text parts from the stored fields and posts it with
     * updateCheckInRemedy.
     */
    public void submitApproval() {
        LoadingDialog.showLoading(getActivity(), "正在提交");
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("dataNumber", ApiUtils.getTextBody(dataNumber));
        bodyMap.put("isAgree", ApiUtils.getTextBody(isAgree));
        // An empty or null reason is left out of the map instead of being sent as a blank part.
        if (StringUtils.isNotEmpty(reason)) {
            bodyMap.put("reason", ApiUtils.getTextBody(reason));
        }
        API.of(HttpService.class)
                .updateCheckInRemedy(AppSettings.getCompanyId2(), bodyMap)
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO data) {
                        // The dialog is closed in both callbacks before the view is told, so it
                        // never stays open after the request ends.
                        LoadingDialog.dismissLoading();
                        ((RemedyDetailsView) RemedyDetailsPresenter.this.getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        LoadingDialog.dismissLoading();
                        ((RemedyDetailsView) RemedyDetailsPresenter.this.getView()).showError(errorMessage);
                    }
                });
    }
}
