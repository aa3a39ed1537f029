/*
 * Lists work orders filtered by two separate choices: a tab for unfinished versus finished, and a
 * pair of toggles for owner versus self. Each change of either choice calls loadList, which hides
 * the list and empty view, maps the choices to request codes and asks the presenter. Results come
 * back through showWorkOrders and become type 0 CommonBean rows for CommonAdapter. The loading
 * flag blocks opening details while a request is pending; otherwise tapping a row opens
 * WorkOrderDetailsActivity with its number. onRestart reloads with the current choices.
 */
package com.dalsazo.pmanagement.activity.main.workoder;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.workoder.details.WorkOrderDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.WorkBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderActivity extends BaseActivity<WorkOrderPresenter> implements WorkOrderView {


    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.tv_owner)
    LinearLayout mTv_Owner;
    @BindView(R.id.tv_self)
    LinearLayout mTv_Self;
    @BindView(R.id.rc_workord)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;

    private CommonAdapter adapter;
    /**
     * Changed only in the tab listener; it picks the worker status and also whether the adapter
     * shows rows in detail mode.
     */
    private int tabIndex = 0;//0待完成，1已完成
    /**
     * Starts at 1 to match initView highlighting the self toggle, so the first load asks for user
     * type 2.
     */
    private int selectedType = 1;//0: tv_owner, 1: tv_self
    /**
     * Set when a request starts and cleared in renderList only after a non-empty list is shown;
     * while it is true, row taps are ignored.
     */
    private boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder;
    }

    @Override
    public void showWorkOrders(List<WorkBean> data) {
        renderList(data);
    }

    @Override
    public WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this, msg, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadList();
    }

    private void loadList() {
        loading = true;
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        int workerStatus = tabIndex == 0 ? 1 : 2;//1：待完成；2：已完成；
        // Owner (0) maps to user type 1 and self (1) to 2; for example, the unfinished tab with
        // self selected gives loadWorkers(1, 2).
        int userType = selectedType == 0 ? 1 : 2;
        getPresenter().loadWorkers(workerStatus, userType);
    }

    @OnClick({R.id.tv_owner, R.id.tv_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_owner:
                // Tapping the toggle that is already selected does nothing, so no duplicate
                // request is made.
                if (selectedType == 0) {
                    break;
                }
                selectedType = 0;
                highlightTab(mTv_Owner);
                loadList();
                break;
            case R.id.tv_self:
                if (selectedType == 1) {
                    break;
                }
                selectedType = 1;
                highlightTab(mTv_Self);
                loadList();
                break;
            default:
                break;
        }
    }

    private void highlightTab(View view) {
        clearSelection();
        view.setSelected(true);
    }

    private void clearSelection() {
        // Deselection is skipped if either toggle is unbound.
        if (mTv_Self != null && mTv_Owner != null) {
            mTv_Self.setSelected(false);
            mTv_Owner.setSelected(false);
        }
    }

    private void openDetails(String number) {
        // Starts the detail screen from the application context and passes the number under the
        // "number" extra.
        Intent intent = new Intent(getApplicationContext(), WorkOrderDetailsActivity.class);
        intent.putExtra("number", number);
        startActivity(intent);
    }

    private void renderList(List<WorkBean> data) {
        List<CommonBean> commonBeans = new ArrayList<>();
        // A null or empty result only shows the empty view; the list stays hidden and loading
        // stays true, so row taps are ignored until a later non-empty load.
        if (data == null || (data != null && data.size() == 0)) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        for (WorkBean bean : data) {
            CommonBean commonBean = new CommonBean();
            commonBean.setType(0);
            commonBean.setDescription(bean.getDescription());
            commonBean.setDataNumber(bean.getDataNumber());
            commonBean.setCreateTime(bean.getCreateTime());
            commonBean.setPosition(bean.getLocation());
            commonBean.setContact(bean.getContact());
            commonBean.setNumber(bean.getPhoneNumber());
            commonBeans.add(commonBean);
        }
        adapter.setData(commonBeans);
        // Rows of the finished tab (tabIndex 1) are shown in the adapter's detail mode.
        adapter.setDetailMode(tabIndex == 1);
        adapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
        loading = false;
    }


    private void initAdapter() {
        adapter = new CommonAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String workId, View view, int type, int position) {
                // Taps made while a request is pending are dropped, so a row from the previous
                // list cannot open details.
                if (!loading)
                    openDetails(workId);
            }
        });
    }

    private void initView() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        // The listener is attached before the tabs are added, so adding the first tab as selected
        // fires onTabSelected and triggers the first load; onCreate never calls loadList itself.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 counts as the finished tab.
                if (tab.getPosition() == 0) {
                    tabIndex = 0;
                } else {
                    tabIndex = 1;
                }
                loadList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTab.addTab(mTab.newTab().setText(R.string.text_unfinish), 0, true);
        mTab.addTab(mTab.newTab().setText(R.string.text_finish), 1);
        // Marks the self toggle as selected, in line with selectedType starting at 1.
        highlightTab(mTv_Self);
    }
}
