/*
 * Fetches the current company's asset checks and hands them to AssetsView. loadCheckList shows a
 * loading dialog and queues the request. On either outcome it dismisses the dialog, then passes
 * the list or the error message to the view.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.net.dto.AssetsCheckDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class AssetsPresenter extends BasePresenter {

    public AssetsPresenter(Activity activity) {
        super(activity);
    }

    //加载盘点列表
    public void loadCheckList() {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        API.of(HttpService.class)
                .queryAssetsCheck(AppSettings.getCompanyId2())
                .enqueue(new SimpleCallback<AssetsCheckDTO>() {
                    @Override
                    public void onSuccess(AssetsCheckDTO dto) {
                        // The dialog is dismissed before the view is called. The view is looked up
                        // through getView when the reply arrives, not when the request starts.
                        LoadDialog.dismissInstance();
                        ((AssetsView) AssetsPresenter.this.getView()).showCheckList(dto.getCheckBeanList());
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadDialog.dismissInstance();
                        ((AssetsView) AssetsPresenter.this.getView()).showMessage(message);
                    }
                });
    }
}
