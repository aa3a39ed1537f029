/*
 * Shows a list of dispatch work orders, filtered by a two-tab TabLayout and by two toggle views
 * (owner and self). A change of tab or toggle, and every onRestart, calls reloadList. reloadList
 * hides the list and the empty view, turns the state into request codes and asks DispatchPresenter
 * to fetch. The presenter answers through showWorkList, which turns WorkBean items into CommonBean
 * rows for CommonAdapter or shows the empty view instead. The loading flag blocks row clicks while
 * a request is pending. A clicked row opens the work-order details on the second tab and the
 * dispatch details otherwise, passing the row's number.
 */
package com.dalsazo.pmanagement.activity.main.dispatch;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.dispatch.details.DispatchDetailsActivity;
import com.dalsazo.pmanagement.activity.main.workoder.details.WorkOrderDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.WorkBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DispatchActivity extends BaseActivity<DispatchPresenter> implements DispatchView {

    /**
     * Set by DispatchActivity_ViewBinding; a click on either toggle view goes to onViewClicked,
     * and its selected state shows which filter is active.
     */
    @BindView(R.id.tv_owner)
    View mLayoutOwner;
    @BindView(R.id.tv_self)
    View mLayoutSelf;

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.rc_dispatch)
    RecyclerView mRecyclerView;

    /**
     * Empty-state layout, shown when a fetch delivers a null or empty list.
     */
    @BindView(R.id.layout_nodata)
    View view;

    private CommonAdapter adapter;

    /**
     * 0 for the first tab and 1 for the second; read when building the request and when choosing
     * which details screen a row opens.
     */
    private int tabIndex;
    /**
     * 1 means the self toggle is active and 0 the owner toggle; it starts at 1 to match initView
     * highlighting mLayoutSelf.
     */
    private int selectType;
    /**
     * Set by reloadList and cleared only after a non-empty list is bound; row clicks are ignored
     * while it is true.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch;
    }

    public DispatchActivity() {
        tabIndex = 0;
        selectType = 1;
        loading = false;
    }

    @Override
    public DispatchPresenter createPresenter() {
        return new DispatchPresenter(this);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message, -1);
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
        reloadList();
    }

    /**
     * Both views stay hidden until the response arrives. tabNum repeats tabIndex, and typeNum is 1
     * for owner and 2 for self. For example, the second tab with the self filter sends
     * requestList(1, 2).
     */
    private void reloadList() {
        loading = true;
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        int tabNum = tabIndex == 0 ? 0 : 1; //获取Tablayout当前位置
        int typeNum = selectType == 0 ? 1 : 2;
        getPresenter().requestList(tabNum, typeNum);
    }

    /**
     * Tapping the toggle that is already active returns early, so it sends no duplicate request;
     * otherwise the filter, the highlight and the list all change.
     */
    @OnClick({R.id.tv_owner, R.id.tv_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_self:
                if(selectType == 1) return;
                selectType = 1;
                selectTab(mLayoutSelf);
                reloadList();
                break;
            case R.id.tv_owner:
                if(selectType == 0) return;
                selectType = 0;
                selectTab(mLayoutOwner);
                reloadList();
                break;
            default:
        }
    }

    private void selectTab(View view) {
        clearTabSelection();
        view.setSelected(true);
    }

    /**
     * The null check skips clearing if the toggle views are not bound.
     */
    private void clearTabSelection() {
        if(mLayoutSelf == null || mLayoutOwner == null) return;
        mLayoutSelf.setSelected(false);
        mLayoutOwner.setSelected(false);
    }

    /**
     * Both details screens get the row's number under the "number" extra, and both are started
     * from the application context.
     */
    private void openDispatchDetails(String number) {
        Intent intent = new Intent(getApplicationContext(), DispatchDetailsActivity.class);
        intent.putExtra("number", number);
        startActivity(intent);
    }

    private void openWorkOrderDetails(String number) {
        Intent intent = new Intent(getApplicationContext(), WorkOrderDetailsActivity.class);
        intent.putExtra("number", number);
        startActivity(intent);
    }

    @Override
    public void showWorkList(List<WorkBean> workList) {
        bindWorkList(workList);
    }

    private void bindWorkList(List<WorkBean> workList) {
        List<CommonBean> data = new ArrayList<>();
        // A null list and an empty list are treated alike: the empty view shows, and the list
        // stays hidden because reloadList hid it.
        if(workList == null || (workList != null && workList.size() == 0)) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Each WorkBean becomes one CommonBean in the same order; location goes to setPosition and
        // the phone number to setNumber.
        for (WorkBean load : workList) {
            CommonBean entity = new CommonBean();
            entity.setType(4);
            entity.setDescription(load.getDescription());
            entity.setDataNumber(load.getDataNumber());
            entity.setCreateTime(load.getCreateTime());
            entity.setPosition(load.getLocation());
            entity.setContact(load.getContact());
            entity.setNumber(load.getPhoneNumber());
            data.add(entity);
        }
        adapter.setData(data);
        // Detail mode is on only for the second tab, the same condition that picks
        // WorkOrderDetailsActivity on click.
        adapter.setDetailMode(tabIndex == 1);
        adapter.notifyDataSetChanged();
        //使用指定的动画来显示RecyclerView中的项目
        mRecyclerView.scheduleLayoutAnimation();
        // Clearing the flag here turns row clicks back on.
        loading = false;
    }

    private void initAdapter() {
        adapter = new CommonAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Clicks are dropped while a request is in flight, so a row from the previous list cannot
        // open a details screen.
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String number, View clicker, int type, int position) {
                if(loading) return;
                if (tabIndex == 1) {
                    openWorkOrderDetails(number);
                } else {
                    openDispatchDetails(number);
                }
            }
        });
    }

    private void initView() {
        //设置tablayout的点击波纹颜色
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 maps to 1, so tabIndex only ever holds two states.
                tabIndex = tab.getPosition() == 0 ? 0 : 1;
                reloadList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is registered before this line, so selecting the first tab as it is added
        // triggers the first reloadList.
        mTab.addTab(mTab.newTab().setText(R.string.text_dispatch), 0, true);
        mTab.addTab(mTab.newTab().setText(R.string.text_history_dispatch), 1);
        // The initial highlight matches selectType's starting value of 1.
        selectTab(mLayoutSelf);
    }

}
