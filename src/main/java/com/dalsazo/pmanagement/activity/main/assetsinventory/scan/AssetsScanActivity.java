/*
 * Scans one asset during an inventory check and shows its details. onCreate reads the check and
 * warehouse numbers from the launching Intent and at once opens CaptureActivity with request code
 * 1. The scanned content comes back in onActivityResult, where it is stored and sent with both
 * numbers through the presenter. showItems displays the first match or closes the screen when
 * nothing matched, and the confirm button returns the displayed item to the caller as RESULT_OK.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.capture.CaptureActivity;
import com.dalsazo.pmanagement.adapter.ImageAdapter;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.List;

public class AssetsScanActivity extends BaseActivity<AssetsScanPresenter> implements AssetsScanView {
    @BindView(R.id.tv_goods_number)
    TextView mTv_number;
    @BindView(R.id.tv_goods_title)
    TextView mTv_title;
    @BindView(R.id.tv_goods_spec)
    TextView mTv_spec;
    @BindView(R.id.tv_goods_unit)
    TextView mTv_unit;
    @BindView(R.id.tv_goods_model)
    TextView mTv_model;
    @BindView(R.id.tv_goods_color)
    TextView mTv_color;
    @BindView(R.id.tv_goods_type)
    TextView mTv_type;
    @BindView(R.id.tv_goods_price)
    TextView mTv_price;
    @BindView(R.id.tv_goods_material)
    TextView mTv_material;
    @BindView(R.id.tv_goods_warehouse)
    TextView mTv_warehouse;
    @BindView(R.id.tv_goods_location)
    TextView mTv_location;
    @BindView(R.id.tv_goods_brand)
    TextView mTv_brand;
    @BindView(R.id.tv_goods_production)
    TextView mTv_pro_date;
    @BindView(R.id.tv_goods_warrantyPeriod)
    TextView mTv_warr_date;
    @BindView(R.id.tv_goods_expiration)
    TextView mTv_exp_date;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;


    /**
     * The item currently shown; only showItems sets it and the confirm button returns it, so it
     * stays null until a query has matched.
     */
    private AssetsCheckItemBean item;

    private String checkNumber;
    private String warehouseNumber;
    /**
     * Set from the scanner result just before each query.
     */
    private String scannedCode;
    private ImageAdapter imageAdapter;

    /**
     * All three values go to the server as filters; scannedCode must already be set, which
     * onActivityResult does right before calling this.
     */
    private void queryItem() {
        getPresenter().queryItems(checkNumber, warehouseNumber, scannedCode);
    }

    /**
     * Each label is concatenated with the raw field value, so a null field appears as the text
     * "null".
     */
    private void showItemDetails() {
        mTv_number.setText("物品编号：" + item.getAssetNumber());
        mTv_title.setText("物品名称：" + item.getName());
        mTv_spec.setText("物品规格：" + item.getSpecification());
        mTv_unit.setText("物品单位：" + item.getUnit());
        mTv_model.setText("物品型号：" + item.getModel());
        mTv_color.setText("物品颜色：" + item.getColor());
        mTv_type.setText("物品分类：" + item.getClassifyName());
        mTv_price.setText("物品单价：" + item.getPrice());
        mTv_material.setText("物品材料：" + item.getMaterial());
        mTv_warehouse.setText("所在仓库：" + item.getWarehouseName());
        mTv_location.setText("物品货位：" + item.getWarehouseLocation());
        mTv_brand.setText("物品品牌：" + item.getBrand());
        mTv_pro_date.setText("生产日期：" + item.getProductionDate());
        mTv_warr_date.setText("保修期：" + item.getWarrantyPeriod());
        mTv_exp_date.setText("保质期："+item.getExpirationDate());
        imageAdapter.setData(item.getImageList());
        imageAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        imageAdapter = new ImageAdapter(null, true, this, true);
        // Lays out four image thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_scan;
    }

    @Override
    public AssetsScanPresenter createPresenter() {
        return new AssetsScanPresenter(this);
    }

    @Override
    public void showItems(List<AssetsCheckItemBean> list) {
        // Only the first matching item is used. A null or empty list means the code matched
        // nothing in this check and warehouse, so the user is told and the screen closes without
        // setting a result.
        if (list != null && list.size() > 0) {
            item = list.get(0);
            showItemDetails();
        } else {
            ToastUtils.show(this, "当前仓库没有找到该对应的物品", -1);
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, -1);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.btn_ok) {
            // Reuses the launching Intent as the result, so its original extras travel back
            // together with the added item.
            Intent i = getIntent();
            i.putExtra("item", item);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan ends here and leaves the screen open with its fields empty.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                // A missing "back" extra counts as true. When it is false the screen is asked to
                // finish, but finish only schedules the close, so the lines below still read the
                // code and run the query.
                boolean backs = data.getBooleanExtra("back", true);
                if (!backs) {
                    finish();
                }
                scannedCode = data.getStringExtra("codedContent");
                queryItem();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        warehouseNumber = getIntent().getStringExtra("warehouseNumber");
        checkNumber = getIntent().getStringExtra("checkNumber");
        initAdapter();
        // Scanning starts immediately; request code 1 is the only code onActivityResult handles.
        Intent i = new Intent(this, CaptureActivity.class);
        startActivityForResult(i, 1);
    }
}
