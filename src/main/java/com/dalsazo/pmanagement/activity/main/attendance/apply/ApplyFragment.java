/*
 * Lists check-in applications, filtered by review state through four tabs, and opens detail or
 * creation screens from the list. Both tab selection and onResume go through loadData, which hides
 * the list and the no-data view and asks ApplyPresenter to fetch. The presenter answers through
 * showApplyList, which rebuilds the adapter's rows. currentState holds the selected tab index so
 * that onResume can repeat the same filter; 0 means no state filter and is sent as null.
 */
package com.dalsazo.pmanagement.activity.main.attendance.apply;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.activity.main.attendance.create.CreateApplyActivity;
import com.dalsazo.pmanagement.activity.main.attendance.details.ApplyDetailsActivity;
import com.dalsazo.pmanagement.activity.main.attendance.details.RemedyDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CheckinApplyBean;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyFragment extends BaseFragment<ApplyPresenter> implements ApplyView {
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Container for the no-data placeholder. It is shown only when the fetched list is null or
     * empty.
     */
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    /**
     * Selected tab position, 0 to 3. It doubles as the state filter, with 0 meaning all.
     */
    private int currentState = 0;

    private CommonAdapter adapter;

    public ApplyFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply;
    }

    @Override
    public ApplyPresenter createPresenter() {
        return new ApplyPresenter(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg, -1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initRecyclerView must run before initTabs. Adding the first tab as selected fires the
        // first load, and the reply needs the adapter to already exist.
        initRecyclerView();
        initTabs();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the same filter when the fragment resumes, e.g. currentState 2 sends "2"
        // and currentState 0 sends null. While the activity keeps this fragment hidden,
        // isVisible() is false and no request is made.
        if (isVisible()) {
            String currentState =
                    this.currentState == 0 ? null : String.valueOf(this.currentState);
            loadData(currentState);
        }
    }

    @OnClick({R.id.btn_create,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.btn_create:
                openCreateApply();
                break;
        }
    }

    @Override
    public void showApplyList(List<CheckinApplyBean> result) {
        updateList(result);
    }

    private void openCreateApply() {
        Intent intent = new Intent(getContext(), CreateApplyActivity.class);
        getContext().startActivity(intent);
    }

    private void openRemedyDetails(String dataNumber, int state) {
        Intent intent = new Intent(getActivity(), RemedyDetailsActivity.class);
        intent.putExtra("dataNumber", dataNumber);
        intent.putExtra("state",state);
        getContext().startActivity(intent);
    }

    private void updateList(List<CheckinApplyBean> datas) {
        List<CommonBean> data = new ArrayList<>();
        // On an empty result the recycler stays hidden, since loadData hid it, and the adapter
        // keeps its previous rows. Only the placeholder appears.
        if (datas == null || (datas != null && datas.size() == 0)) {
            view.setVisibility(View.VISIBLE);
            return;
        } else {
            view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // Each application record becomes a CommonBean of type 10 for the shared adapter. The
        // dataNumber is turned into a String by concatenating it with an empty string.
        for (CheckinApplyBean applyBean : datas) {
            CommonBean commonBean = new CommonBean();
            commonBean.setType(10);
            commonBean.setDataNumber(applyBean.getDataNumber() + "");
            commonBean.setApprovalNumber(applyBean.getApprovalNumber());
            commonBean.setCreateTime(applyBean.getCreateTime());
            commonBean.setqstate(applyBean.getqstate());
            commonBean.setWatchmaker(applyBean.getWorkerName());
            commonBean.setLeaveHour(applyBean.getLeaveHour());
            commonBean.setSmallType(applyBean.getType());
            commonBean.setCheckinTime(applyBean.getCheckinTime());
            commonBean.setCheckinType(applyBean.getCheckinType());
            data.add(commonBean);
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    private void initRecyclerView() {
        adapter = new CommonAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String dataNumber, View viewClicked, int state, int position) {
                // The clicked view's tag holds an int set by the adapter: 1 opens remedy details,
                // 2 opens apply details, and any other value does nothing. Both detail screens
                // receive the row's dataNumber and state as extras.
                int type = (int) viewClicked.getTag();
                if (type == 1) {
                    openRemedyDetails(dataNumber,state);
                } else if(type==2){
                    openApplyDetails(dataNumber,state);
                }
            }
        });
    }

    private void initTabs() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        // The listener is registered before the tabs are added. As a result, addTab with position
        // 0 and selected true below fires onTabSelected and the initial loadData(null).
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String state = null;
                // The position maps directly to currentState. Positions 1 to 3 are also sent as
                // the string filter, while position 0 sends null to request all applications.
                switch (tab.getPosition()) {
                    case 0:
                        currentState = 0;
                        break;
                    case 1:
                        currentState = 1;
                        state = "1";
                        break;
                    case 2:
                        currentState = 2;
                        state = "2";
                        break;
                    case 3:
                        currentState = 3;
                        state = "3";
                        break;
                }
                loadData(state);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the already selected tab does not reload, since this callback is empty.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTab.addTab(mTab.newTab().setText(R.string.text_all),0,true);
        mTab.addTab(mTab.newTab().setText(R.string.text_to_review),1);
        mTab.addTab(mTab.newTab().setText(R.string.text_under_review),2);
        mTab.addTab(mTab.newTab().setText(R.string.text_finish),3);
    }

    /**
     * Both the list and the placeholder stay hidden while the request runs. updateList then
     * decides which of them to show.
     */
    private void loadData(String state) {
        mRecyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        getPresenter().loadApplies(state);
    }

    private void openApplyDetails(String dataNumber,int state){
        Intent intent =new Intent(getActivity(), ApplyDetailsActivity.class);
        intent.putExtra("dataNumber",dataNumber);
        intent.putExtra("state",state);
        getContext().startActivity(intent);
    }
}
