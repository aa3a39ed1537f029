/*
 * Loads check records for CheckActivity. requestRecords shows a loading dialog and sends
 * queryCheckRecordList with the company id from AppSettings and the history flag. It then delivers
 * the result to the attached CheckView: on success, the record list goes to onRecordsLoaded; on
 * failure, the message goes to showError.
 */
package com.dalsazo.pmanagement.activity.main.check;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.CheckRecordBean;
import com.dalsazo.pmanagement.net.dto.CheckRecordBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class CheckPresenter extends BasePresenter {
    public CheckPresenter(Activity activity) {
        super(activity);
    }

    private void requestRecords(boolean isHistory) {
        // The dialog is dismissed in both callbacks, so every request that returns closes it.
        LoadDialog.showWithMessage(this.getActivity(), "正在加载数据");
        API.of(HttpService.class)
                .queryCheckRecordList(AppSettings.getCompanyId2(), isHistory)
                .enqueue(new SimpleCallback<CheckRecordBeanDTO>() {
            @Override
            public void onSuccess(CheckRecordBeanDTO checkRecordBeanDTO) {
                // The list is passed on as returned; CheckActivity.renderRecords handles a null or
                // empty list.
                List<CheckRecordBean> records = checkRecordBeanDTO.getCheckRecordBeanList();
                LoadDialog.dismissInstance();
                // When getView() returns null the result is dropped, and only the dialog is
                // closed.
                if (CheckPresenter.this.getView() != null) {
                    ((CheckView) CheckPresenter.this.getView()).onRecordsLoaded(records);
                }
            }

            @Override
            public void onFailed(String msg) {
                LoadDialog.dismissInstance();
                if (CheckPresenter.this.getView() != null) {
                    ((CheckView) CheckPresenter.this.getView()).showError(msg);
                }
            }
        });
    }

    /**
     * This is the public entry point, called by CheckActivity.refresh with the tab's history flag.
     */
    public void loadRecords(boolean isHistory) {
        this.requestRecords(isHistory);
    }
}
