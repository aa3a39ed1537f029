/*
 * Shows the items of one outbound order and lets the user confirm it as shipped out. onCreate
 * reads the order number from the "outNumber" extra, sets up the adapter and asks the presenter
 * for details, which return through showOrderDetails. Tapping the out button stores the number on
 * the presenter and submits it. On success a toast appears and the activity finishes, returning to
 * the list.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.out.details;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.SubpurchaseOutAdapter;
import com.dalsazo.pmanagement.entity.OutOrderBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

public class OutDetailsActivity extends BaseActivity<OutDetailsPresenter> implements OutDetailsView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SubpurchaseOutAdapter adapter;
    private String outNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_details;
    }

    @Override
    public OutDetailsPresenter createPresenter() {
        return new OutDetailsPresenter(this);
    }

    @Override
    public void showOrderDetails(OutOrderBean data) {
        // A null order is ignored, leaving the previous items on screen.
        if (data != null && adapter != null) {
            adapter.setData(data.getOutOrderItemList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOutSuccess() {
        ToastUtils.show(this, "出库成功", -1);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this, msg, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null if the launcher omitted the extra; the value goes unchanged to both the
        // details request and the submit.
        outNumber = getIntent().getStringExtra("outNumber");
        initAdapter();
        loadDetails();
    }

    private void loadDetails() {
        getPresenter().loadDetails(outNumber);
    }

    private void submitOrder() {
        // setOrderNumber must come before submitOrder, because the presenter reads the stored
        // number when building the request instead of taking it as an argument.
        getPresenter().setOrderNumber(outNumber);
        getPresenter().submitOrder();
    }

    @OnClick({R.id.layout_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_out:
                submitOrder();
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        adapter = new SubpurchaseOutAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
