/*
 * Shows one remedy record fetched by its data number, and lets the user approve or refuse it when
 * the intent's state is 1. onCreate reads dataNumber and state, then asks the presenter for
 * details. onRemedyDetailsLoaded fills the views through bindDetail. Pass sends "1" straight away.
 * Refuse first opens a RemarksDialog, and its text is sent with "0" through onRemarkSubmitted. A
 * successful approval shows a toast and closes the screen.
 */
package com.dalsazo.pmanagement.activity.main.attendance.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.dialog.RemarksDialog;
import com.dalsazo.pmanagement.entity.CheckinDetailBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

public class RemedyDetailsActivity extends BaseActivity<RemedyDetailsPresenter> implements RemedyDetailsView, RemarksDialog.OnRemarkListener {
    @BindView(R.id.tv_number)
    TextView mTv_number;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_department)
    TextView mTv_department;
    @BindView(R.id.tv_status)
    TextView mTv_status;
    @BindView(R.id.tv_remedy_date)
    TextView mTv_remedy_date;
    @BindView(R.id.tv_remarks)
    TextView mTv_remarks;
    @BindView(R.id.tv_refuse_label)
    TextView mTv_refuse_label;
    @BindView(R.id.tv_refuse)
    TextView mTv_refuse;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.layout_bottom)
    ViewGroup mLayout_bottom;

    @BindView(R.id.tv_checkby)
    TextView mTv_checkBy;

    /**
     * Identifies the record for loading and approval.
     */
    private String dataNumber;
    /**
     * Taken from the intent, or -1 when absent; only 1 shows the approval bar, and 3 can show a
     * refusal reason.
     */
    private int state;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remedy_details;
    }

    @Override
    public RemedyDetailsPresenter createPresenter() {
        return new RemedyDetailsPresenter(this);
    }

    @Override
    public void onRemedyDetailsLoaded(CheckinDetailBean bean) {
        bindDetail(bean);
    }

    @Override
    public void onOperationSuccess() {
        ToastUtils.showToast(this, "操作成功", -1);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showErrorMessage(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataNumber = getIntent().getStringExtra("dataNumber");
        state = getIntent().getIntExtra("state", -1);
        loadRemedyDetails();
    }

    /**
     * This screen offers only approve and refuse; it has no edit or delete actions.
     */
    @OnClick({R.id.btn_pass, R.id.btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pass:
                submitAudit("1", null);
                break;
            case R.id.btn_refuse:
                // Refusing waits for the dialog; the reason arrives in onRemarkSubmitted.
                new RemarksDialog(view, this, this, getResources().getString(R.string.text_refuse_reason), getResources().getString(R.string.text_refuse_reason_hint))
                        .show();
                break;
        }
    }

    private void loadRemedyDetails() {
        getPresenter().loadRemedyDetails(dataNumber);
    }

    private void submitAudit(String agree, String refuseReason) {
        getPresenter().setApprovalInfo(dataNumber, agree, refuseReason);
        getPresenter().submitApproval();
    }

    /**
     * Any state other than 1, including the default -1, hides the approval buttons.
     */
    private void updateBottomVisibility() {
        if (state == 1) {
            mLayout_bottom.setVisibility(View.VISIBLE);
        } else {
            mLayout_bottom.setVisibility(View.GONE);
        }
    }

    private void bindDetail(CheckinDetailBean bean) {
        // A null bean returns before anything is set. The views keep their layout defaults, and
        // updateBottomVisibility is not called.
        if (bean == null)
            return;
        mTv_number.setText(bean.getApprovalNumber());
        mTv_date.setText(bean.getCreateTime());
        mTv_department.setText(bean.getDepartmentName());
        mTv_status.setText(bean.getExceptionMsg());
        mTv_remedy_date.setText(bean.getCheckinTime());
        mTv_remarks.setText(bean.getDescription());
        mTv_person.setText(bean.getWorkerName());
        mTv_checkBy.setText(bean.getCheckBy());
        // The reason is shown only for a finished record that was refused. Otherwise the label and
        // the text are both hidden.
        if (state == 3 && bean.getIsAgree() == 0) {
            mTv_refuse_label.setVisibility(View.VISIBLE);
            mTv_refuse.setText(bean.getReason());
            mTv_refuse.setVisibility(View.VISIBLE);
        } else {
            mTv_refuse_label.setVisibility(View.GONE);
            mTv_refuse.setVisibility(View.GONE);
        }
        updateBottomVisibility();
    }

    @Override
    public void onRemarkSubmitted(View v, String remark) {
        // The typed reason is submitted together with the "0" (refuse) flag.
        submitAudit("0", remark);
    }
}
