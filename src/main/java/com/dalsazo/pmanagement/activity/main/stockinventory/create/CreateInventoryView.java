/*
 * Callbacks that StockCreatePresenter uses to hand classes, sheet rows, and save and finish
 * results to the counting screen.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory.create;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckItemBean;

import java.util.List;

public interface CreateInventoryView extends BaseView {

    void showClassify(List<ClassifyBean> classify);

    void showCheckItems(List<GoodsrepertoryCheckItemBean> checkItems);

    void onCheckCompleted();

    /**
     * Receives the sheet number the server returns after one row is saved.
     */
    void onSaveSuccess(String checkNumber);
}
