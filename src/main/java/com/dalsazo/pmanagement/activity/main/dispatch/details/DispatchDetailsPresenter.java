/*
 * Loads and finishes a dispatch work order over HTTP for DispatchDetailsActivity. loadDetails
 * queries the order and passes its WorkBean to the view. submit sends a finish request built from
 * the number and remark that setDispatchInfo stored, showing a loading dialog while it runs. Each
 * callback checks that a view is still attached before reporting the result or the error message.
 */
package com.dalsazo.pmanagement.activity.main.dispatch.details;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.WorkBean;
import com.dalsazo.pmanagement.net.dto.WorkDetailsBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DispatchDetailsPresenter extends BasePresenter {
    /**
     * Set only by setDispatchInfo and read by addCommonParams, so submit sends whatever was stored
     * last.
     */
    private String dataNumber;
    private String remark;

    public DispatchDetailsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Each value becomes a text request body; the company id and operator name come from
     * AppSettings.
     */
    private void addCommonParams(Map<String, RequestBody> params) {
        params.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        params.put("dataNumber", ApiUtils.getTextBody(dataNumber));
        params.put("operator", ApiUtils.getTextBody(AppSettings.getName2()));
        // The remark part is left out entirely when the remark is null or empty.
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", ApiUtils.getTextBody(remark));
        }
    }

    public void submit() {
        // The loading dialog is shown through the handler from ThreadUtils rather than directly on
        // the calling thread.
        ThreadUtils.getHandler().post(() -> {
            LoadingDialog.showLoading(getActivity(), "正在提交");
        });
        Map<String, RequestBody> params = new HashMap<>();
        addCommonParams(params);
        API.of(HttpService.class).finishWorker(AppSettings.getCompanyId2(), params).enqueue(new SimpleCallback<WorkDetailsBeanDTO>() {
            @Override
            public void onSuccess(WorkDetailsBeanDTO dto) {
                // The dialog is dismissed on both success and failure before the view hears the
                // result.
                ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                // With no view attached the result is dropped.
                if (getView() != null) {
                    ((DispatchDetailsView) getView()).onSubmitSuccess();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                if (getView() != null) {
                    ((DispatchDetailsView) getView()).showError(errMsg);
                }
            }
        });
    }

    public void setDispatchInfo(String dataNumber, String remark) {
        this.dataNumber = dataNumber;
        this.remark = remark;
    }

    /**
     * Unlike submit, this request shows no loading dialog; a failure reaches the view through
     * showError.
     */
    public void loadDetails(String dataNumber) {
        API.of(HttpService.class).queryWorkerDetails(AppSettings.getCompanyId2(), dataNumber).enqueue(new SimpleCallback<WorkDetailsBeanDTO>() {
            @Override
            public void onSuccess(WorkDetailsBeanDTO dto) {
                // A null bean is passed on unchanged, and showWorkDetails then renders nothing.
                WorkBean workBean = dto.getWorkBean();
                if (getView() != null) {
                    ((DispatchDetailsView) getView()).showWorkDetails(workBean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    ((DispatchDetailsView) getView()).showError(errMsg);
                }
            }
        });
    }
}
