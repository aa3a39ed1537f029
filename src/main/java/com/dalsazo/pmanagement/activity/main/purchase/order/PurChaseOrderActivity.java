/*
 * Lists purchase orders in four tabs, each tab mapping to a state filter that the presenter sends
 * to the server. Selecting a tab, or returning to the screen, hides the list and the no-data view
 * and starts a load. The presenter answers through showPurchases. That result is copied into
 * CommonBean rows for the shared adapter, and tapping a row opens the detail screen with the order
 * number and state.
 */
package com.dalsazo.pmanagement.activity.main.purchase.order;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.resid.listener.OnItemClickListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.purchase.details.PurChaseOrderDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.PurChaseBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PurChaseOrderActivity extends BaseActivity<PurChaseOrderPresenter> implements PurChaseOrderView {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.rv_pus_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;

    private CommonAdapter adapter;
    /**
     * This is the last selected tab, from 0 to 3, kept so that onRestart can repeat the same
     * filter.
     */
    private int tabPosition=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_order;
    }

    @Override
    public PurChaseOrderPresenter createPresenter() {
        return new PurChaseOrderPresenter(this);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this,message,-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecycler();
        initView();
    }

    /**
     * onRestart does not run on first creation, so the first load comes from the tab selection in
     * initView. This path refreshes the list after returning, for example from the detail screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reload the list for the tab that was selected before leaving
        String state=null;
        // Tab 0 maps to a null state, meaning no filter, and tabs 1 to 3 map to the strings "1" to
        // "3". For example, tabPosition 2 reloads with state "2".
        switch (tabPosition){
            case 0:
                state= null;
                break;
            case 1:
                state= "1";
                break;
            case 2:
                state= "2";
                break;
            case 3:
                state= "3";
                break;
        }
        loadPurchases(state);
    }

    /**
     * Both views are hidden until the answer arrives, so stale rows or a stale no-data message
     * never show during the request.
     */
    private void loadPurchases(String state) {
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        getPresenter().loadPurchases(state);
    }

    private void initRecycler() {
        adapter = new CommonAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String number, View view, int state, int position) {
                openDetail(number,state);
            }
        });
    }

    /**
     * The order number is sent as a String extra and the row state as an int extra, under the keys
     * "number" and "state".
     */
    private void openDetail(String number,int state) {
        Intent intent= new Intent(this, PurChaseOrderDetailsActivity.class);
        intent.putExtra("number",number);
        intent.putExtra("state",state);
        startActivity(intent);
    }

    private void showList(List<PurChaseBean> list) {

        List<CommonBean> list1 = new ArrayList<>();
        // A null or empty result shows only the no-data view. The recycler stays hidden from
        // loadPurchases, and the adapter keeps its previous rows.
        if (list==null||(list!=null&&list.size()==0)){
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        for (PurChaseBean a:list){
            CommonBean b=new CommonBean();
            // Each row is given type 5 before it reaches the shared CommonAdapter, and only the
            // listed purchase fields are copied.
            b.setType(5);
            b.setDataNumber(a.getPurchaseNumber());
            b.setDepartmentName(a.getDepartmentName());
            b.setCreateTime(a.getCreateTime());
            b.setWatchmaker(a.getWatchmaker());
            b.setqstate(a.getqstate());
            list1.add(b);
        }
        adapter.setData(list1);
        adapter.notifyDataSetChanged();
        // This replays the recycler's layout animation for the new rows.
        mRecyclerView.scheduleLayoutAnimation();
    }

    private void initView() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                String state=null;
                switch (pos){
                    case 0:
                        tabPosition=0;
                        state= null;
                        break;
                    case 1:
                        tabPosition=1;
                        state= "1";
                        break;
                    case 2:
                        tabPosition=2;
                        state= "2";
                        break;
                    case 3:
                        tabPosition=3;
                        state= "3";
                        break;
                }
                loadPurchases(state);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is registered before the tabs are added, so adding the first tab as
        // selected fires onTabSelected and triggers the first load with a null state.
        mTab.addTab(mTab.newTab().setText(R.string.text_all),0,true);
        mTab.addTab(mTab.newTab().setText(R.string.text_to_review),1);
        mTab.addTab(mTab.newTab().setText(R.string.text_under_review),2);
        mTab.addTab(mTab.newTab().setText(R.string.text_finish),3);
    }

    @Override
    public void showPurchases(List<PurChaseBean> list) {
        showList(list);
    }
}
