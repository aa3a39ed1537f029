/*
 * This is the callback the presenter uses to deliver fetched warehouses to the screen.
 */
package com.dalsazo.pmanagement.activity.common;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.WarehouseBean;

import java.util.List;

public interface InventoryView extends BaseView {
    void showWarehouses(List<WarehouseBean> warehouses);
}
