/*
 * Shows a finished inventory check. The header fields come from the AssetsCheckBean passed in the
 * launching Intent, and the check's line items are fetched through the presenter by check number.
 * onCreate stores the bean and its number, builds the list adapter, then asks the presenter to
 * load. The presenter answers asynchronously through showItems, which refills the shared items
 * list and redraws the header, the list and the in/out counts.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.details;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.AssetsCheckAdapter;
import com.dalsazo.pmanagement.entity.AssetsCheckBean;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

// 盘点单详情页
public class AssetsDetailsActivity extends BaseActivity<AssetsDetailsPresenter> implements AssetsDetailsView {

    @BindView(R.id.tv_status)
    TextView mTv_status;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_warehouse)
    TextView mTv_warehouse;
    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;

    @BindView(R.id.tv_inware_count)
    TextView mTv_in_count;
    @BindView(R.id.tv_outware_count)
    TextView mTv_out_count;
    private AssetsCheckAdapter checkAdapter;
    /**
     * Owned by this activity; showItems replaces its contents in place, and both the adapter and
     * the counters read it.
     */
    private List<AssetsCheckItemBean> items=new ArrayList<>();
    private AssetsCheckBean checkBean;
    private String checkNumber;

    private void loadItems() {
        getPresenter().queryItems(checkNumber);
    }

    /**
     * Tallies only items whose checkState is 1; among those, state 0 counts as out and any other
     * state counts as in. Example: the (checkState, state) pairs (1,0), (1,2) and (0,1) give in 1
     * and out 1.
     */
    private void updateCounts() {
        int in = 0;
        int out = 0;
        for (AssetsCheckItemBean item : items) {
            if (item.getCheckState() != 1)
                continue;
            if (item.getState() == 0) {
                out++;
            } else {
                in++;
            }
        }
        // The counts are appended to "" to make decimal text, because setText(int) would treat the
        // number as a string resource id.
        mTv_in_count.setText(in + "");
        mTv_out_count.setText(out + "");
    }

    private void showDetails() {
        // The status always shows the finished text, whatever the bean holds.
        mTv_status.setText(R.string.text_inventory_finish);
        mTv_date.setText(checkBean.getCreateTime());
        mTv_person.setText(checkBean.getWatchmaker());
        mTv_warehouse.setText(checkBean.getWarehouseName());
        checkAdapter.setData(items);
        checkAdapter.notifyDataSetChanged();
        updateCounts();
    }

    private void initAdapter() {
        checkAdapter = new AssetsCheckAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(checkAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assetscheck_details;
    }

    @Override
    public AssetsDetailsPresenter createPresenter() {
        return new AssetsDetailsPresenter(this);
    }

    @Override
    public void showItems(List<AssetsCheckItemBean> list) {
        // Clearing before adding makes a repeated response replace the list rather than append to
        // it.
        items.clear();
        items.addAll(list);
        if (items != null) showDetails();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent must carry the bean under "checkBean", since the next line
        // dereferences it.
        checkBean = (AssetsCheckBean) this.getIntent().getSerializableExtra("checkBean");
        checkNumber = String.valueOf(checkBean.getCheckNumber());
        // The adapter has to exist before loading starts, because the response path reaches
        // showDetails, which uses it.
        initAdapter();
        loadItems();
    }
}
