/*
 * Edits one in-progress asset check. It lists the check's items, lets the user mark each as in
 * warehouse or out of warehouse with a remark, and submits the check.
 * AssetsCreatePresenter.loadItems delivers the items to showItemList, which fills items and the
 * adapter. A row tap, a submitted remark or a scan result all go through updateItemState, which
 * builds an updated item from CloneUtils.copy and saves only that one item. The item is written
 * into items and the shown rows only in onSaveSuccess. The finish button is enabled only while
 * every item has check state 1; this is recomputed after loading and after each save.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.assetsinventory.scan.AssetsScanActivity;
import com.dalsazo.pmanagement.adapter.AssetsCheckAdapter;
import com.dalsazo.pmanagement.dialog.RemarksDialog;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;
import com.dalsazo.pmanagement.utils.CloneUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

//固定资产盘点页面
public class AssetsCreateActivity extends BaseActivity<AssetsCreatePresenter> implements AssetsCreateView, OnItemClickListener,
        RemarksDialog.OnRemarkListener {

    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.tv_inware_count)
    TextView mTv_in_count;
    @BindView(R.id.tv_outware_count)
    TextView mTv_out_count;
    private AssetsCheckAdapter adapter;
    /**
     * Every item of the check. The stored position indexes this list, not the adapter's possibly
     * filtered rows.
     */
    private List<AssetsCheckItemBean> items = new ArrayList<>();
    /**
     * Holds the single item being saved; setData hands the presenter this same list object.
     */
    private List<AssetsCheckItemBean> selectedItems = new ArrayList<>();
    private String warehouseNumber;
    /**
     * Taken from the intent and replaced on each successful save by the number the server returns,
     * which later saves and the finish request use.
     */
    private String checkNumber;
    /**
     * The updated item waiting for its save; it replaces the entry at position only after the save
     * succeeds.
     */
    private AssetsCheckItemBean currentItem;
    private int position = 0; //当前操作的表项位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_create;
    }

    @Override
    public AssetsCreatePresenter createPresenter() {
        return new AssetsCreatePresenter(this);
    }

    /**
     * checkItemBeans must not be null, since addAll would throw; the presenter passes the response
     * list straight through.
     */
    @Override
    public void showItemList(List<AssetsCheckItemBean> checkItemBeans) {
        items.clear();
        items.addAll(checkItemBeans);
        refreshItemList();
    }

    @Override
    public void onFinishSuccess() {
        ToastUtils.show(this, "盘点完成", -1);
        finish();
    }

    /**
     * The order matters. The returned check number is stored first, then the saved item replaces
     * its row, and only then is the finish button recomputed from the updated items.
     */
    @Override
    public void onSaveSuccess(String checkNumber) {
        ToastUtils.show(this, "保存成功", -1);
        this.checkNumber = checkNumber;
        saveCurrentItem();
        updateFinishButton();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans return without touching the list; request code 100 is the one
        // openScanner uses.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 100) {
            AssetsCheckItemBean item = (AssetsCheckItemBean) data.getSerializableExtra("item");
            if (item != null) handleScanResult(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both numbers come from the launching intent and are reused by every load, save and scan.
        warehouseNumber = getIntent().getStringExtra("warehouseNumber");
        checkNumber = getIntent().getStringExtra("checkNumber");

        initAdapter();
        initView();
        loadItems(checkNumber, warehouseNumber);
    }

    @OnClick({R.id.btn_finish, R.id.btn_scanning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // setData clears the warehouse number and the items here and keeps only checkNumber,
            // which is all finishInventory sends.
            case R.id.btn_finish: {
                //提交盘点
                getPresenter().setData(null, checkNumber, null);
                getPresenter().finishInventory();
                break;
            }
            case R.id.btn_scanning: {
                //跳转扫描界面
                openScanner();
                break;
            }
        }
    }

    /**
     * RemarksDialog returns only the text. The row comes from this.position, saved in onItemClick,
     * and the item is marked out of warehouse with that remark.
     */
    @Override
    public void onRemarkSubmitted(View view, String remark) {
        updateItemState(position, false, remark);
    }

    @Override
    public void onItemClick(String data, View v, int type, int position) {
        // Saved here because onRemarkSubmitted does not receive a position. The adapter position
        // is in the rows shown (a search shows only some), so it is turned into the index in items.
        position = items.indexOf(adapter.get(position));
        this.position = position;
        // The in-warehouse view marks the item at once. Any other clicked view opens the remark
        // dialog, and nothing changes until a remark is submitted.
        if (v.getId() == R.id.tv_in_ware){
            updateItemState(position, true, null);
        } else {
            //出库Dialog
            new RemarksDialog(v, this, this, getResources().getString(R.string.text_out_warehouse_title),
                    getResources().getString(R.string.text_out_warehouse_hint)).show();
        }
    }

    /**
     * Keeps exactly one item, so each save sends only the row just changed.
     */
    private void selectItem(AssetsCheckItemBean item) {
        selectedItems.clear();
        selectedItems.add(item);
    }

    /**
     * The presenter builds the request from these values synchronously inside save, before any
     * later selection can clear selectedItems.
     */
    private void saveData() {
        getPresenter().setData(warehouseNumber, checkNumber, selectedItems);
        getPresenter().save();
    }

    private void loadItems(String checkNumber, String warehouseNumber){
        view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        getPresenter().loadItems(checkNumber, warehouseNumber);
    }

    private void openScanner(){
        Intent intent = new Intent(this, AssetsScanActivity.class);
        intent.putExtra("checkNumber", checkNumber);
        intent.putExtra("warehouseNumber", warehouseNumber);
        // Started for a result with code 100, which onActivityResult checks before reading the
        // scanned item.
        startActivityForResult(intent, 100);
    }

    //更新底部提交按钮是否可点击状态
    private void updateFinishButton() {
        // Starts true, so a call with no items enables the button; any item with check state 0
        // disables it.
        boolean allCheckItems = true;
        //如果所有选项盘点状态全部是已盘，则可点击提交按钮
        if (items != null) {
            for (AssetsCheckItemBean item : items) {
                if (item.getCheckState() == 0) {
                    allCheckItems = false;
                }
            }
        }
        btn_finish.setEnabled(allCheckItems);
    }

    private void saveCurrentItem() {
        List<AssetsCheckItemBean> shown = adapter.getData();
        // When no search is active, the adapter's list is items itself, so the same index serves.
        // After a search the shown list is a separate list, so the row is found by the replaced
        // bean. For example, with items [A,B,C] and a search showing [C], saving C (position 2)
        // updates shown row 0. A row that is not shown gives -1, and only items changes.
        AssetsCheckItemBean old = items.set(position, currentItem);
        // After a search the adapter shows a filtered copy of items: the row is replaced there too.
        int row = shown == items ? position : shown.indexOf(old);
        if (row >= 0) {
            shown.set(row, currentItem);
            adapter.notifyItemChanged(row, 1);
        }
        // The counts are refreshed here; the finish button is updated by onSaveSuccess.
        updateCounts();
    }

    private void updateItemState(int position, boolean inWarehouse, String remarks){
        // currentItem is built from CloneUtils.copy of the stored item and goes into items only
        // when onSaveSuccess runs.
        currentItem = (AssetsCheckItemBean) CloneUtils.copy(items.get(position));
        if (inWarehouse) {
            currentItem.setState(1); //在库
        } else {
            currentItem.setState(0); //出库
            // A remark is set only when the item goes out; marking it in warehouse keeps whatever
            // remark the item already had.
            currentItem.setRemark(remarks);
        }
        currentItem.setCheckState(1); //已盘
        selectItem(currentItem);
        saveData();
    }

    /**
     * Matches the scanned item by asset data number and updates only the first match; with no
     * match nothing is saved.
     */
    private void handleScanResult(AssetsCheckItemBean item) {
        for (int index = 0; index < items.size(); index++) {
            AssetsCheckItemBean currenItem = items.get(index);
            if (item.getAssetDataNumber() == currenItem.getAssetDataNumber()) {
                // this.position must be set here because onSaveSuccess writes back at
                // this.position, which would otherwise still point at the last tapped row.
                position = index;
                updateItemState(index, true, null);
                break;
            }
        }
    }

    private void refreshItemList() {
        // An empty list shows the empty view, and the RecyclerView stays hidden as loadItems left
        // it.
        if(items == null || (items != null && items.size() == 0)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.setData(items);
            adapter.setFilterSource(items);
            adapter.notifyDataSetChanged();
            updateCounts();
            updateFinishButton();
        }
    }

    /**
     * Counts only items with check state 1: state 0 counts as out, any other state as in. For
     * example, (checked, 0), (checked, 1) and (unchecked, 1) give in 1 and out 1.
     */
    private void updateCounts(){
        int out = 0;
        int in = 0;
        for (AssetsCheckItemBean bean : items) {
            if (bean.getCheckState() == 1){
                if (bean.getState() == 0)
                    out ++;
                else
                    in ++;
            }
        }
        mTv_in_count.setText(in + "");
        mTv_out_count.setText(out + "");
    }

    private void initAdapter() {
        adapter = new AssetsCheckAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void initView() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filtering changes the adapter's rows, which is why onItemClick and
                // saveCurrentItem map between row positions and indexes in items.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 先隐藏键盘
                KeyboardUtils.hideKeyboard(editText);
            }
            // Returning false lets the editor's default action handling still run.
            return false;
        });
    }
}
