/*
 * Fetches patrol records for the PatrolView. It shows a loading dialog, queries by the stored
 * company id and the complete flag, and hands the record list or the failure message to the view.
 */
package com.dalsazo.pmanagement.activity.main.patrol;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;
import com.dalsazo.pmanagement.net.dto.PatrolRecordBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class PatrolPresenter extends BasePresenter {

    public PatrolPresenter(Activity view) {
        super(view);
    }

    private void requestRecords(boolean complete) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        API.of(HttpService.class).queryPatrolRecordList(AppSettings.getCompanyId2(),
                complete).enqueue(new SimpleCallback<PatrolRecordBeanDTO>() {
            @Override
            public void onSuccess(PatrolRecordBeanDTO dto) {
                List<PatrolRecordBean> patrolRecordBeans = dto.getPatrolRecordBeanList();

                // The view is checked for null before each callback. On success the records are
                // shown before the dialog is dismissed, while on failure the dialog goes first.
                if (getView() != null) {
                    ((PatrolView) getView()).showPatrolRecords(patrolRecordBeans);
                }

                LoadDialog.dismissInstance();
            }

            @Override
            public void onFailed(String message) {
                LoadDialog.dismissInstance();
                if (getView() != null) {
                    ((PatrolView) getView()).showError(message);
                }
            }
        });
    }

    /**
     * Public entry point that passes complete straight through to the query.
     */
    public void loadRecords(boolean complete) {
        requestRecords(complete);
    }

}
