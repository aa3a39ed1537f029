/*
 * Loads the company's stock-count sheets for StockView and shows a loading dialog while the
 * request is in flight.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.net.dto.GoodsrepertoryCheckDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class StockPresenter extends BasePresenter<StockView> {
    public StockPresenter(Activity activity) {
        super(activity);
    }

    public void loadCheckList() {
        // The dialog appears before the request is queued. Both callbacks dismiss it before
        // reporting, so neither outcome leaves it open.
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        // The company id comes from AppSettings.getCompanyId2(). The call is queued
        // asynchronously, so this method returns at once.
        API.of(HttpService.class)
                .queryGoodsRepertoryCheck(AppSettings.getCompanyId2())
                .enqueue(new SimpleCallback<GoodsrepertoryCheckDTO>() {
                    @Override
                    public void onSuccess(GoodsrepertoryCheckDTO dto) {
                        LoadDialog.dismissInstance();
                        // The sheet list may be null. In that case StockActivity.showCheckList
                        // leaves its cache empty.
                        getView().showCheckList(dto.getGoodsrepertoryCheckBeanList());
                    }

                    @Override
                    public void onFailed(String res) {
                        LoadDialog.dismissInstance();
                        getView().showMessage(res);
                    }
                });
    }
}
