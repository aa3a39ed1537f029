/*
 * Shows a screen where the user picks one warehouse before creating an inventory. On creation it
 * reads the "from" extra, sets up the warehouse grid and asks the presenter to load warehouses;
 * the presenter replies through showWarehouses or showError. The selected warehouse's number is
 * tracked from adapter callbacks. OK refuses to continue without one, then opens one of two create
 * screens chosen by the extra, passes the number along and closes this screen.
 */
package com.dalsazo.pmanagement.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.assetsinventory.create.AssetsCreateActivity;
import com.dalsazo.pmanagement.activity.main.stockinventory.create.CreateInventoryActivity;
import com.dalsazo.pmanagement.adapter.WarehouseAdapter;
import com.dalsazo.pmanagement.entity.WarehouseBean;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.List;

public class InventoryActivity extends BaseActivity<InventoryPresenter>
        implements InventoryView {

    @BindView(R.id.rv_store_house)
    RecyclerView mRv_store;

    private WarehouseAdapter warehouseAdapter;
    /**
     * Set from the "from" extra. Only the value 1 selects the stock inventory screen; any other
     * value selects the assets screen.
     */
    private int fromType = -1;
    private String warehouseNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory;
    }

    @Override
    public InventoryPresenter createPresenter() {
        return new InventoryPresenter(this);
    }

    @Override
    public void showWarehouses(List<WarehouseBean> warehouseList) {
        warehouseAdapter.setData(warehouseList);
        warehouseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errInfo) {
        ToastUtils.showToast(this, errInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the extra is missing, fromType becomes 0, so the assets screen is chosen.
        fromType = intent.getIntExtra("from", 0);
        // The adapter must exist before loading starts, because showWarehouses dereferences it
        // when the presenter calls back.
        initAdapter();
        loadInventory();
    }

    private void loadInventory() {
        getPresenter().loadWarehouses();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            // This blocks both the never-selected state (null) and the deselected state (""),
            // assuming StringUtils.isEmpty treats both as empty.
            if (StringUtils.isEmpty(warehouseNumber)) {
                ToastUtils.showToastWithType(this, "请选择仓库", -1);
                return;
            }
            navigateToCreate();
        }
    }

    private void navigateToCreate() {
        Intent intent = null;
        // For example, with "from" = 1 this opens CreateInventoryActivity, while "from" = 2 or a
        // missing extra opens AssetsCreateActivity.
        if (fromType == 1) {
            intent = new Intent(this, CreateInventoryActivity.class);
        } else {
            intent = new Intent(this, AssetsCreateActivity.class);
        }
        intent.putExtra("warehouseNumber", warehouseNumber);
        startActivity(intent);
        // finish removes this picker, so Back from the create screen does not return here.
        finish();
    }

    private void initAdapter() {
        warehouseAdapter = new WarehouseAdapter(this);
        warehouseAdapter.setLayoutType(1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRv_store.setLayoutManager(layoutManager);
        mRv_store.setAdapter(warehouseAdapter);
        // Selecting stores the number as text, and deselecting stores "", which the OK check
        // rejects.
        warehouseAdapter.setSelectListener((t, position, isSelect) -> {
            if (isSelect) {
                WarehouseBean bean = (WarehouseBean) t;
                warehouseNumber = String.valueOf(bean.getWarehouseNumber());
            } else {
                warehouseNumber = "";
            }
        });

    }
}
