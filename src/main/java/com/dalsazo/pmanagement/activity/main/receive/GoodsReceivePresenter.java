/*
 * Loads outbound orders for the current company and hands them to the view. queryOrders shows a
 * loading dialog and enqueues the HTTP call with the given state and the fixed arguments 0 and 50.
 * On either outcome it dismisses the dialog, then calls back onOrdersLoaded or showMessage.
 */
package com.dalsazo.pmanagement.activity.main.receive;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.OutOrderBean;
import com.dalsazo.pmanagement.net.dto.OutOrderDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class GoodsReceivePresenter extends BasePresenter {

    public GoodsReceivePresenter(Activity activity) {
        super(activity);
    }

    public void queryOrders(String state) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        API.of(HttpService.class).queryOutOrder(AppSettings.getCompanyId2(), state, 0, 50).enqueue(new SimpleCallback<OutOrderDTO>() {
            @Override
            public void onSuccess(OutOrderDTO data1) {
                LoadDialog.dismissInstance();
                // The list may be null or empty; the activity handles both by showing its
                // placeholder.
                List<OutOrderBean> beans = data1.getOutOrderBeans();
                ((GoodsReceiveView) getView()).onOrdersLoaded(beans);
            }

            @Override
            public void onFailed(String msg) {
                LoadDialog.dismissInstance();
                ((GoodsReceiveView) getView()).showMessage(msg);
            }
        });
    }
}
