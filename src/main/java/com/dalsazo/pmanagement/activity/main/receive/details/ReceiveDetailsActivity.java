/*
 * Shows one outgoing order fetched by its number and offers approve, modify or delete depending on
 * a state passed in the launching intent. onCreate reads the number and state, sets labels and the
 * list adapter, then asks the presenter for the details. The presenter answers through
 * showOrderDetails, which stores the order and fills the views. Approve and delete go back to the
 * presenter, and on success a toast is shown and the activity finishes. Modify opens
 * CreateReceiveActivity with the order's fields and items as extras.
 */
package com.dalsazo.pmanagement.activity.main.receive.details;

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
import com.dalsazo.pmanagement.activity.main.receive.create.CreateReceiveActivity;
import com.dalsazo.pmanagement.adapter.RepertoryAdapter;
import com.dalsazo.pmanagement.entity.OutOrderBean;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.io.Serializable;

public class ReceiveDetailsActivity extends BaseActivity<ReceiveDetailsPresenter>  implements ReceiveDetailsView {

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

    private  RepertoryAdapter adapter;
    /**
     * Order number from the intent, used only to request the details. The actions use
     * outOrder.getOutNumber() instead.
     */
    private String outNumber;
    /**
     * Chooses the visible actions in updateButtonVisibility. 1 shows approve only, 2 shows modify
     * and delete, and any other value shows nothing, including 0 when the extra is missing.
     */
    private int state ;//领用状态
    /**
     * Set only when showOrderDetails receives a non-null order. The click handlers and
     * openModifyPage read it directly, so they require the details to have loaded.
     */
    private OutOrderBean outOrder;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow_details;
    }

    @Override
    public ReceiveDetailsPresenter createPresenter() {
        return new ReceiveDetailsPresenter(this);
    }

    @Override
    public void onOperationSuccess() {
        ToastUtils.show(this ,"操作成功" ,-1);
        // Reached only after approve or delete succeeds. It closes the screen instead of reloading
        // it.
        finish();
    }

    @Override
    public void showError(String errMsg) {
        ToastUtils.show(this ,errMsg ,-1);
    }

    @Override
    public void showOrderDetails(OutOrderBean outOrder) {
        // A null order leaves the views and any earlier outOrder unchanged.
        if(outOrder != null){
            this.outOrder  = outOrder ;
            bindData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outNumber   =  getIntent().getStringExtra("outNumber");

        state = getIntent().getIntExtra("state" , 0);
        // The views and adapter are set up before loadDetails. When the response arrives, bindData
        // can then update the list; it skips the list if adapter is still null.
        initView();
        initAdapter();
        loadDetails();
    }
    private void    loadDetails(){
        getPresenter().loadOutOrderDetails(
                this.outNumber
        );
    }

    @OnClick({R.id.btn_agree, R.id.layout_modify ,R.id.layout_delete})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_agree:
                getPresenter().checkOutOrder2(outOrder.getOutNumber());
                break;
            case R.id.layout_modify:
                openModifyPage();
                break;
            case R.id.layout_delete:
                getPresenter().deleteOutOrder2(outOrder.getOutNumber());
                break;
            default:
                break;
        }
    }

    /**
     * Passes the number, the responsible person's name and number, and the remark as extras. The
     * item list is cast to Serializable and wrapped in a Bundle under "bundle", and the cast
     * throws ClassCastException if the list's runtime class is not Serializable. The order date
     * and totals are not passed.
     */
    private void    openModifyPage(){
        Intent intent = new Intent(this, CreateReceiveActivity.class);

        intent.putExtra("outNumber",  outOrder.getOutNumber() ); 	//	出库单号(必填)
        intent.putExtra("leadername",  outOrder.getCheckBy() );	//	负责人姓名
        intent.putExtra("leadernumber",  outOrder.getCheckByNumber() );	//	负责人编号
        intent.putExtra("remarks",  outOrder.getRemark() );	//	备注信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemlist", ((Serializable)outOrder.getOutOrderItemList()));
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
    private void    updateButtonVisibility(){

        switch (state){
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
    /**
     * Copies the order into the views and then recomputes button visibility, which happens only
     * here, after data arrives.
     */
    private void    bindData(){
            if(adapter!=null){
                adapter.setData(outOrder.getOutOrderItemList());
                adapter.notifyDataSetChanged();
            }
            mTv_number.setText(
                    outOrder.getOutNumber()
            );
            mTv_date.setText(
                    outOrder.getOrderDate()
            );
            mTv_person.setText(
                    outOrder.getWatchmaker()
            );
            mTv_department.setText(
                    outOrder.getDepartmentName()
            );
            mTv_leader.setText(
                    outOrder.getCheckBy()
            );
            String remark = outOrder.getRemark();
            // An empty remark leaves the remark view with its layout visibility and current text.
            if(StringUtils.isNotEmpty(remark)){
                mTv_remarks.setText(remark);
                mTv_remarks.setVisibility(View.VISIBLE);
            }

            mTv_count.setText(
                    String.valueOf(outOrder.getSumNumber())
            );

            updateButtonVisibility();
    }
    private void    initAdapter(){
        adapter = new RepertoryAdapter(this , 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Replaces the labels of the shared activity_borrow_details layout with receive-specific
     * strings. The layout's ids are used unchanged.
     */
    private void    initView(){
        mTv_number_label.setText(
                R.string.text_receive_number_1
        );

        mTv_person_label.setText(
                R.string.text_receive_person_1
        );

        mTv_department_label.setText(
                R.string.text_receive_department_1
        );
        mTv_remarks_label.setText(
                R.string.text_receive_info_1
        );

        mTv_modify.setText(
                R.string.text_receive_modify
        );
    }
}
