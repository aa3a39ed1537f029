/*
 * Loads all line items of one inventory check for the details screen. queryItems shows a loading
 * dialog and sends the request asynchronously. On either outcome it dismisses the dialog, then
 * hands the item list or the error message to the attached AssetsDetailsView.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.net.dto.AssetsCheckItemDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class AssetsDetailsPresenter extends BasePresenter {
    public AssetsDetailsPresenter(Activity activity) {
        super(activity);
    }


    public void queryItems(String checkNumber) {
        LoadDialog.show(getActivity(), "正在加载数据");
        // The warehouse and scanned-code arguments are null, so the request is narrowed only by
        // company id and check number.
        API.of(HttpService.class).queryAssetsCheckItem(AppSettings.getCompanyId2(), checkNumber, null,null)
                .enqueue(new SimpleCallback<AssetsCheckItemDTO>() {
            @Override
            public void onSuccess(AssetsCheckItemDTO data) {
                // Dismissing before the view callback closes the dialog on both paths before the
                // screen reacts.
                LoadDialog.dismiss();
                ((AssetsDetailsView) AssetsDetailsPresenter.this.getView()).showItems(data.getCheckItemBeanList());
            }

            @Override
            public void onFailed(String msg) {
                LoadDialog.dismiss();
                ((AssetsDetailsView) AssetsDetailsPresenter.this.getView()).showError(msg);
            }
        });
    }
}
