/*
 * Fetches a patrol record's details for the details screen and posts its completed points to the
 * server. Both loadDetails and submit go through HttpService and report back through
 * PatrolDetailsView callbacks. submit relies on setSubmitData having stored the record number and
 * point list first. It sends a map of text form parts: the company id, the record number, and for
 * each point its description, dataNumber and deal time. A loading dialog is shown and dismissed on
 * the main thread around the request.
 */
package com.dalsazo.pmanagement.activity.main.patrol.details;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;
import com.dalsazo.pmanagement.entity.PatrolRecordPointBean;
import com.dalsazo.pmanagement.net.dto.PatrolDetailsBeanDTO;
import com.dalsazo.pmanagement.net.dto.PatrolRecordBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PatrolDetailsPresenter extends BasePresenter {

    /**
     * Holds the patrol record number given to setSubmitData, sent as the top-level "dataNumber"
     * field.
     */
    private int dataNumber;
    private List<PatrolRecordPointBean> recordPoints;

    public PatrolDetailsPresenter(Activity activity) {
        super(activity);
    }


    /**
     * 设置提交的参数
     */
    private void fillSubmitParams(Map<String, RequestBody> paramsMap) {
        // The company id goes into the form and is also passed as a separate argument of the
        // request.
        paramsMap.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        paramsMap.put("dataNumber", ApiUtils.getTextBody(String.valueOf(dataNumber)));

        //填充巡逻点
        for (int i = 0; i < recordPoints.size(); i++) {
            PatrolRecordPointBean point = recordPoints.get(i);
            String description = point.getDescription();
            // An empty or null description is left out, so the server gets no description key for
            // that index.
            if (!TextUtils.isEmpty(description)) {
                paramsMap.put("recordPointList[" + i + "].description", ApiUtils.getTextBody(description));
            }
            paramsMap.put("recordPointList[" + i + "].dataNumber", ApiUtils.getTextBody(String.valueOf(point.getDataNumber())));
            paramsMap.put("recordPointList[" + i + "].dealTime", ApiUtils.getTextBody(String.valueOf(point.getDealTime())));
        }
    }

    /**
     * 提交巡逻
     */
    private void submitRecord() {
        //提示耗时操作
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在提交"));

        // A new map is built for each submit, filled from whatever setSubmitData last stored.
        Map<String, RequestBody> paramsMap = new HashMap<>();
        fillSubmitParams(paramsMap);

        //发起网络请求
        API.of(HttpService.class)
                .submitPatrolRecord(AppSettings.getCompanyId2(), paramsMap)
                .enqueue(new SimpleCallback<PatrolRecordBeanDTO>() {
            @Override
            public void onSuccess(PatrolRecordBeanDTO data) {
                // The dialog is dismissed on the main thread in both outcomes before the view is
                // notified.
                ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                ((PatrolDetailsView) getView()).onSubmitSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                ((PatrolDetailsView) getView()).showError(errorMsg);
            }
        });
    }

    /**
     * 初始化提交参数
     */
    public void setSubmitData(int dataNumber, List<PatrolRecordPointBean> recordPoints) {
        this.dataNumber = dataNumber;
        this.recordPoints = recordPoints;
    }

    /**
     * 加载巡逻信息
     */
    public void loadDetails(int patrolNumber) {
        // patrolNumber is the patrol record number.
        String companyId = AppSettings.getCompanyId2();

        API.of(HttpService.class)
                .queryPatrolRecordDetails(companyId, patrolNumber) //查询指定巡逻的详情
                .enqueue(new SimpleCallback<PatrolDetailsBeanDTO>() {
                    @Override
                    public void onSuccess(PatrolDetailsBeanDTO data) {
                        // The record is passed on unchanged; a null record reaches showRecord,
                        // which then does nothing.
                        PatrolRecordBean patrolRecord = data.getPatrolRecordBean();
                        ((PatrolDetailsView) getView()).showRecord(patrolRecord);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ((PatrolDetailsView) getView()).showError(errorMsg);
                    }
                });
    }

    /**
     * 提交
     */
    public void submit() {
        // Uses the number and points stored by the latest setSubmitData call.
        submitRecord();
    }
}
