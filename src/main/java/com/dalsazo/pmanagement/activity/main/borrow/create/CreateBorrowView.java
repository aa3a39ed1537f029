/*
 * Callbacks that CreateBorrowActivity implements to receive a finished submit and the classify,
 * warehouse and asset lists, which it forwards to its asset chooser.
 */
package com.dalsazo.pmanagement.activity.main.borrow.create;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.AssetsBean;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;

import java.util.List;

public interface CreateBorrowView extends BaseView {

    void onSubmitSuccess();

    void showClassifies(List<ClassifyBean> classifies);

    void showWarehouses(List<WarehouseBean> warehouses);

    void showAssets(List<AssetsBean> assets);

}
