/*
 * Shows a completed stock check read-only. The check header comes from the intent extra
 * "checkBean", and its items are fetched through StockDetailsPresenter by check number. When the
 * items arrive, the header, the item list and a profit and deficit summary are filled in; the
 * summary compares actual quantities with book quantities. Errors appear as a toast.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory.details;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.StockAdapter;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckBean;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckItemBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.List;

public class StockDetailsActivity extends BaseActivity<StockDetailsPresenter> implements StockDetailsView{
    @BindView(R.id.tv_status)
    TextView mTv_status;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_warehouse)
    TextView mTv_warehouse;
    @BindView(R.id.tv_profit)
    TextView mTv_profit;
    @BindView(R.id.tv_profit_amount)
    TextView mTv_profit_amount;
    @BindView(R.id.tv_deficit)
    TextView mTv_deficit;
    @BindView(R.id.tv_deficit_amount)
    TextView mTv_deficit_amount;
    @BindView(R.id.rv_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;

    private GoodsrepertoryCheckBean checkBean;
    private List<GoodsrepertoryCheckItemBean> checkItems;
    private StockAdapter adapter;
    private String checkNumber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_details;
    }

    @Override
    public StockDetailsPresenter createPresenter() {
        return new StockDetailsPresenter(this);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(this, message, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must hold the check bean; its number, converted to text, is the only input to
        // the item query.
        checkBean = (GoodsrepertoryCheckBean) getIntent().getSerializableExtra("checkBean");
        checkNumber = String.valueOf(checkBean.getCheckNumber());
        // The adapter is attached before the query starts, so showCheckItems can fill it when the
        // result arrives.
        initAdapter();
        loadCheckItems();
    }

    private void loadCheckItems() {
        getPresenter().queryCheckItems(checkNumber);
    }

    @Override
    public void showCheckItems(List<GoodsrepertoryCheckItemBean> checkItems) {
        this.checkItems = checkItems;
        // A null result leaves the screen as laid out; only a non-null list updates the header,
        // the list and the summary.
        if (checkItems != null) {
            showCheckInfo();
        }
    }

    /**
     * 显示盘点信息
     */
    private void showCheckInfo() {
        // The status is always set to the finished text, whatever the bean holds.
        mTv_status.setText(R.string.text_inventory_finish);
        mTv_date.setText(checkBean.getCreateTime());
        mTv_person.setText(checkBean.getWatchmaker());
        mTv_warehouse.setText(checkBean.getWarehouseName());
        adapter.setItems(checkItems);
        adapter.notifyDataSetChanged();
        showSummary();
    }

    /**
     * 计算盈亏数据
     */
    private void showSummary() {
        // Book quantity is getNumber and counted quantity is getActualNumber, and a difference of
        // zero counts as profit. For example, book 10, actual 7 and price 2.5 give differ -3,
        // which adds 3 to the deficit count and 7.5 to the deficit amount.
        double profitNumber = 0;
        double profitAmount = 0;
        double deficitNumber = 0;
        double deficitAmount = 0;
        for (GoodsrepertoryCheckItemBean bean : checkItems) {
            // 盈亏数量
            double differ = bean.getActualNumber() - bean.getNumber();
            // 商品单价
            double price = bean.getPrice();
            if (differ >= 0) {
                profitNumber += differ;
                profitAmount += differ * price;
            } else {
                deficitNumber += Math.abs(differ);
                deficitAmount += Math.abs(differ) * price;
            }
        }
        // Counts are truncated to int for display, so 2.7 shows as 2, while amounts are shown as
        // full double text such as 7.5.
        mTv_profit.setText((int) profitNumber + "");
        mTv_profit_amount.setText(profitAmount + "");
        mTv_deficit.setText((int) deficitNumber + "");
        mTv_deficit_amount.setText(deficitAmount + "");
    }

    private void initAdapter() {
        adapter = new StockAdapter(this, 2);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }
}
