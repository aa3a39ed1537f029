/*
 * Looks up the check items that match one scanned code within a given check and warehouse.
 * queryItems shows a loading dialog and sends the request asynchronously. On either outcome it
 * dismisses the dialog, then passes the item list or the error message to the attached
 * AssetsScanView.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.scan;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.net.dto.AssetsCheckItemDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class AssetsScanPresenter extends BasePresenter {
    public AssetsScanPresenter(Activity activity) {
        super(activity);
    }

    public void queryItems(String checkNumber, String warehouseNumber, String code) {
        LoadDialog.show(getActivity(), "正在加载数据");
        // This is the same service call the details screen uses, here also narrowed by warehouse
        // number and scanned code; the view keeps only the first result.
        API.of(HttpService.class).queryAssetsCheckItem(AppSettings.getCompanyId2(), checkNumber, warehouseNumber, code)
                .enqueue(new SimpleCallback<AssetsCheckItemDTO>() {
            @Override
            public void onSuccess(AssetsCheckItemDTO data) {
                LoadDialog.dismiss();
                ((AssetsScanView) AssetsScanPresenter.this.getView()).showItems(data.getCheckItemBeanList());
            }

            @Override
            public void onFailed(String msg) {
                LoadDialog.dismiss();
                ((AssetsScanView) AssetsScanPresenter.this.getView()).showError(msg);
            }
        });
    }
}
