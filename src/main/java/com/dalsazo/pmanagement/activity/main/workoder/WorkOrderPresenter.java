/*
 * Requests the work order list for the current company with a given status and user type, and
 * shows a loading dialog meanwhile. loadWorkers is the public entry point and only delegates to
 * fetchWorkers. Both callbacks dismiss the dialog before passing either the list or the error text
 * to WorkOrderView.
 */
package com.dalsazo.pmanagement.activity.main.workoder;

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

public class WorkOrderPresenter extends BasePresenter {


    public WorkOrderPresenter(Activity activity) {
        super(activity);
    }

    /**
     * 请求工单
     */
    private void fetchWorkers(int workerStatus, int userType) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        String companyId = AppSettings.getCompanyId2();
        API.of(HttpService.class).queryWorkerList(companyId, workerStatus, userType).enqueue(new SimpleCallback<WorkBeanDTO>() {
            @Override
            public void onSuccess(WorkBeanDTO data) {
                LoadDialog.dismissInstance();
                // The list is forwarded as returned, null included; WorkOrderActivity treats null
                // the same as an empty result.
                List<WorkBean> beans = data.getWorkBeanList();
                ((WorkOrderView) getView()).showWorkOrders(beans);
            }

            @Override
            public void onFailed(String msg) {
                LoadDialog.dismissInstance();
                ((WorkOrderView) getView()).showMessage(msg);
            }
        });
    }

    public void loadWorkers(int workerStatus, int userType) {
        fetchWorkers(workerStatus, userType);
    }
}
