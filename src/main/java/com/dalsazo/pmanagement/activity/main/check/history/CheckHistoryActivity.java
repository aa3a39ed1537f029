/*
 * Displays one check record without editing it. onCreate reads the "number" extra and asks the
 * presenter to load that record, then sets up empty lists. When the presenter calls
 * showCheckRecord, bindRecord fills the name and date and stores the device list. It shows the
 * abnormal section if any device failed, then rebuilds both adapters around that list. Errors
 * appear as a toast, and the submit callback does nothing here.
 */
package com.dalsazo.pmanagement.activity.main.check.history;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.check.work.CheckWorkPresenter;
import com.dalsazo.pmanagement.activity.main.check.work.CheckWorkView;
import com.dalsazo.pmanagement.adapter.CheckAbnormalAdapter;
import com.dalsazo.pmanagement.adapter.checkdevice.CheckDeviceExpandAdapter;
import com.dalsazo.pmanagement.entity.CheckRecordBean;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.List;

public class CheckHistoryActivity extends BaseActivity<CheckWorkPresenter> implements CheckWorkView {


    /**
     * These five views are assigned by CheckHistoryActivity_ViewBinding, which must run before any
     * method below touches them.
     */
    @BindView(R.id.tv_checkwork_name)
    TextView mTv_check_name;
    @BindView(R.id.tv_checkwork_date)
    TextView mTv_check_date;
    @BindView(R.id.el_check)
    ExpandableListView mExListView;
    @BindView(R.id.rc_check_details)
    RecyclerView mRecyclerView;
    @BindView(R.id.abnormal_layout)
    ViewGroup mLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_history;
    }

    @Override
    public CheckWorkPresenter createPresenter() {
        return new CheckWorkPresenter(this);
    }

    private CheckDeviceExpandAdapter deviceAdapter;
    /**
     * The record from the most recent showCheckRecord call; it stays null until the first load
     * answers.
     */
    private CheckRecordBean checkRecord;
    private CheckAbnormalAdapter abnormalAdapter;
    /**
     * Null until bindRecord runs, so the initAdapter call from onCreate builds adapters with no
     * data.
     */
    private List<CheckRecordDeviceBean> deviceList;
    /**
     * Falls back to 0 when the intent has no "number" extra.
     */
    private int recordNumber = 0;

    @Override
    public void showCheckRecord(CheckRecordBean record) {
        this.checkRecord = record;
        bindRecord();
    }
    /**
     * The result does not come back from this call; it arrives later through showCheckRecord or
     * showError.
     */
    private void loadRecord() {
        getPresenter().loadRecord(recordNumber);
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(this, error, -1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be read before loadRecord, which sends recordNumber to the presenter.
        this.recordNumber = getIntent().getIntExtra("number",0);
        loadRecord();
        // At this point deviceList is still null, so both lists start empty until bindRecord
        // rebuilds them.
        initAdapter();
    }
    /**
     * This can only make the layout visible and never hides it, so the layout keeps its initial
     * visibility when no device failed. A null isQualified counts as not failed.
     */
    private void showAbnormalLayoutIfNeeded() {
        for (CheckRecordDeviceBean item : deviceList) {
            // isQualified == 0 marks a failed check
            if(item.getIsQualified() != null && item.getIsQualified() == 0) {
                mLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
    private void bindRecord() {
        mTv_check_name.setText(checkRecord.getCycle());
        mTv_check_date.setText(checkRecord.getCreateTime());
        deviceList = checkRecord.getRecordDeviceList();
        showAbnormalLayoutIfNeeded();
        // A new adapter pair is needed here because CheckDeviceExpandAdapter receives its list
        // only through its constructor.
        initAdapter();

    }
    /**
     * Each call replaces both adapters. CheckAbnormalAdapter gets setData only when deviceList is
     * non-null, so on the first call from onCreate it starts empty.
     */
    private void initAdapter() {
        deviceAdapter = new CheckDeviceExpandAdapter(this, deviceList);
        mExListView.setAdapter(deviceAdapter);

        abnormalAdapter = new CheckAbnormalAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if(deviceList != null) {
            abnormalAdapter.setData(this.deviceList);
        }
        mRecyclerView.setAdapter(abnormalAdapter);
    }
}
