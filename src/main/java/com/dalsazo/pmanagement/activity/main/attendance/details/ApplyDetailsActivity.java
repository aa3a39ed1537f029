/*
 * Shows one leave application fetched by its data number. Depending on the state passed in the
 * launching intent, it lets the user approve, refuse, edit or delete it. onCreate reads dataNumber
 * and state, loads the remedy_array labels and asks the presenter for details.
 * onLeaveDetailsLoaded stores the bean and fills the views. Approve and refuse both go through
 * submitAudit with "1" or "0". Refuse first opens a RemarksDialog, whose text returns through
 * onRemarkSubmitted. Any successful operation shows a toast and closes the screen.
 */
package com.dalsazo.pmanagement.activity.main.attendance.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.attendance.create.CreateApplyActivity;
import com.dalsazo.pmanagement.dialog.RemarksDialog;
import com.dalsazo.pmanagement.entity.CheckinLeaveBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

public class ApplyDetailsActivity extends BaseActivity<LeaveDetailsPresenter> implements LeaveDetailsView, RemarksDialog.OnRemarkListener {
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_department)
    TextView mTv_department;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_type)
    TextView mTv_type;
    @BindView(R.id.tv_start_time)
    TextView mTv_start_time;
    @BindView(R.id.tv_end_time)
    TextView mTv_end_time;
    @BindView(R.id.tv_duration_time)
    TextView mTv_duration;
    @BindView(R.id.tv_remarks)
    TextView mTv_remarks;
    @BindView(R.id.tv_refuse)
    TextView mTv_refuse;
    @BindView(R.id.tv_refuse_label)
    TextView mTv_refuse_label;
    @BindView(R.id.tv_checkby)
    TextView mTv_checkby;
    @BindView(R.id.layout_bottom)
    ViewGroup mLayout_bottom;
    @BindView(R.id.layout_modify)
    ViewGroup mLayout_modify;
    @BindView(R.id.layout_delete)
    ViewGroup mLayout_delete;
    @BindView(R.id.btn_pass)
    Button mBtn_pass;
    @BindView(R.id.btn_refuse)
    Button mBtn_refuse;


    /**
     * Identifies the record for loading, deleting and approving.
     */
    private String dataNumber;
    /**
     * Comes from the intent, or -1 when absent. A value of 1 shows pass/refuse and 2 shows
     * modify/delete. A value of 3 with isAgree 0 shows the refusal reason, and any other value
     * hides the bottom bar.
     */
    private int state;
    /**
     * Type labels, indexed by the record's type minus one.
     */
    private CharSequence[] remedyTypes;
    /**
     * Stays null until the details arrive. openModify forwards it to CreateApplyActivity under the
     * key checkinLeave.
     */
    private CheckinLeaveBean leaveBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_details;
    }

    @Override
    public LeaveDetailsPresenter createPresenter() {
        return new LeaveDetailsPresenter(this);
    }

    @Override
    public void onLeaveDetailsLoaded(CheckinLeaveBean bean) {
        this.leaveBean = bean;
        bindData();
    }

    /**
     * Called after a delete or an approval succeeds; finish returns to the previous screen.
     */
    @Override
    public void onOperationSuccess() {
        ToastUtils.showToast(this, "操作成功", -1);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataNumber = getIntent().getStringExtra("dataNumber");
        // A missing extra gives -1, which reaches the final else in updateButtons and hides the
        // bottom bar.
        state = getIntent().getIntExtra("state", -1);
        remedyTypes = getResources().getTextArray(R.array.remedy_array);
        loadDetails();
    }

    @OnClick({R.id.btn_pass, R.id.btn_refuse, R.id.layout_delete, R.id.layout_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_modify:
                openModify();
                break;
            case R.id.layout_delete:
                // The delete request goes out at once, with no confirmation step.
                getPresenter().deleteLeave(dataNumber);
                break;
            case R.id.btn_pass:
                // Approval sends "1" with no reason attached.
                submitAudit("1", null);
                break;
            case R.id.btn_refuse:
                // Refusing sends nothing yet. The dialog collects a reason, and onRemarkSubmitted
                // then submits "0" with it.
                new RemarksDialog(view, this, this, getResources().getString(R.string.text_refuse_reason), getResources().getString(R.string.text_refuse_reason_hint))
                        .show();
                break;
        }
    }

    private void loadDetails() {
        getPresenter().loadLeaveDetails(dataNumber);
    }

    private void openModify() {
        Intent intent = new Intent(this, CreateApplyActivity.class);
        intent.putExtra("checkinLeave", leaveBean);
        startActivity(intent);
    }

    private void submitAudit(String agree, String refuseReason) {
        // The approval values are handed to the presenter before submitApproval is triggered.
        getPresenter().setApprovalInfo(dataNumber, agree, refuseReason);
        getPresenter().submitApproval();
    }

    /**
     * Only states 1 and 2 set the individual buttons. Every other state hides the whole bar and
     * leaves its children as they were.
     */
    private void updateButtons() {
        if (state == 1) {
            mLayout_bottom.setVisibility(View.VISIBLE);
            mLayout_modify.setVisibility(View.GONE);
            mLayout_delete.setVisibility(View.GONE);
            mBtn_pass.setVisibility(View.VISIBLE);
            mBtn_refuse.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            mLayout_bottom.setVisibility(View.VISIBLE);
            mLayout_modify.setVisibility(View.VISIBLE);
            mLayout_delete.setVisibility(View.VISIBLE);
            mBtn_pass.setVisibility(View.GONE);
            mBtn_refuse.setVisibility(View.GONE);
        } else {
            mLayout_bottom.setVisibility(View.GONE);
        }
    }

    private void bindData() {
        mTv_person.setText(leaveBean.getWorkerName());
        mTv_department.setText(leaveBean.getDepartmentName());
        mTv_date.setText(leaveBean.getCreateTime());
        // the type is 1-based
        mTv_type.setText(remedyTypes[leaveBean.getType() - 1]);
        mTv_start_time.setText(leaveBean.getStartTime());
        mTv_end_time.setText(leaveBean.getEndTime());
        mTv_duration.setText(String.valueOf(leaveBean.getLeaveHour()));
        mTv_remarks.setText(leaveBean.getRemark());
        mTv_checkby.setText(leaveBean.getCheckBy());
        // A refusal reason exists only for a finished record that was not agreed to, so both
        // conditions must hold.
        if (state == 3 && leaveBean.getIsAgree() == 0) {
            mTv_refuse_label.setVisibility(View.VISIBLE);
            mTv_refuse.setText(leaveBean.getReason());
        } else {
            mTv_refuse_label.setVisibility(View.GONE);
        }
        // Copies the label's visibility onto the reason text so the two appear or hide together.
        // When hidden, the reason text keeps whatever text it already had.
        mTv_refuse.setVisibility(mTv_refuse_label.getVisibility());
        updateButtons();
    }

    @Override
    public void onRemarkSubmitted(View v, String remark) {
        // The refusal reason typed in the dialog is sent with the "0" (refuse) flag.
        submitAudit("0", remark);
    }
}
