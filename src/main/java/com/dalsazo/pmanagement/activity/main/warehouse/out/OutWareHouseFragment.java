/*
 * Shows the list of outbound warehouse orders in a fragment and opens a detail screen for a tapped
 * order. onCreateView sets up the adapter and then asks the presenter to load orders. The
 * presenter calls back into showOrders, which turns each OutOrderBean into a type 11 CommonBean
 * for the shared CommonAdapter. The list and the empty-state layout are both hidden while a
 * request runs, and one of them is shown again when results arrive. Tapping a row passes its data
 * number to OutDetailsActivity under the "outNumber" extra.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.out;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.activity.main.warehouse.out.details.OutDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.OutOrderBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OutWareHouseFragment extends BaseFragment<OutWareHousePresenter> implements OutWareHouseView {


    /**
     * Filled in by OutWareHouseFragment_ViewBinding, so these fields are only used after
     * super.onCreateView has returned.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    private CommonAdapter adapter;

    @Override
    public OutWareHousePresenter createPresenter() {
        return new OutWareHousePresenter(this);
    }

    @Override
    public void showOrders(List<OutOrderBean> data) {
        renderOrders(data);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(getContext(), msg, -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_out;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        // initAdapter runs before refreshData so the adapter and layout manager exist by the time
        // a response reaches renderOrders.
        initAdapter();
        refreshData();
        return parent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list each time the fragment resumes while visible, such as after returning
        // from OutDetailsActivity; onCreateView makes the first load.
        if (isVisible()) {
            refreshData();
        }
    }

    private void refreshData() {
        // Hides both views so neither stale rows nor the empty message show until renderOrders
        // decides which one to reveal.
        recyclerView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        getPresenter().loadOrders();
    }

    private void openDetails(String orderNumber) {
        Intent intent = new Intent(getContext(), OutDetailsActivity.class);
        intent.putExtra("outNumber", orderNumber);
        getContext().startActivity(intent);
    }

    private void renderOrders(List<OutOrderBean> data) {
        List<CommonBean> commonBeans = new ArrayList<>();
        // A null or empty result only reveals the empty-state view; the recycler stays hidden from
        // refreshData and the adapter keeps its earlier rows.
        if (data == null || (data != null && data.size() == 0)) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        for (OutOrderBean bean : data) {
            CommonBean commonBean = new CommonBean();
            // Every row is tagged with type 11 before being handed to CommonAdapter.
            commonBean.setType(11);
            // The out number becomes the row's data number, which is the string onItemClick hands
            // back to openDetails.
            commonBean.setDataNumber(bean.getOutNumber());
            commonBean.setDepartmentName(bean.getDepartmentName());
            commonBean.setCreateTime(bean.getCreateTime());
            commonBean.setWatchmaker(bean.getWatchmaker());
            commonBean.setqstate(bean.getqstate());
            commonBeans.add(commonBean);
        }
        adapter.setData(commonBeans);
        adapter.notifyDataSetChanged();
        // Replays the recycler's layout animation for each freshly rendered list.
        recyclerView.scheduleLayoutAnimation();
    }

    private void initAdapter() {
        adapter = new CommonAdapter(getActivity());
        // Every tap opens the detail screen with the tapped row's data number, whatever its type
        // or position.
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String dataNumber, View view, int type, int position) {
                openDetails(dataNumber);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }
}
