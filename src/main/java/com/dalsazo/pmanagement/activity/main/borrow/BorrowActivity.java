/*
 * Lists asset borrow records filtered by review state and lets the user open one or create a new
 * one. A tab selection or a return to this screen maps the tab index to a state filter, null for
 * all and otherwise "1" to "3". The screen then hides the list and placeholder and asks
 * BorrowPresenter to load, and the answer comes back through showBorrows or showMessage. Results
 * become type 7 CommonBean rows for the shared CommonAdapter, whose item clicks open the details
 * screen.
 */
package com.dalsazo.pmanagement.activity.main.borrow;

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
import com.dalsazo.pmanagement.activity.main.borrow.create.CreateBorrowActivity;
import com.dalsazo.pmanagement.activity.main.borrow.details.BorrowDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.AssetsBorrowBean;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BorrowActivity extends BaseActivity<BorrowPresenter> implements BorrowView {

    /**
     * Index of the last selected tab, kept so onRestart reloads the same filter; only 0 to 3 are
     * ever stored.
     */
    private int currentTabIndex = 0;
    private CommonAdapter adapter;
    @BindView(R.id.rv_borrow)
    RecyclerView mRecyclerView;
    /**
     * No-data placeholder; inside onViewClicked the parameter of the same name shadows this field.
     */
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    @BindView(R.id.btn_create)
    Button mBtn_create;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tab)
    TabLayout mTab;

    /**
     * Both views are hidden before the request so stale rows or a stale placeholder don't show
     * while loading; on failure both stay hidden and only a toast appears.
     */
    private void queryBorrows(String state) {
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        getPresenter().loadBorrows(state);
    }

    private void setupAdapter() {
        adapter = new CommonAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String dataId, View v, int state, int position) {
                openBorrowDetails(dataId, state);
            }
        });
    }


    private void openCreateBorrow() {
        Intent intent = new Intent(this, CreateBorrowActivity.class);
        startActivity(intent);
    }

    private void openBorrowDetails(String borrowNumber, int state) {
        Intent intent = new Intent(this, BorrowDetailsActivity.class);
        intent.putExtra("borrowNumber", borrowNumber);
        intent.putExtra("state", state);
        startActivity(intent);
    }


    /**
     * Null or empty input shows only the placeholder and leaves the adapter untouched, so it still
     * holds the previous rows behind the hidden list. Otherwise each bean's number, department,
     * creation time, watchmaker, qstate and state are copied into a CommonBean, and the adapter's
     * data is replaced and re-animated.
     */
    private void showBorrowList(List<AssetsBorrowBean> beans) {

        List<CommonBean> commonBeans = new ArrayList<>();
        if (beans == null || (beans != null && beans.size() == 0)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            for (AssetsBorrowBean bean : beans) {
                CommonBean common = new CommonBean();
                common.setType(7);
                common.setDataNumber(bean.getBorrowNumber());
                common.setDepartmentName(bean.getDepartmentName());
                common.setCreateTime(bean.getCreateTime());
                common.setWatchmaker(bean.getWatchmaker());
                common.setqstate(bean.getqstate());
                common.setState(bean.getState());

                commonBeans.add(common);
            }
            adapter.setData(commonBeans);
            adapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }

    }

    private void initData() {
        mTv_title.setText(R.string.menu_assets_borrow_label);
        mBtn_create.setText(R.string.text_create_borrow);
    }


    private void initView() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        // The listener is added before the tabs because adding tab 0 with selection on fires
        // onTabSelected, which starts the first load.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                String state = null;
                if (position == 0) {//全部
                    currentTabIndex = 0;
                } else if (position == 1) {//待审核
                    currentTabIndex = 1;
                    state = "1";
                } else if (position == 2) {//审核中
                    currentTabIndex = 2;
                    state = "2";
                } else if (position == 3) {//已完成
                    currentTabIndex = 3;
                    state = "3";
                }

                // Example: tapping the third tab gives position 2, stores 2 and queries state "2".
                queryBorrows(state);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mTab.addTab(mTab.newTab().setText(R.string.text_all), 0, true);
        mTab.addTab(mTab.newTab().setText(R.string.text_to_review), 1);
        mTab.addTab(mTab.newTab().setText(R.string.text_under_review), 2);
        mTab.addTab(mTab.newTab().setText(R.string.text_finish), 3);


    }


    @OnClick(R.id.btn_create)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                openCreateBorrow();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow;
    }

    @Override
    public BorrowPresenter createPresenter() {
        return new BorrowPresenter(this);
    }

    @Override
    public void showBorrows(List<AssetsBorrowBean> beans) {
        showBorrowList(beans);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message, -1);
    }

    /**
     * The adapter is created before initView because selecting the first tab there already starts
     * a load whose result fills the adapter.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupAdapter();
        initView();
        initData();
    }

    /**
     * Reloads the remembered filter when the activity comes back from being stopped, such as after
     * the create or details screen; currentTabIndex 3 queries state "3".
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        String state = null;
        if (currentTabIndex == 0) {//全部
            state = null;
        } else if (currentTabIndex == 1) {//待审核
            state = "1";
        } else if (currentTabIndex == 2) {//审核中
            state = "2";
        } else if (currentTabIndex == 3) {//已完成
            state = "3";
        }
        queryBorrows(state);
    }
}
