/*
 * Fetches outbound delivery orders for the current company and hands them to the list screen.
 * loadOrders shows a loading dialog and issues an asynchronous queryDeliveryList request. It
 * dismisses the dialog in both the success and the failure callback before forwarding either the
 * order list or the error text to OutWareHouseView.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.out;

import androidx.fragment.app.Fragment;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.net.dto.OutOrderDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class OutWareHousePresenter extends BasePresenter {
    public OutWareHousePresenter(Fragment fragment) {
        super(fragment);
    }


    public void loadOrders() {
        LoadDialog.showWithMessage(getFragment().getActivity(), "正在加载数据");
        String companyId = AppSettings.getCompanyId2();
        // Every call sends the same fixed arguments after the company id, so only the company id
        // can change between loads.
        API.of(HttpService.class).queryDeliveryList(companyId, 2, 0, 1000)
                .enqueue(new SimpleCallback<OutOrderDTO>() {
                    @Override
                    public void onSuccess(OutOrderDTO data) {
                        LoadDialog.dismissInstance();
                        ((OutWareHouseView) getView()).showOrders(data.getOutOrderBeans());
                    }

                    @Override
                    public void onFailed(String msg) {
                        LoadDialog.dismissInstance();
                        ((OutWareHouseView) getView()).showMessage(msg);
                    }
                });
    }
}
