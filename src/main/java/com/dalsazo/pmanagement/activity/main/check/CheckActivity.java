/*
 * Shows inspection records in two tabs: tab 0 lists current checks and any other tab lists
 * history. Selecting a tab sets showHistory and calls refresh(), which hides the list and the
 * empty view and asks CheckPresenter to load. The presenter calls back through CheckView;
 * onRecordsLoaded passes the list to renderRecords, which maps each record to a CommonBean row and
 * feeds the shared adapter. Tapping a row opens the work screen or the history screen with the
 * row's number. Returning to the activity through onRestart reloads the current tab.
 */
package com.dalsazo.pmanagement.activity.main.check;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.check.history.CheckHistoryActivity;
import com.dalsazo.pmanagement.activity.main.check.work.CheckWorkActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CheckRecordBean;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity<CheckPresenter> implements CheckView {
    /**
     * Chooses which tab's records are requested and how rows behave on tap: false means current
     * checks and CheckWorkActivity, true means history and CheckHistoryActivity.
     */
    private boolean showHistory;
    /**
     * Row taps are ignored while this is true. refresh() sets it, and renderRecords clears it once
     * rows are bound.
     */
    private boolean refreshing;
    private CommonAdapter adapter;

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.rc_check)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    View view;

    public CheckActivity() {
        showHistory = false;
        refreshing = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_check;
    }

    @Override
    public CheckPresenter createPresenter() {
        return new CheckPresenter(this);
    }

    @Override
    public void onRecordsLoaded(List<CheckRecordBean> list) {
        renderRecords(list);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showText(this, msg, -1);
    }

    /**
     * Both views stay hidden until the response arrives, so the previous tab's rows cannot be
     * tapped during the load. The presenter answers asynchronously through onRecordsLoaded or
     * showError.
     */
    private void refresh() {
        this.refreshing = true;
        this.mRecyclerView.setVisibility(View.GONE);
        this.view.setVisibility(View.GONE);
        this.getPresenter().loadRecords(this.showHistory);
    }

    private void openHistory(int i) {
        Intent intent = new Intent(this, CheckHistoryActivity.class);
        intent.putExtra("number", i);
        this.startActivity(intent);
    }

    private void openWork(int i) {
        Intent intent = new Intent(this, CheckWorkActivity.class);
        intent.putExtra("number", i);
        this.startActivity(intent);
    }

    /**
     * A null list and an empty list both show the no-data view. Otherwise each CheckRecordBean is
     * copied field by field into a CommonBean, and the numeric data number becomes a String.
     */
    private void renderRecords(List<CheckRecordBean> list) {
        if(list == null || (list != null && list.size() == 0)) {
            this.view.setVisibility(View.VISIBLE);
        } else {
            this.view.setVisibility(View.GONE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
            List<CommonBean> l = new ArrayList<>();
            for (CheckRecordBean checkRecordBean : list) {
                CommonBean item = new CommonBean();
                item.setType(2);
                item.setState(checkRecordBean.getState());
                item.setDataNumber(String.valueOf(checkRecordBean.getDataNumber()));
                item.setCreateTime(checkRecordBean.getCreateTime());
                item.setDeviceNames(checkRecordBean.getDeviceNames());
                item.setRecycle(checkRecordBean.getCycle());
                item.setWorkOrderNumber(checkRecordBean.getWorkOrderNumber());
                item.setRecordDeviceList(checkRecordBean.getRecordDeviceList());
                l.add(item);
            }

            // The detail mode follows the current tab, so the same adapter draws current or
            // history rows.
            this.adapter.setData(l);
            this.adapter.setDetailMode(this.showHistory);
            this.adapter.notifyDataSetChanged();
            this.mRecyclerView.scheduleLayoutAnimation();
            this.refreshing = false;
        }
    }

    private void initAdapter() {
        this.adapter = new CommonAdapter(this);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setAdapter(this.adapter);
        // The adapter reports the tapped row with a string key, which Integer.valueOf parses; a
        // non-numeric key would throw NumberFormatException. The parsed value travels as the
        // "number" extra.
        this.adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String s, View itemView, int i, int j) {
                if(!refreshing) {
                    if(showHistory) {
                        openHistory(Integer.valueOf(s));
                    } else {
                         openWork(Integer.valueOf(s));
                    }
                }
            }
         });
    }

    /**
     * The listener is registered before the tabs are added. That way, adding tab 0 with
     * setSelected true fires onTabSelected, and that call performs the first load.
     */
    private void initView() {
        this.mTab.setTabRippleColor(ColorStateList.valueOf(this.getResources().getColor(R.color.grayCC)));
        this.mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives showHistory false; position 1 gives true.
                showHistory = tab.getPosition() != 0;
                refresh();
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        this.mTab.addTab(this.mTab.newTab().setText(R.string.text_check), 0, true);
        this.mTab.addTab(this.mTab.newTab().setText(R.string.text_history_check), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before initView, because selecting the first tab starts a load
        // whose result is written into the adapter.
        this.initAdapter();
        this.initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Brings the list up to date when the user comes back, for example from CheckWorkActivity,
        // using whichever tab is selected.
        this.refresh();
    }
}
