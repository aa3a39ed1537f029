/*
 * Shows a tabbed list of outbound orders and lets the user open one or start a new one. Selecting
 * a tab maps its position to a state filter and asks GoodsReceivePresenter for orders. The
 * presenter answers through onOrdersLoaded, which turns each OutOrderBean into a CommonBean for
 * the shared list adapter. tabPosition is the state that lets onRestart repeat the last query when
 * the user returns from the details or create screen. The tab listener is registered before the
 * tabs are added, because adding the first tab as selected is what triggers the initial load.
 */
package com.dalsazo.pmanagement.activity.main.receive;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.receive.create.CreateReceiveActivity;
import com.dalsazo.pmanagement.activity.main.receive.details.ReceiveDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.OutOrderBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsReceiveActivity extends BaseActivity<GoodsReceivePresenter> implements GoodsReceiveView {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.rv_borrow)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.btn_create)
    Button mBtn_create;
    /**
     * Index of the last selected tab, 0 to 3. onRestart reads it to rebuild the same query.
     */
    private int tabPosition = 0;
    private CommonAdapter adapter;

    /**
     * Wires the adapter once. Clicks forward the first string and first int from the adapter
     * callback as the order number and state for the details screen.
     */
    private void setupList() {
        adapter = new CommonAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String s, View view, int i, int i1) {
                openReceiveDetails(s, i);
            }
        });
    }

    private void openCreateReceive() {
        Intent intent = new Intent(this, CreateReceiveActivity.class);
        startActivity(intent);
    }

    /**
     * ReceiveDetailsActivity receives the order number under "outNumber" and the state under
     * "state".
     */
    private void openReceiveDetails(String number, int state) {
        Intent intent = new Intent(this, ReceiveDetailsActivity.class);
        intent.putExtra("outNumber", number);
        intent.putExtra("state", state);
        startActivity(intent);
    }

    /**
     * Hides both the list and the empty placeholder while the request is in flight, so neither
     * stale rows nor a stale empty message shows until bindOrders reveals one. A null state asks
     * for orders without a state filter.
     */
    private void requestOrders(String qState) {
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        getPresenter().queryOrders(qState);
    }

    @OnClick({R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                openCreateReceive();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow;
    }

    @Override
    public GoodsReceivePresenter createPresenter() {
        return new GoodsReceivePresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this, msg, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupList must come before initView: adding the first tab there fires a query, and its
        // answer needs the adapter in place.
        setupList();
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reload the list for the currently selected tab
        String state = null;
        // Uses the same position-to-state mapping as the tab listener: tab 0 sends null and tabs 1
        // to 3 send "1" to "3". For example, tabPosition 2 reloads with state "2".
        switch (tabPosition) {
            case 0:
                state = null;
                break;
            case 1:
                state = "1";
                break;
            case 2:
                state = "2";
                break;
            case 3:
                state = "3";
                break;
        }
        requestOrders(state);
    }

    @Override
    public void onOrdersLoaded(List<OutOrderBean> beans) {
        bindOrders(beans);
    }

    /**
     * A null or empty list shows only the placeholder; the recycler stays hidden from
     * requestOrders and the adapter keeps its previous rows. Otherwise every order is copied field
     * by field, the adapter's data is replaced and the list animates in.
     */
    private void bindOrders(List<OutOrderBean> beans) {
        List<CommonBean> data = new ArrayList<>();

        if (beans == null || (beans != null && beans.size() == 0)) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        for (OutOrderBean b : beans) {
            CommonBean bean = new CommonBean();
            // Every row carries the fixed type value 6.
            bean.setType(6);
            bean.setDataNumber(b.getOutNumber());
            bean.setDepartmentName(b.getDepartmentName());
            bean.setCreateTime(b.getCreateTime());
            bean.setWatchmaker(b.getWatchmaker());
            bean.setqstate(b.getqstate());
            data.add(bean);
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    private void initData() {
        mTv_title.setText(R.string.menu_goods_collect_label);
        mBtn_create.setText(R.string.text_create_receive);
    }

    private void initView() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        // Registered before any tab exists so that the selection made by the first addTab below
        // reaches it.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                String state = null;
                // Any position outside 0 to 3 leaves state null and tabPosition unchanged, yet a
                // request is still sent.
                switch (position) {
                    case 0:
                        state = null;
                        tabPosition = 0;
                        break;
                    case 1:
                        state = "1";
                        tabPosition = 1;
                        break;
                    case 2:
                        state = "2";
                        tabPosition = 2;
                        break;
                    case 3:
                        state = "3";
                        tabPosition = 3;
                        break;
                }
                requestOrders(state);
            }

            // Tapping the already selected tab again does nothing, so it does not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The true argument selects this tab as it is added, which fires onTabSelected with
        // position 0 and loads all orders.
        mTab.addTab(mTab.newTab().setText(R.string.text_all), 0, true);
        mTab.addTab(mTab.newTab().setText(R.string.text_to_review), 1);
        mTab.addTab(mTab.newTab().setText(R.string.text_under_review), 2);
        mTab.addTab(mTab.newTab().setText(R.string.text_finish), 3);
    }
}
