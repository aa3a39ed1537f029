/*
 * Sends the work-order requests for the details screen and reports results to the attached
 * WorkDetailsView. loadDetails fetches one order by number and hands its WorkBean to showWorkBean.
 * submitFinish and submitBackOff post the number, operator and optional remark stored by
 * setParams, and show a loading dialog until the call answers. Both submit paths share
 * fillRequestParams and the same success and failure handling, so setParams must run before either
 * submit call.
 */
package com.dalsazo.pmanagement.activity.main.workoder.details;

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

public class WorkDetailsPresenter extends BasePresenter {

    /**
     * Order number and remark read by fillRequestParams; both stay null until setParams is called.
     */
    private String workNumber;
    private String remark;

    public WorkDetailsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Sends the BackOffWorker request for the stored order. On either outcome the loading dialog
     * is dismissed through the same handler it was shown on, then the view is told to close or
     * show the message.
     */
    public void submitBackOff() {
        ThreadUtils.getHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在提交"));
        HashMap<String, RequestBody> body = new HashMap<>();
        fillRequestParams(body);
        API.of(HttpService.class).BackOffWorker(AppSettings.getCompanyId2(), body).enqueue(new SimpleCallback<WorkDetailsBeanDTO>() {
            @Override
            public void onSuccess(WorkDetailsBeanDTO bean) {
                ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                ((WorkDetailsView) getView()).onSubmitSuccess();
            }

            @Override
            public void onFailed(String msg) {
                ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                ((WorkDetailsView) getView()).showError(msg);
            }
        });
    }

    /**
     * Same flow as submitBackOff, but it calls finishWorker. On success the view toasts and
     * finishes the activity.
     */
    public void submitFinish() {
        ThreadUtils.getHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在提交"));
        HashMap<String, RequestBody> body = new HashMap<>();
        fillRequestParams(body);
        API.of(HttpService.class).finishWorker(AppSettings.getCompanyId2(), body).enqueue(new SimpleCallback<WorkDetailsBeanDTO>() {
            @Override
            public void onSuccess(WorkDetailsBeanDTO bean) {
                ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                ((WorkDetailsView) getView()).onSubmitSuccess();
            }

            @Override
            public void onFailed(String msg) {
                ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                ((WorkDetailsView) getView()).showError(msg);
            }
        });
    }

    /**
     * Builds the text parts of the request: company id and operator come from AppSettings, and the
     * number comes from setParams. The remark is put only when it is non-empty, so a null or empty
     * remark sends no remark field at all.
     */
    private void fillRequestParams(Map<String, RequestBody> body) {
        body.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        body.put("dataNumber", ApiUtils.getTextBody(workNumber));
        body.put("operator", ApiUtils.getTextBody(AppSettings.getName2()));
        if (!TextUtils.isEmpty(remark)) {
            body.put("remark", ApiUtils.getTextBody(remark));
        }
    }

    public void setParams(String number, String remark) {
        this.workNumber = number;
        this.remark = remark;
    }

    /**
     * Uses the number passed in, not the field set by setParams. On success only the WorkBean part
     * of the response reaches the view.
     */
    public void loadDetails(String workNumber) {
        API.of(HttpService.class).queryWorkerDetails(AppSettings.getCompanyId2(), workNumber).enqueue(new SimpleCallback<WorkDetailsBeanDTO>() {
            @Override
            public void onSuccess(WorkDetailsBeanDTO bean) {
                WorkBean workData = bean.getWorkBean();
                ((WorkDetailsView) getView()).showWorkBean(workData);
            }

            @Override
            public void onFailed(String msg) {
                ((WorkDetailsView) getView()).showError(msg);
            }
        });
    }

}
