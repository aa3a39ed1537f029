/*
 * Shows patrol records on two tabs and opens patrol details when a row is tapped. Selecting a tab
 * sets complete and calls loadRecords, which hides both views and asks the presenter. The
 * presenter answers through showPatrolRecords or showError, and each record becomes a CommonBean
 * row for the shared adapter. complete is shared state: it picks the query, the adapter's detail
 * mode and the extra passed to the details screen.
 */
package com.dalsazo.pmanagement.activity.main.patrol;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.patrol.details.PatrolDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PatrolActivity extends BaseActivity<PatrolPresenter>
        implements PatrolView {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.rc_patrol)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    private CommonAdapter adapter;
    /**
     * False for the first tab and true for the second, set in onTabSelected from the tab position.
     */
    private boolean complete = false;

    /**
     * True from the start of a load until showRecords fills the list, and row clicks are ignored
     * while it is set.
     */
    private boolean loading = false;

    private void loadRecords() {
        loading = true;
        // Both views stay hidden while the request is pending, and after an error they remain
        // hidden.
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        getPresenter().loadRecords(complete);
    }

    private void openDetails(int id) {
        Intent intent = new Intent(getApplicationContext(), PatrolDetailsActivity.class);
        intent.putExtra("number", id);
        intent.putExtra("complete", complete);
        startActivity(intent);
    }

    private void showRecords(List<PatrolRecordBean> patrolRecordBeans) {
        // A null or empty result shows only the placeholder and returns before loading is reset.
        // The list stays hidden, so no rows can be tapped.
        if (patrolRecordBeans == null || patrolRecordBeans.size() == 0) {
            view.setVisibility(View.VISIBLE);
            return;
        } else {
            view.setVisibility(View.GONE);
        }

        mRecyclerView.setVisibility(View.VISIBLE);

        List<CommonBean> beans = new ArrayList<>();
        for (PatrolRecordBean patrolRecordBean : patrolRecordBeans) {
            CommonBean bean = new CommonBean();
            // Type 1 is the code MissionDisplayFragment routes to PatrolDetailsActivity. Here the
            // click handler ignores the type.
            bean.setType(1);
            bean.setState(patrolRecordBean.getState());
            // The number is stored as text and parsed back in the click handler, so 42 becomes
            // "42" and then 42 again.
            bean.setDataNumber(String.valueOf(patrolRecordBean.getDataNumber()));
            bean.setCreateTime(patrolRecordBean.getCreateTime());
            bean.setPatrolPointNames(patrolRecordBean.getPatrolPointNames());
            bean.setRecycle(patrolRecordBean.getCycle());
            bean.setWorkOrderNumber(patrolRecordBean.getWorkOrderNumber());
            bean.setRecordPointList(patrolRecordBean.getRecordPointList());
            beans.add(bean);
        }

        adapter.setData(beans);
        adapter.setDetailMode(complete);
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
            public void onItemClick(String id, View v, int type, int position) {
                if (!loading) {
                    openDetails(Integer.valueOf(id));
                }
            }
        });

    }

    private void initView() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));

        // The listener is registered before the tabs are added, so adding the first tab as
        // selected fires onTabSelected and triggers the first load. onCreate makes no load call of
        // its own.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                complete = tab.getPosition() != 0;
                loadRecords();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mTab.addTab(mTab.newTab().setText(R.string.text_patrol), 0, true);
        mTab.addTab(mTab.newTab().setText(R.string.text_history_patrol), 1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol;
    }

    @Override
    public PatrolPresenter createPresenter() {
        return new PatrolPresenter(this);
    }

    @Override
    public void showPatrolRecords(List<PatrolRecordBean> patrolRecordBeans) {
        showRecords(patrolRecordBeans);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(this, message, -1);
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
        // Reloads the current tab when the activity comes back to the foreground, for example
        // after returning from the details screen.
        loadRecords();
    }
}
