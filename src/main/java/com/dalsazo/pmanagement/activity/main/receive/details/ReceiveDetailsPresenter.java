/*
 * Sends three calls for one outgoing order, each keyed by the company id and the order number:
 * approve, delete and fetch details. Approve and delete report success through onOperationSuccess,
 * fetch passes the order to showOrderDetails, and every failure goes to showError with its
 * message. Results reach the view by casting getView() to ReceiveDetailsView, so the view attached
 * to this presenter has to implement that interface.
 */
package com.dalsazo.pmanagement.activity.main.receive.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.OutOrderSingleDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class  ReceiveDetailsPresenter extends BasePresenter {
    public ReceiveDetailsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * The returned DTO is ignored here and in deleteOutOrder2; only success or failure reaches the
     * view.
     */
    public void     checkOutOrder2(String outNumber){
        API.of(HttpService.class)
                .checkOutOrder(
                        AppSettings.getCompanyId2(), outNumber
                )
                .enqueue(new SimpleCallback<OutOrderSingleDTO>() {
                    @Override
                    public void onSuccess(OutOrderSingleDTO outOrderSingleDTO) {
                        ((ReceiveDetailsView) getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((ReceiveDetailsView) getView()).showError(msg);
                    }
                });
    }

    public void deleteOutOrder2(String outNumber) {
        API.of(HttpService.class)
                .deleteOutOrder(
                        AppSettings.getCompanyId2(), outNumber
                )
                .enqueue(new SimpleCallback<OutOrderSingleDTO>() {
                    @Override
                    public void onSuccess(OutOrderSingleDTO outOrderSingleDTO) {
                       ((ReceiveDetailsView) getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((ReceiveDetailsView) getView()).showError(msg);
                    }
                });
    }

    /**
     * The order inside the DTO is passed on as is. A null order is ignored by the activity's
     * showOrderDetails.
     */
    public void loadOutOrderDetails(String outNumber) {
        API.of(HttpService.class)
                .queryOutOrderDetails(
                        AppSettings.getCompanyId2(), outNumber
                )
                .enqueue(new SimpleCallback<OutOrderSingleDTO>() {
                    @Override
                    public void onSuccess(OutOrderSingleDTO outOrderSingleDTO) {
                        ((ReceiveDetailsView) getView()).showOrderDetails(outOrderSingleDTO.getOutOrderBean() );
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((ReceiveDetailsView) getView()).showError(msg);
                    }
                });
    }
}
