/*
 * Lists purchase items waiting to be put into a warehouse and submits them through
 * InWareHousePresenter, whose results come back through the InWareHouseView callbacks. On view
 * creation it requests the warehouses and the items, then builds the adapter; loaded items decide
 * whether the list and bottom bar or the empty view show. A row click or the bottom button opens
 * ChooseSubTypeDialog with the row index or -1, and onConfirm turns the choice into a warehouse
 * number, an input type and a list to send. selectedPosition keeps that index so onInboundSuccess
 * removes either the one row or every checked row.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.in;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.adapter.PurChaseCartAdapter;
import com.dalsazo.pmanagement.adapter.SubpurchaseInAdapter;
import com.dalsazo.pmanagement.dialog.ChooseSubTypeDialog;
import com.dalsazo.pmanagement.entity.SubpurchaseBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库
 */
public class InWareHouseFragment extends BaseFragment<InWareHousePresenter> implements InWareHouseView, SubpurchaseInAdapter.OnItemClickListener, PurChaseCartAdapter.CartCheckListener, ChooseSubTypeDialog.OnConfirmListener {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.cb_all)
	CheckBox checkBox;
	@BindView(R.id.btn_inAll)
	Button mBtn_InAll;
	@BindView(R.id.layout_nodata)
	ViewGroup view;
	@BindView(R.id.layout_bottom)
	ViewGroup mLayoutBottom;

	private List<SubpurchaseBean> subpurchaseList;
	private List<WarehouseBean> warehouseList;
	private SubpurchaseInAdapter subpurchaseAdapter;

	/**
	 * Kept in the same order as warehouseList, so the index the dialog reports in onConfirm also
	 * indexes warehouseList; each dialog is given this same list instance.
	 */
	private List<String> warehouseNames = new ArrayList<>();
	private String warehouseNumber;
	private String inputType;
	/**
	 * Negative after a whole-list submit, otherwise the index of the single row sent;
	 * onInboundSuccess reads it to choose which rows to remove.
	 */
	private int selectedPosition;

	@Override
	public InWareHousePresenter createPresenter() {
		return new InWareHousePresenter(this);
	}

	@Override
	public void onPurchaseItemsLoaded(List<SubpurchaseBean> items) {
		subpurchaseList = items;
		updateListVisibility(items);
	}

	@Override
	public void onInboundSuccess() {
		// A single row was sent alone; otherwise only checked items were sent, so those are the
		// ones removed. Walking from the end keeps the indexes still to be visited valid.
		ToastUtils.showToast(getContext(), "入库成功", -1);
		//移除已选中的项
		for (int i = subpurchaseList.size() - 1; i >= 0; i--) {
			if (selectedPosition >= 0 ? i == selectedPosition : subpurchaseList.get(i).isGoodChecked()) {
				removeItem(i);
			}
		}
		//元素全部被清除
		if (subpurchaseList != null && subpurchaseList.size() == 0) {
			updateListVisibility(subpurchaseList);
		}

	}

	@Override
	public void onWarehousesLoaded(List<WarehouseBean> warehouses) {
		warehouseList = warehouses;
		warehouseNames.clear();
		// A null response leaves the name list empty.
		if (warehouseList != null) {
			for (WarehouseBean bean : warehouseList) {
				warehouseNames.add(bean.getWarehouseName());
			}
		}
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.showToast(getContext(), msg, -1);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_in;
	}

	/**
	 * 选中或者取消全部
	 *
	 * @param itemSelecteds
	 */
	private void setAllChecked(boolean itemSelecteds) {
		if (subpurchaseList == null) {
			return;
		}
		// Only the model changes here; the caller refreshes the rows afterwards.
		for (SubpurchaseBean itemBrand : subpurchaseList) {
			boolean isChecked = itemBrand.isGoodChecked();
			if (itemSelecteds) {
				if (!isChecked) {
					itemBrand.setGoodChecked(true);
				}
			} else if (isChecked) {
				itemBrand.setGoodChecked(false);
			}
		}
	}

	/**
	 * 移除当前项
	 *
	 * @param deletePosition
	 */
	private void removeItem(int deletePosition) {
		subpurchaseList.remove(deletePosition);
		subpurchaseAdapter.notifyItemRemoved(deletePosition);
		//更新大于删除项item的位置数据
		if (deletePosition != subpurchaseList.size()) {
			// Rows after the removed one shift up by one and are rebound with their new positions;
			// e.g. removing index 2 from five rows leaves four and refreshes indexes 2 and 3.
			// Removing the last row needs no refresh.
			subpurchaseAdapter.notifyItemRangeChanged(deletePosition, subpurchaseList.size() - deletePosition);
		}
	}

	/**
	 * 隐藏列表并加载待入库物品
	 */
	private void hideContent() {
		// The list stays hidden until updateListVisibility shows it for a non-empty result.
		recyclerView.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
		getPresenter().queryPurchaseItems();
	}

	private void loadWarehouses() {
		getPresenter().queryWarehouses();
	}

	private void initAdapter() {
		subpurchaseAdapter = new SubpurchaseInAdapter(getActivity());
		subpurchaseAdapter.setItemClickListener(this);
		subpurchaseAdapter.setCheckListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(subpurchaseAdapter);
	}

	/**
	 * 提交入库
	 * @param subpurchaseBeans
	 */
	private void submitInbound(List<SubpurchaseBean> subpurchaseBeans) {
		boolean flag = false;
		for (SubpurchaseBean bean : subpurchaseBeans) {
			if (bean.isGoodChecked()) {
				flag = true;
			}
		}
		// With nothing checked no request is sent.
		if (!flag) {
			ToastUtils.showToast(getActivity(), "请选择需要入库的物品", -1);
			return;
		}
		// The presenter keeps this list and sends only its checked items.
		getPresenter().setParams(warehouseNumber, inputType, subpurchaseBeans);
		getPresenter().submitInbound();
	}

	/**
	 * 更新全部选择的items
	 *
	 * @param subpurchaseBeans
	 */
	private void updateCheckBoxState(List<SubpurchaseBean> subpurchaseBeans) {
		boolean isAllChecked = true;
		// A null or empty list leaves the select-all box unchecked; otherwise it is checked only
		// when every item is.
		if (subpurchaseBeans == null || subpurchaseBeans != null && subpurchaseBeans.size() == 0) {
			isAllChecked = false;
		} else {
			for (SubpurchaseBean itemBrand : subpurchaseBeans) {
				boolean itemChecked = itemBrand.isGoodChecked();
				if (!itemChecked) {
					isAllChecked = false;
					break;
				}
			}
		}
		// This change also reaches onViewChecked, which ignores it because the box is not being
		// pressed.
		checkBox.setChecked(isAllChecked);
	}

	private void notifyAllItemsChanged() {
		if (subpurchaseList == null) return;
		for (int i = 0; i < subpurchaseList.size(); i++) {
			// Passing a payload lets the adapter receive each change as a partial update of the
			// row.
			subpurchaseAdapter.notifyItemChanged(i, Integer.valueOf(1));
		}
	}

	/**
	 * 刷新列表显示状态
	 *
	 * @param subpurchaseBeans
	 */
	private void updateListVisibility(List<SubpurchaseBean> subpurchaseBeans) {
		if (subpurchaseBeans == null || subpurchaseBeans != null && subpurchaseBeans.size() == 0) {
			view.setVisibility(View.VISIBLE);
			mLayoutBottom.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.GONE);
			mLayoutBottom.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.VISIBLE);
			// The rows come from the field, not the parameter; the parameter only decides which
			// views show.
			if (subpurchaseList != null) {
				subpurchaseAdapter.setData(subpurchaseList);
			}
			subpurchaseAdapter.notifyDataSetChanged();
			recyclerView.scheduleLayoutAnimation();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		// Both requests touch bound views, and their responses use the adapter, so the layout must
		// already be bound by super.onCreateView and the responses must arrive after initAdapter.
		loadWarehouses();
		hideContent();
		initAdapter();
		return root;
	}

	@OnCheckedChanged(R.id.cb_all)
	public void onViewChecked(CompoundButton cbAll, boolean isChecked) {
		// Skips changes not made by touch, such as updateCheckBoxState setting the box.
		if (!cbAll.isPressed()) return;
		setAllChecked(isChecked);
		notifyAllItemsChanged();
	}

	/**
	 * 全部入库按钮监听点击事件
	 *
	 * @param view
	 */
	@OnClick({R.id.btn_inAll})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_inAll:
				// -1 means no single row; onConfirm treats a negative position as a whole-list
				// submit.
				ChooseSubTypeDialog dialog = new ChooseSubTypeDialog(getContext(), warehouseNames, -1);
				dialog.setListener(this);
				dialog.show();
				break;
		}
	}

	@Override
	public void onItemChecked(Object data, boolean isChecked, int position) {
		// After one row toggles, the select-all box is recomputed from every row.
		subpurchaseList.get(position).setGoodChecked(isChecked);
		updateCheckBoxState(subpurchaseList);
	}

	@Override
	public void onConfirm(int warehouseIndex, int subType, int position) {
		this.warehouseNumber = String.valueOf(warehouseList.get(warehouseIndex).getWarehouseNumber());
		// Sub-type 0 maps to input type "1"; any other value maps to "2".
		this.inputType = subType == 0 ? "1" : "2";
		//单个或者全部入库
		List<SubpurchaseBean> result = new ArrayList<>();
		selectedPosition = position;
		if (position >= 0) {
			SubpurchaseBean bean = subpurchaseList.get(position);
			// Marking the row checked is required because submitInbound and the presenter send
			// only checked items; the bean goes out as index 0 of a one-item list.
			bean.setGoodChecked(true);
			result.add(bean);
		} else {
			// The whole list is sent, and the presenter picks out the checked rows by their
			// positions in it.
			result = subpurchaseList;
		}
		submitInbound(result);
	}

	@Override
	public void onItemClick(Object data, int position) {
		// Passes the clicked row so that confirming sends just that row.
		ChooseSubTypeDialog dialog = new ChooseSubTypeDialog(getContext(), warehouseNames, position);
		dialog.setListener(this);
		dialog.show();
	}
}
