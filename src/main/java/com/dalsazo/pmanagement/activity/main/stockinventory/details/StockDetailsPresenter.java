/*
 * Loads the items of one stock check for the details screen and hands them, or the failure
 * message, to StockDetailsView, with a loading dialog shown while the request runs.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.net.dto.GoodsrepertoryCheckItemDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class StockDetailsPresenter extends BasePresenter {
    public StockDetailsPresenter(Activity activity) {
        super(activity);
    }


    public void queryCheckItems(String checkNumber) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        // Only the company id and the check number carry values here. The warehouse, category and
        // state arguments are empty strings, unlike the create presenter's query, which passes all
        // of them through.
        API.of(HttpService.class).queryGoodsCheckItem(AppSettings.getCompanyId2(), checkNumber, "", "", "")
                .enqueue(new SimpleCallback<GoodsrepertoryCheckItemDTO>() {
                    @Override
                    public void onSuccess(GoodsrepertoryCheckItemDTO dto) {
                        // The dialog is dismissed before the view callback in both paths, so it
                        // does not stay up after the result arrives.
                        LoadDialog.dismissInstance();
                        ((StockDetailsView) StockDetailsPresenter.this.getView()).showCheckItems(dto.getCheckItemBeans());
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadDialog.dismissInstance();
                        ((StockDetailsView) StockDetailsPresenter.this.getView()).showError(message);
                    }
                });
    }
}
