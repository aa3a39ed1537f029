/*
 * Loads contacts and submits work-order assignments for AllocationActivity. loadContacts fetches
 * the contacts under a parent id and sends them to showContacts, or a failure message to
 * showToast. Assignment takes two calls in order. setAllocationData stores the order number,
 * priority and worker. confirmAllocation then builds a map of text request bodies from these
 * values, plus the company id and operator name from AppSettings, and enqueues AssigneWorker. The
 * loading dialog is shown and dismissed through ThreadUtils' handler, and the view is told of
 * success or shown the failure message.
 */
package com.dalsazo.pmanagement.activity.main.dispatch.allocation;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.net.dto.CompanyOGDTO;
import com.dalsazo.pmanagement.net.dto.WorkDetailsBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AllocationPresenter extends BasePresenter {

    /**
     * These three fields are set only by setAllocationData. If worker is still null when
     * confirmAllocation runs, fillRequestParams throws NullPointerException.
     */
    private String dataNumber;
    private String priority;
    private CommonPersonBean worker;

    public AllocationPresenter(Activity activity) {
        super(activity);
    }

    /**
     * 后台加载通讯录
     */
    private void fetchContacts(String parentId) {
        // Unlike submitAllocation, this request shows no loading dialog.
        API.of(HttpService.class).queryContactsList(AppSettings.getCompanyId2(), parentId)
                .enqueue(new SimpleCallback<CompanyOGDTO>() {
                    @Override
                    public void onSuccess(CompanyOGDTO data) {
                        List<CompanyOGBean> list = data.getCompanyOGBeanList();
                        ((AllocationView) AllocationPresenter.this.getView()).showContacts(list);
                    }

                    @Override
                    public void onFailed(String message) {
                        ((AllocationView) AllocationPresenter.this.getView()).showToast(message);
                    }
                });
    }

    /**
     * 派单  需要的参数
     */
    private void fillRequestParams(Map<String, RequestBody> params) {
        // Every value is wrapped by ApiUtils.getTextBody. companyId and operator come from
        // AppSettings; the other four come from setAllocationData.
        params.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2())); //单位ID
        params.put("dataNumber", ApiUtils.getTextBody(dataNumber)); //工单流水号
        params.put("workerNumber", ApiUtils.getTextBody(worker.getWorkerNumber())); //受派人员工号
        params.put("workerName", ApiUtils.getTextBody(worker.getName())); //受派人员姓名
        params.put("operator", ApiUtils.getTextBody(AppSettings.getName2())); //操作人
        params.put("priority", ApiUtils.getTextBody(priority));
    }

    private void submitAllocation() {
        // Showing is posted through ThreadUtils' handler, and dismissing is posted the same way in
        // both callbacks, so the dialog closes on success and on failure alike.
        ThreadUtils.getHandler().post(() -> {
            LoadingDialog.showLoading(getActivity(), "正在派单");
        });
        HashMap<String, RequestBody> params = new HashMap<>();
        fillRequestParams(params);
        // The company id goes both as a call argument and as the companyId entry in params.
        API.of(HttpService.class).AssigneWorker(AppSettings.getCompanyId2(), params)
                .enqueue(new SimpleCallback<WorkDetailsBeanDTO>() {
                    @Override
                    public void onSuccess(WorkDetailsBeanDTO data) {
                        ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                        ((AllocationView) AllocationPresenter.this.getView()).onAllocationSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                        ((AllocationView) AllocationPresenter.this.getView()).showToast(message);
                    }
                });
    }

    /**
     * 设置派单参数，在选完通讯录之后
     */
    public void setAllocationData(String dataNumber, String priority, CommonPersonBean worker) {
        // The values persist until the next call, so a second confirm without a new call resends
        // the same assignment.
        this.dataNumber = dataNumber;
        this.priority = priority;
        this.worker = worker;
    }

    /**
     * 从后台加载通讯录
     */
    public void loadContacts(String parentId) {
        fetchContacts(parentId);
    }

    public void confirmAllocation() {
        submitAllocation();
    }

}
