/*
 * Fetches the dispatch work list for DispatchActivity. requestList forwards to fetchList.
 * fetchList shows a loading dialog and enqueues an asynchronous queryDispatchList call with the
 * company id from AppSettings and the two codes. Both callbacks dismiss the dialog before
 * reporting to the view: the list on success, the message as a toast on failure.
 */
package com.dalsazo.pmanagement.activity.main.dispatch;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.WorkBean;
import com.dalsazo.pmanagement.net.dto.WorkBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class DispatchPresenter extends BasePresenter {

    public DispatchPresenter(Activity activity) {
        super(activity);
    }

    /**
     * 加载工单列表
     */
    private void fetchList(int type, int style) {
        // The dialog is dismissed in both onSuccess and onFailed, so it closes whether the request
        // succeeds or fails.
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        API.of(HttpService.class).queryDispatchList(AppSettings.getCompanyId2(), type, style)
                .enqueue(new SimpleCallback<WorkBeanDTO>() {
                    @Override
                    public void onSuccess(WorkBeanDTO data) {
                        LoadDialog.dismissInstance();
                        // The list is passed on unchecked; the activity treats null and empty
                        // alike.
                        List<WorkBean> list = data.getWorkBeanList();
                        ((DispatchView) DispatchPresenter.this.getView()).showWorkList(list);
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadDialog.dismissInstance();
                        ((DispatchView) DispatchPresenter.this.getView()).showToast(message);
                    }
                });
    }

    /**
     * type is the tab code (0 or 1) and style the filter code (1 or 2), as computed in
     * DispatchActivity.reloadList.
     */
    public void requestList(int type, int style) {
        fetchList(type, style);
    }
}
