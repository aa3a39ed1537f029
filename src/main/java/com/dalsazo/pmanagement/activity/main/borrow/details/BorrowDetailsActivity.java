/*
 * Shows one borrow record and offers approve, modify and delete actions. onCreate reads the borrow
 * number and a state code from the intent, sets up the asset list and asks the presenter for
 * details. The presenter's onBorrowLoaded callback fills the text views and adapter and shows the
 * buttons that match the state. Approve and delete go back through the presenter and end in
 * onOperationSuccess, which finishes the screen. Modify opens CreateBorrowActivity pre-filled from
 * the loaded record.
 */
package com.dalsazo.pmanagement.activity.main.borrow.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.borrow.create.CreateBorrowActivity;
import com.dalsazo.pmanagement.adapter.AssetsAdapter;
import com.dalsazo.pmanagement.entity.AssetsBorrowBean;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.io.Serializable;

public class BorrowDetailsActivity extends BaseActivity<BorrowDetailsPresenter>
        implements BorrowDetailsView {

    @BindView(R.id.tv_number_label)
    TextView mTv_number_label;
    @BindView(R.id.tv_number)
    TextView mTv_number;
    @BindView(R.id.tv_order_date)
    TextView mTv_date;
    @BindView(R.id.tv_person_label)
    TextView mTv_person_label;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_department_label)
    TextView mTv_department_label;
    @BindView(R.id.tv_department)
    TextView mTv_department;
    @BindView(R.id.tv_leader)
    TextView mTv_leader;
    @BindView(R.id.tv_remarks_label)
    TextView mTv_remarks_label;
    @BindView(R.id.tv_remarks)
    TextView mTv_remarks;
    @BindView(R.id.tv_count)
    TextView mTv_count;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_agree)
    Button btn_agree;
    @BindView(R.id.layout_modify)
    ViewGroup mLayout_modify;
    @BindView(R.id.layout_delete)
    ViewGroup mLayout_delete;
    @BindView(R.id.tv_modify)
    TextView mTv_modify;

    /**
     * borrowNumber and state come from the launching intent, with state defaulting to 0.
     * borrowBean stays null until the first non-null record arrives in onBorrowLoaded.
     */
    private String borrowNumber;
    private int state;
    private AssetsAdapter adapter;
    private AssetsBorrowBean borrowBean;

    private void loadDetails() {
        getPresenter().loadBorrowDetails(borrowNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow_details;
    }

    @Override
    public BorrowDetailsPresenter createPresenter() {
        return new BorrowDetailsPresenter(this);
    }

    /**
     * Passes the loaded record to the create screen under the keys that screen reads. The asset
     * list travels inside a Bundle, and the cast requires the list's runtime class to implement
     * Serializable.
     */
    private void openModifyPage() {
        Intent intent = new Intent(this, CreateBorrowActivity.class);
        intent.putExtra("borrowNumber", borrowBean.getBorrowNumber());
        intent.putExtra("leadername", borrowBean.getCheckBy());
        intent.putExtra("leadernumber", borrowBean.getCheckByNumber());
        intent.putExtra("remarks", borrowBean.getRemark());
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemlist", (Serializable) borrowBean.getAssetsLoanreturnformList());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * State 1 shows only the agree button, and state 2 shows only modify and delete. Any other
     * value, including the default 0, hides all three. This runs only from bindBorrowData, so the
     * buttons reflect the state only after details have loaded.
     */
    private void updateButtons() {
        switch (state) {
            case 1:
                btn_agree.setVisibility(View.VISIBLE);
                mLayout_delete.setVisibility(View.GONE);
                mLayout_modify.setVisibility(View.GONE);
                break;
            case 2:
                mLayout_delete.setVisibility(View.VISIBLE);
                mLayout_modify.setVisibility(View.VISIBLE);
                btn_agree.setVisibility(View.GONE);
                break;
            default:
                mLayout_delete.setVisibility(View.GONE);
                mLayout_modify.setVisibility(View.GONE);
                btn_agree.setVisibility(View.GONE);
                break;
        }
    }

    private void bindBorrowData() {
        // initAdapter runs in onCreate before the load request is sent, so the adapter is normally
        // set by the time data arrives.
        if (adapter != null) {
            adapter.setData(borrowBean.getAssetsLoanreturnformList());
            adapter.notifyDataSetChanged();
        }
        mTv_number.setText(borrowBean.getBorrowNumber());
        mTv_date.setText(borrowBean.getOrderDate());
        mTv_person.setText(borrowBean.getWatchmaker());
        mTv_department.setText(borrowBean.getDepartmentName());
        mTv_leader.setText(borrowBean.getCheckBy());
        String remark = borrowBean.getRemark();
        // An empty remark leaves the remarks view at its layout visibility and text; this code
        // never hides it.
        if (StringUtils.isNotEmpty(remark)) {
            mTv_remarks.setText(remark);
            mTv_remarks.setVisibility(View.VISIBLE);
        }
        mTv_count.setText(String.valueOf(borrowBean.getSumNumber()));

        updateButtons();
    }

    private void initAdapter() {
        adapter = new AssetsAdapter<>(this, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the label and modify texts from borrow-specific string resources, overriding whatever
     * the layout declares.
     */
    private void initView() {
        mTv_number_label.setText(R.string.text_borrow_number_1);
        mTv_person_label.setText(R.string.text_borrow_person_1);
        mTv_department_label.setText(R.string.text_borrow_department_1);
        mTv_remarks_label.setText(R.string.text_borrow_info_1);
        mTv_modify.setText(R.string.text_borrow_modify);
    }

    /**
     * Approve and delete pass the loaded record's number rather than the intent's borrowNumber.
     * Modify does not call the presenter at all.
     */
    @OnClick({R.id.btn_agree, R.id.layout_modify, R.id.layout_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                getPresenter().approveBorrow(borrowBean.getBorrowNumber());
                break;
            case R.id.layout_modify:
                openModifyPage();
                break;
            case R.id.layout_delete:
                getPresenter().deleteBorrow(borrowBean.getBorrowNumber());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        borrowNumber = this.getIntent().getStringExtra("borrowNumber");
        state = this.getIntent().getIntExtra("state", 0);
        initView();
        initAdapter();
        loadDetails();
    }

    @Override
    public void onBorrowLoaded(AssetsBorrowBean bean) {
        if (bean != null) {
            this.borrowBean = bean;
            bindBorrowData();
        }
    }

    @Override
    public void onOperationSuccess() {
        ToastUtils.show(this, "操作成功", -1);
        this.finish();
    }

    @Override
    public void showError(String error) {
        // The presenter's failure message is shown as-is in a toast; the screen stays open.
        ToastUtils.show(this, error, -1);
    }
}
