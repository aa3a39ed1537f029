/*
 * Talks to the server for the outbound detail screen. loadDetails fetches one order's items, and
 * submitOrder posts the out confirmation for the number stored by setOrderNumber. Each call shows
 * a dialog first and dismisses it in both callbacks before forwarding the result or the error
 * message to OutDetailsView. Loading uses LoadDialog and submitting uses LoadingDialog, so each
 * dismissal matches the helper that showed the dialog.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.out.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.OutOrderSingleDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class OutDetailsPresenter extends BasePresenter {

    /**
     * Only set through setOrderNumber; submitOrder sends whatever value it holds, so it stays null
     * until the activity sets it.
     */
    private String orderNumber;

    public OutDetailsPresenter(Activity activity) {
        super(activity);
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void loadDetails(String outNumber) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        // The outbound number is sent as given, and the single OutOrderBean in the response is
        // handed to the view, which skips a null one.
        API.of(HttpService.class).queryPurchaseItemDetails(AppSettings.getCompanyId2(), outNumber)
                .enqueue(new SimpleCallback<OutOrderSingleDTO>() {
                    @Override
                    public void onSuccess(OutOrderSingleDTO data) {
                        LoadDialog.dismissInstance();
                        ((OutDetailsView) getView()).showOrderDetails(data.getOutOrderBean());
                    }

                    @Override
                    public void onFailed(String msg) {
                        LoadDialog.dismissInstance();
                        ((OutDetailsView) getView()).showMessage(msg);
                    }
                });
    }

    public void submitOrder() {
        LoadingDialog.showLoading(getActivity(), "正在提交");

        // The number travels as a RequestBody built by ApiUtils.getTextBody under the key
        // "outNumber", while the company id is passed separately.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("outNumber", ApiUtils.getTextBody(orderNumber));

        API.of(HttpService.class).updateDeliveryOutOrder(AppSettings.getCompanyId2(), params)
                .enqueue(new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO data) {
                        // On success only the indicator is closed and the view is told; the
                        // response body is not inspected.
                        LoadingDialog.dismissLoading();
                        ((OutDetailsView) getView()).showOutSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        LoadingDialog.dismissLoading();
                        ((OutDetailsView) getView()).showMessage(msg);
                    }
                });
    }

}
