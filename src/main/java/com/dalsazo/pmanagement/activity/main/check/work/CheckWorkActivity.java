/*
 * Takes a user through a check record. It loads the record for the "number" extra and overlays
 * locally cached device results from CheckRecordCache on the server list. It then shows counts and
 * two device lists and opens CheckDetailsActivity for a tapped device. Each return to the screen
 * (onRestart) resets the counters and reloads, so results saved on the details screen appear.
 * Submit passes recordNumber, submitQualified and the list to the presenter's upload-and-submit
 * chain. On success the cached results are cleared and the activity finishes.
 */
package com.dalsazo.pmanagement.activity.main.check.work;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.dalsazo.pmanagement.activity.main.check.CheckRecordCache;
import com.dalsazo.pmanagement.activity.main.check.details.CheckDetailsActivity;
import com.dalsazo.pmanagement.adapter.CheckAbnormalAdapter;
import com.dalsazo.pmanagement.adapter.CheckDeviceAdapter;
import com.dalsazo.pmanagement.entity.CheckRecordBean;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.List;

public class CheckWorkActivity extends BaseActivity<CheckWorkPresenter> implements CheckWorkView {

    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_abnormal_count)
    TextView mTv_abnormal_count;
    @BindView(R.id.tv_cycle)
    TextView mTv_cycle;
    @BindView(R.id.tv_complete_count)
    TextView mTv_count;
    @BindView(R.id.rc_check)
    RecyclerView mRecyclerView;
    @BindView(R.id.rc_check_details)
    RecyclerView mRecyclerView_details;
    @BindView(R.id.btn_sumbit)
    Button mBtn_sumbit;
    @BindView(R.id.abnormal_layout)
    ViewGroup mAbnormallayout;
    private CheckDeviceAdapter deviceAdapter;
    private CheckAbnormalAdapter abnormalAdapter;
    /**
     * Sent with startActivityForResult; new results reach this screen through the reload in
     * onRestart.
     */
    private int requestCode = 1;
    /**
     * This is a running total that updateCounts only increases, which is why onRestart resets it.
     */
    private int completedCount;
    private int totalCount;
    private CheckRecordBean checkRecord;
    /**
     * After mergeDeviceResults this holds the server list with cached entries swapped in, and the
     * same list is later handed to the presenter on submit.
     */
    private List<CheckRecordDeviceBean> deviceList;
    private int recordNumber = 0;
    // 1 = qualified, 0 = at least one device failed
    private int submitQualified = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_work;
    }

    @Override
    public CheckWorkPresenter createPresenter() {
        return new CheckWorkPresenter(this);
    }

    @Override
    public void showCheckRecord(CheckRecordBean record) {
        checkRecord = record;
        Log.d("CheckWorkActivity","checkWorkBean==" + checkRecord);
        bindRecord();
    }
    private void loadRecord() {
        getPresenter().loadRecord(recordNumber);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast(this, "提交成功", -1);
        // The cache key is the same String.valueOf(recordNumber) that mergeDeviceResults reads, so
        // opening this record again shows server data only.
        CheckRecordCache.clearCache(String.valueOf(recordNumber));
        this.finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(this, error, -1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.recordNumber = getIntent().getIntExtra("number",0);
        loadRecord();
        // Both adapters are created here once; bindRecord later only feeds them data, so this must
        // run before any record arrives.
        initAdapter();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // updateCounts adds to completedCount, so it is reset before each reload. Without the
        // reset, every return from the details screen would count the same devices again.
        completedCount = 0;
        // updateCounts can only lower submitQualified to 0, so it returns to 1 here. That lets a
        // device that now passes stop blocking a qualified submit.
        submitQualified = 1;
        loadRecord();
    }


    /**
     * The recordNumber goes along with the device so the details screen works with the same
     * record.
     */
    private void openDetails(CheckRecordDeviceBean item) {
        Intent intent = new Intent(this, CheckDetailsActivity.class);
        intent.putExtra("data", item);
        intent.putExtra("number", recordNumber);
        startActivityForResult(intent, requestCode);
    }

    /**
     * This only reveals the layout and never hides it, so it stays visible after a device that
     * failed is later fixed.
     */
    private void showAbnormalLayoutIfNeeded() {
        for (CheckRecordDeviceBean item : deviceList) {
            if(item.getIsQualified() != null && item.getIsQualified() == 0) {
                mAbnormallayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * completedCount counts devices with state 1, and the label shows it against the total. For
     * example, 3 of 5 gives "3/5". The submit button appears once one device is counted and is
     * enabled only when all are, e.g. 5/5. Any device with isQualified 0 sets submitQualified to
     * 0.
     */
    private void updateCounts() {
        for (CheckRecordDeviceBean item : deviceList) {
            if (item.getState() == 1) {
                completedCount++;
            }
            if (item.getIsQualified() != null && item.getIsQualified() == 0) {
                submitQualified = 0;
            }
        }
        totalCount = deviceList.size();
        // The view bound as tv_abnormal_count receives completedCount, the same number shown
        // before the slash in mTv_count.
        mTv_abnormal_count.setText("" + completedCount);
        if (completedCount > 0) {
            mBtn_sumbit.setVisibility(View.VISIBLE);
        }
        // The button is never disabled here. With an empty list, 0 == 0 enables it, but it stays
        // hidden because completedCount is not above 0.
        if (completedCount == totalCount) {
            mBtn_sumbit.setEnabled(true);
        }
        mTv_count.setText(completedCount + "/" + totalCount);
    }

    private void bindRecord() {
        // If no record arrived, the views keep whatever they showed before.
        if  (checkRecord == null) {
            return;
        }
        mTv_date.setText(checkRecord.getCreateTime());
        mTv_cycle.setText(checkRecord.getCycle());
        // The merge has to come first so that the abnormal check and the counts use the cached
        // results and not the raw server list.
        mergeDeviceResults();
        showAbnormalLayoutIfNeeded();
        updateCounts();
        // The adapters are updated only for a non-empty list; an empty or null list leaves their
        // previous data in place.
        if (deviceList != null && deviceList.size() > 0) {
            deviceAdapter.setData(deviceList);
            abnormalAdapter.setData(deviceList);
            deviceAdapter.notifyDataSetChanged();
            abnormalAdapter.notifyDataSetChanged();
        }
    }

    // Replaces server entries with locally cached results that share the same dataNumber
    private void mergeDeviceResults() {
        deviceList = checkRecord.getRecordDeviceList();
        List<CheckRecordDeviceBean> resultDeviceList = CheckRecordCache.loadDeviceList(String.valueOf(recordNumber));
        // When nothing is cached for this record, the server list is used unchanged.
        if (resultDeviceList != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                for (CheckRecordDeviceBean device : resultDeviceList) {
                    if (deviceList.get(i).getDataNumber() == device.getDataNumber()) {
                        // The first cached entry with a matching dataNumber takes the slot.
                        // Devices with no cached entry keep their server data.
                        deviceList.set(i, device);
                        break;
                    }
                }
            }
        }
    }

    private void initAdapter() {
        deviceAdapter = new CheckDeviceAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(deviceAdapter);
        // The adapter reports the clicked row as a string, which is parsed back into an index
        // here.
        deviceAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String data, View view, int type, int position) {
                // The data must be a decimal index into deviceList. Any other text throws
                // NumberFormatException.
                CheckRecordDeviceBean item = deviceList.get(Integer.valueOf(data));
                openDetails(item);
            }
        });
        abnormalAdapter = new CheckAbnormalAdapter(this);
        mRecyclerView_details.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_details.setAdapter(abnormalAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {

        }
    }

    /**
     * setSubmitData has to come before startSubmit, because processNextDevice reads the device
     * list stored by that call.
     */
    @OnClick(value = {R.id.btn_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sumbit:
                getPresenter().setSubmitData(recordNumber, submitQualified, deviceList);
                getPresenter().startSubmit();
                break;
            default:
                break;
        }
    }
}
