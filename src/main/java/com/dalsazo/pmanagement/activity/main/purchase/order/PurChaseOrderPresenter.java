/*
 * Loads purchase orders for the company id in AppSettings and an optional state, showing a loading
 * dialog for the whole request. The dialog is dismissed on both success and failure before the
 * view is updated. Results go to the view cast as PurChaseOrderView.
 */
package com.dalsazo.pmanagement.activity.main.purchase.order;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.PurChaseBean;
import com.dalsazo.pmanagement.net.dto.PurChaseDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class PurChaseOrderPresenter extends BasePresenter {
    public PurChaseOrderPresenter(Activity context) {
        super(context);
    }

    private void queryPurchases(String state) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        // The last two arguments are always 0 and 50, so every call asks for the same fixed window
        // whatever the state.
        API.of(HttpService.class).queryPurchase(AppSettings.getCompanyId2(), state,0,50).enqueue(new SimpleCallback<PurChaseDTO>() {
            @Override
            public void onSuccess(PurChaseDTO purChaseDTO) {
                // The dialog is dismissed first, so it closes even if updating the view throws.
                LoadDialog.dismissInstance();
                List<PurChaseBean> list = purChaseDTO.getPurChaseBeanList();
                ((PurChaseOrderView) getView())
                        .showPurchases(list);
            }

            @Override
            public void onFailed(String message) {
                LoadDialog.dismissInstance();
                ((PurChaseOrderView) getView())
                        .showError(message);
            }
        });
    }

    public void loadPurchases(String state) {
        queryPurchases(state);
    }
}
