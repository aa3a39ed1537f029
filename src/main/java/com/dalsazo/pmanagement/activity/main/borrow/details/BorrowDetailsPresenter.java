/*
 * Runs the network calls behind the borrow details screen for the stored company id. Each method
 * enqueues one request and forwards the outcome to the attached BorrowDetailsView, casting
 * getView() to that interface. Success goes to onBorrowLoaded or onOperationSuccess, and failure
 * always goes to showError.
 */
package com.dalsazo.pmanagement.activity.main.borrow.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.AssetsBorrowSingleDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class BorrowDetailsPresenter extends BasePresenter {

    public BorrowDetailsPresenter(Activity context) {
        super(context);
    }

    /**
     * On success the response body is ignored; only the fact of success reaches the view.
     */
    public void approveBorrow(String borrowNumber) {
        API.of(HttpService.class)
                .checkAssetsBorrow(AppSettings.getCompanyId2(), borrowNumber)
                .enqueue(new SimpleCallback<AssetsBorrowSingleDTO>() {
                    @Override
                    public void onSuccess(AssetsBorrowSingleDTO dto) {
                        ((BorrowDetailsView) BorrowDetailsPresenter.this.getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        ((BorrowDetailsView) BorrowDetailsPresenter.this.getView()).showError(message);
                    }
                });
    }

    /**
     * Uses the same success callback as approveBorrow, so the view cannot tell which operation
     * finished.
     */
    public void deleteBorrow(String borrowNumber) {
        API.of(HttpService.class)
                .deleteAssetsBorrow(AppSettings.getCompanyId2(), borrowNumber)
                .enqueue(new SimpleCallback<AssetsBorrowSingleDTO>() {
                    @Override
                    public void onSuccess(AssetsBorrowSingleDTO dto) {
                        ((BorrowDetailsView) BorrowDetailsPresenter.this.getView()).onOperationSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        ((BorrowDetailsView) BorrowDetailsPresenter.this.getView()).showError(message);
                    }
                });
    }

    /**
     * Forwards the record from the response unchecked; the activity ignores a null record.
     */
    public void loadBorrowDetails(String borrowNumber) {
        API.of(HttpService.class)
                .queryAssetsBorrowDetails(AppSettings.getCompanyId2(), borrowNumber)
                .enqueue(new SimpleCallback<AssetsBorrowSingleDTO>() {
                    @Override
                    public void onSuccess(AssetsBorrowSingleDTO dto) {
                        ((BorrowDetailsView) BorrowDetailsPresenter.this.getView()).onBorrowLoaded(dto.getAssetsBorrowBean());
                    }

                    @Override
                    public void onFailed(String message) {
                        ((BorrowDetailsView) BorrowDetailsPresenter.this.getView()).showError(message);
                    }
                });
    }
}
