/*
 * Sends the purchase-order requests for approving, deleting and fetching one order, each keyed by
 * the company id from AppSettings and the order number. Each call is asynchronous and hands its
 * result to the attached view, which must be a PurChaseOrderDetailsView, or the casts in the
 * callbacks throw ClassCastException. Approve and delete both end in onOperationSuccess. Detail
 * loading passes the bean it unwraps. Every failure goes to showError, and no loading dialog is
 * shown.
 */
package com.dalsazo.pmanagement.activity.main.purchase.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.PurChaseSingleDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class PurChaseDetailPresenter extends BasePresenter {

    public PurChaseDetailPresenter(Activity context) {
        super(context);
    }

    /**
     * The returned PurChaseSingleDTO is ignored, and success only signals the view.
     */
    public void agreePurchase2(String number){
        API.of(HttpService.class)
                .agreePurchase(AppSettings.getCompanyId2(),number)
                .enqueue(new SimpleCallback<PurChaseSingleDTO>() {
                    @Override
                    public void onSuccess(PurChaseSingleDTO purChaseSingleDTO) {
                        ((PurChaseOrderDetailsView) getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        ((PurChaseOrderDetailsView) getView()).showError(message);
                    }
                });
    }

    /**
     * This has the same success callback as agreePurchase2, so the view cannot tell from the
     * callback alone which operation finished.
     */
    public void deletePurchase2(String number){
        API.of(HttpService.class)
                .deletePurchase(AppSettings.getCompanyId2(),number)
                .enqueue(new SimpleCallback<PurChaseSingleDTO>() {
                    @Override
                    public void onSuccess(PurChaseSingleDTO purChaseSingleDTO) {
                        ((PurChaseOrderDetailsView) getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        ((PurChaseOrderDetailsView) getView()).showError(message);
                    }
                });
    }

    /**
     * On success the bean inside the DTO is handed on unchanged, so whatever getPurChaseBean
     * returns, null included, reaches onOrderLoaded.
     */
    public void loadDetail(String number) {

        API.of(HttpService.class)
                .queryPurchaseDetail(AppSettings.getCompanyId2(),number)
                .enqueue(new SimpleCallback<PurChaseSingleDTO>() {
                    @Override
                    public void onSuccess(PurChaseSingleDTO purChaseDTO) {
                        ((PurChaseOrderDetailsView) getView())
                                .onOrderLoaded(purChaseDTO.getPurChaseBean());
                    }

                    @Override
                    public void onFailed(String message) {
                        ((PurChaseOrderDetailsView) getView()).showError(message);
                    }
                });

    }
}
