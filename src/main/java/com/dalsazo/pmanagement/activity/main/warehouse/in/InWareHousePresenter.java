/*
 * Loads the purchase items and warehouses for the inbound fragment and submits the inbound
 * request, returning each result through InWareHouseView. setParams must be called before
 * submitInbound, since buildParams reads the stored warehouse number, input type and list. Every
 * request passes the company id from AppSettings, and each failure is handed to showMessage.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.in;

import androidx.fragment.app.Fragment;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.SubpurchaseBean;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.SubpurchaseListDTO;
import com.dalsazo.pmanagement.net.dto.WarehouseDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class InWareHousePresenter extends BasePresenter {

	private String warehouseNumber;
	private String inputType;
	private List<SubpurchaseBean> subpurchaseList;

	public InWareHousePresenter(Fragment fragment) {
		super(fragment);
	}


	private void buildParams(Map<String, RequestBody> paramsMap) {
		paramsMap.put("warehouseNumber", ApiUtils.getTextBody(warehouseNumber));
		paramsMap.put("inputType", ApiUtils.getTextBody(inputType));
		// Part names carry each item's index in the stored list, and unchecked items are skipped,
		// so indexes can have gaps; e.g. checked rows 0 and 2 give subpurchaseList[0] and
		// subpurchaseList[2].
		String subpair = "subpurchaseList[";
		for (int i = 0; i < subpurchaseList.size(); i++) {
			SubpurchaseBean purchaseBean = subpurchaseList.get(i);
			if (purchaseBean.isGoodChecked()) {
				paramsMap.put(subpair + i + "].subPurchaseNumber", ApiUtils.getTextBody(purchaseBean.getSubPurchaseNumber()));
				paramsMap.put(subpair + i + "].purchaseNumber", ApiUtils.getTextBody(purchaseBean.getPurchaseNumber()));
				paramsMap.put(subpair + i + "].purchaseItem.dataNumber", ApiUtils.getTextBody(String.valueOf(purchaseBean.getPurchaseItem().getDataNumber())));
			}
		}
	}

	/**
	 * Stores the list by reference, so changes made to it before submitInbound reach the request.
	 */
	public void setParams(String warehouseNumber, String inputType, List<SubpurchaseBean> subpurchaseList) {
		this.warehouseNumber = warehouseNumber;
		this.inputType = inputType;
		this.subpurchaseList = subpurchaseList;
	}

	public void queryPurchaseItems() {
		API.of(HttpService.class).queryPurchaseItem(AppSettings.getCompanyId2(), 1, 0, 10000).enqueue(new SimpleCallback<SubpurchaseListDTO>() {
			@Override
			public void onSuccess(SubpurchaseListDTO baseDTO) {
				((InWareHouseView) getBaseView()).onPurchaseItemsLoaded(baseDTO.getBeanList());
			}
			@Override
			public void onFailed(String errorMsg) {
				((InWareHouseView) getBaseView()).showMessage(errorMsg);
			}
		});
	}

	public void queryWarehouses() {
		API.of(HttpService.class).queryWareHouse(AppSettings.getCompanyId2()).enqueue(new SimpleCallback<WarehouseDTO>() {
			@Override
			public void onSuccess(WarehouseDTO warehouseDTO) {
				((InWareHouseView) getBaseView()).onWarehousesLoaded(warehouseDTO.getWarehouseBeanList());
			}
			@Override
			public void onFailed(String errorMsg) {
				((InWareHouseView) getBaseView()).showMessage(errorMsg);
			}
		});
	}

	public void submitInbound() {
		// The loading dialog is dismissed in both callbacks, so it stays up until the request ends
		// either way.
		LoadingDialog.showLoading(getFragment().getContext(), "正在提交");
		Map<String, RequestBody> paramsMap = new HashMap<>();
		buildParams(paramsMap);
		// Parts go out as a map of text bodies keyed by form field name.
		API.of(HttpService.class).updateStorage(AppSettings.getCompanyId2(), paramsMap).enqueue(new SimpleCallback<BaseDTO>() {
			@Override
			public void onSuccess(BaseDTO baseDTO) {
				LoadingDialog.dismissLoading();
				((InWareHouseView) getBaseView()).onInboundSuccess();
			}
			@Override
			public void onFailed(String errorMsg) {
				LoadingDialog.dismissLoading();
				((InWareHouseView) getBaseView()).showMessage(errorMsg);
			}
		});
	}
}
