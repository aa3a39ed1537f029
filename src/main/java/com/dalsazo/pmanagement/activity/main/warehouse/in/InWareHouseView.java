/*
 * Callbacks through which InWareHousePresenter hands loaded items, warehouses and a successful
 * inbound submit back to the fragment; failures use the showMessage the view type inherits.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.in;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.SubpurchaseBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;

import java.util.List;

public interface InWareHouseView extends BaseView {
	/**
	 * 获取子采购信息
	 *
	 * @param subpurchaseBeans
	 */
	void onPurchaseItemsLoaded(List<SubpurchaseBean> subpurchaseBeans);

	/**
	 * 入库成功
	 *
	 */
	void onInboundSuccess();

	/**
	 * 获得所有仓库列表
	 * @param warehouseBeans
	 */
	void onWarehousesLoaded(List<WarehouseBean> warehouseBeans);
}
