/*
 * Lists the company's stock-count sheets and sends each one to either an editing screen or a
 * details screen. refreshData hides the list and asks StockPresenter for the sheets. showCheckList
 * caches them in checkBeans, and renderList turns each one into a CommonBean row. Tapping a row's
 * button passes the sheet number and the button's label. openCheckItem treats that label as the
 * sheet's state to pick the target screen, and looks up the full sheet in checkBeans by number.
 * The search box filters the adapter locally, and onRestart reloads the list so that changes made
 * on the opened screens appear.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory;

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

import com.dalsazo.resid.listener.OnItemClickListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.common.InventoryActivity;
import com.dalsazo.pmanagement.activity.main.stockinventory.create.CreateInventoryActivity;
import com.dalsazo.pmanagement.activity.main.stockinventory.details.StockDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class StockActivity extends BaseActivity<StockPresenter> implements StockView {
    @BindView(R.id.edittext)
    EditText mEd_search;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    /**
     * The no-data layout, which renderList shows when the loaded list is empty.
     */
    @BindView(R.id.layout_nodata)
    ViewGroup view;

    private CommonAdapter adapter;

    private void initView() {
        mTv_title.setText(R.string.menu_storeroom_inventory_label);
        mEd_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter on each keystroke. This dereferences adapter, so initAdapter
                // has to run before any text change.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The search action only hides the keyboard, because filtering already happened while
        // typing. Returning false lets the default editor action run as well.
        mEd_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(mEd_search);
            }
            return false;
        });
    }

    @Override
    protected StockPresenter createPresenter() {
        return new StockPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built first because initView's watcher and renderList both use it.
        // refreshData comes last so the response has an adapter to go into.
        initAdapter();
        initView();
        refreshData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back, for example after a sheet was edited or finished on
        // another screen.
        refreshData();
    }

    private void refreshData() {
        // Both the no-data layout and the list stay hidden while loading. renderList later makes
        // one of them visible.
        view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        getPresenter().loadCheckList();
    }

    @OnClick({R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom://盘点
                openInventory();
                break;
        }
    }

    /**
     * Does nothing when state is null or empty. A label equal to the in-progress state opens the
     * sheet for counting, passing its number and warehouse number as strings. Any other label
     * opens the details screen with the cached bean.
     */
    private void openCheckItem(String checkNumber,String state,int position) {
        if (StringUtils.isNotEmpty(state)) {
            Intent intent;
            if (state.equals("盘点中")) {//直接盘点
                intent = new Intent(this, CreateInventoryActivity.class);
                intent.putExtra("checkNumber",checkNumber);
                // The sheet is found by its number: after a search the row position indexes the
                // filtered list, not checkBeans.
                intent.putExtra("warehouseNumber",String.valueOf(findCheck(checkNumber).getWarehouseNumber()));
            } else {//查看详情
                GoodsrepertoryCheckBean checkBean = findCheck(checkNumber);
                intent = new Intent(this, StockDetailsActivity.class);
                intent.putExtra("checkBean",checkBean);
            }
            startActivity(intent);
        }
    }

    /**
     * Scans the list in order, comparing the string form of each number, and returns the first
     * match, or null when no cached sheet has that number.
     */
    private GoodsrepertoryCheckBean findCheck(String checkNumber) {
        for (GoodsrepertoryCheckBean bean : checkBeans) {
            if (String.valueOf(bean.getCheckNumber()).equals(checkNumber)) return bean;
        }
        return null;
    }

    private void openInventory() {
        {
            Intent intent = new Intent(this, InventoryActivity.class);
            // Opens InventoryActivity with "from" set to 1.
            intent.putExtra("from", 1);
            startActivity(intent);
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter(this);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String number, View view, int type, int position) {
                // The clicked view must be a Button. Its text is the sheet's state label, which
                // openCheckItem branches on.
                Button button = (Button)view;
                String str = button.getText().toString();
                openCheckItem(number,str,position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The last sheets received from the server. Rows hold only strings, so findCheck uses this
     * list to map a tapped number back to its bean.
     */
    private List<GoodsrepertoryCheckBean> checkBeans = new ArrayList<>();

    private void renderList(List<GoodsrepertoryCheckBean> checkBeans) {
        List<CommonBean> beans = new ArrayList<>();
        // The test reduces to non-null and non-empty. For example, an empty list shows the no-data
        // layout and leaves the list hidden, as refreshData set it.
        if (checkBeans != null && (checkBeans == null || checkBeans.size() != 0)) {
            view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            CommonBean bean;
            for (GoodsrepertoryCheckBean checkBean : checkBeans) {
                bean = new CommonBean();
                // Every row is tagged type 8 and carries the sheet number as a string, so clicks
                // report that string.
                bean.setType(8);
                bean.setDataNumber(String.valueOf(checkBean.getCheckNumber()));
                bean.setCreateTime(checkBean.getCreateTime());
                bean.setWatchmaker(checkBean.getWatchmaker());
                bean.setState(checkBean.getState());
                bean.setWarehouseName(checkBean.getWarehouseName());
                beans.add(bean);
            }
            // The same new list is given as both the data list and the source list.
            adapter.setDataList(beans);
            adapter.setSourceList(beans);
            adapter.notifyDataSetChanged();
            // Replays the list's layout animation on every render.
            mRecyclerView.scheduleLayoutAnimation();
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCheckList(List<GoodsrepertoryCheckBean> checkBeans) {
        // The cache is replaced, not appended to. A null list leaves it empty, with both views
        // still hidden as refreshData left them.
        this.checkBeans.clear();
        if (checkBeans != null) {
            this.checkBeans.addAll(checkBeans);
            renderList(checkBeans);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this,msg,-1);
    }
}
