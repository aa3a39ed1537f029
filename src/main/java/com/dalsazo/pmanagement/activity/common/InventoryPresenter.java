/*
 * Fetches the warehouse list for the current company id asynchronously. It hands the result or an
 * error message to its view, cast to InventoryView.
 */
package com.dalsazo.pmanagement.activity.common;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.WarehouseDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

public class InventoryPresenter extends BasePresenter {

    public InventoryPresenter(Activity activity) {
        super(activity);
    }

    public void loadWarehouses() {
        API.of(HttpService.class).queryWareHouse(AppSettings.getCompanyId2())
                .enqueue(new SimpleCallback<WarehouseDTO>() {
                    // The cast requires the activity given to the constructor to implement
                    // InventoryView, as InventoryActivity does.
                    @Override
                    public void onSuccess(WarehouseDTO warehouseDTO) {
                        ((InventoryView) getView()).showWarehouses(warehouseDTO.getWarehouseBeanList());
                    }

                    // Failures reach the view as a message string, and InventoryActivity shows it
                    // as a toast.
                    @Override
                    public void onFailed(String msg) {
                        ((InventoryView) getView()).showError(msg);
                    }
                });
    }
}
