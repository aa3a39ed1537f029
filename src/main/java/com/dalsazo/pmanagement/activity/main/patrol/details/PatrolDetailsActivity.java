/*
 * Shows one patrol record fetched by its number, lists its points, and submits them once all are
 * done. The presenter loads the record asynchronously and calls showRecord. That fills the header,
 * merges points cached by DescriptionActivity over the server's points, counts the completed ones
 * and sets the submit button. Tapping a point opens DescriptionActivity, and on return onRestart
 * reloads so newly cached points appear. A successful submit clears that cache entry and closes
 * the screen.
 */
package com.dalsazo.pmanagement.activity.main.patrol.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.patrol.PatrolRecordCache;
import com.dalsazo.pmanagement.activity.main.patrol.description.DescriptionActivity;
import com.dalsazo.pmanagement.adapter.PatrolDetailsAdapter;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;
import com.dalsazo.pmanagement.entity.PatrolRecordPointBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.List;

/**
 * 巡更记录详情
 */
public class PatrolDetailsActivity extends BaseActivity<PatrolDetailsPresenter> implements PatrolDetailsView {
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_time1)
    TextView mTv_time1;
    @BindView(R.id.tv_time2)
    TextView mTv_time2;
    @BindView(R.id.tv_cycle)
    TextView mTv_cycle;
    @BindView(R.id.tv_complete_count)
    TextView mTv_complete_count;
    @BindView(R.id.rc_patrol)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_sumbit)
    Button mBtn_sumbit;

    /**
     * Running total that bindRecord adds to; it must be zeroed before each reload, or points would
     * be counted twice.
     */
    private int completeCount;
    private int totalCount;
    private PatrolDetailsAdapter adapter;
    /**
     * Request code used to open DescriptionActivity; onActivityResult matches it but takes no
     * action.
     */
    private int requestCode = 1;
    private int patrolNumber = 0;
    /**
     * Read from the "complete" extra; when true, the adapter is put in read-only mode.
     */
    private boolean complete = false;
    private PatrolRecordBean patrolRecord;
    /**
     * After merging, this is the same list object as the record's point list. It is indexed by
     * adapter position for clicks and passed to the presenter on submit.
     */
    private List<PatrolRecordPointBean> recordPoints;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patrolNumber = getIntent().getIntExtra("number", 0);
        complete = getIntent().getBooleanExtra("complete", false);
        loadRecordDetails();
        initAdapter();
    }

    @Override
    public PatrolDetailsPresenter createPresenter() {
        return new PatrolDetailsPresenter(this);
    }

    private void loadRecordDetails() {
        getPresenter().loadDetails(patrolNumber);
    }

    @Override
    public void showRecord(PatrolRecordBean patrolRecord) {
        this.patrolRecord = patrolRecord;
        bindRecord();
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast(this, "提交成功", -1);
        // The cache is keyed by the patrol number string; clearing it keeps submitted points from
        // being merged into a later view.
        PatrolRecordCache.clearCache(String.valueOf(patrolNumber));
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showToast(this, errorMsg, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {

        }
    }

    private void openDescription(PatrolRecordPointBean pointBean) {
        Intent intent = new Intent(this, DescriptionActivity.class);
        intent.putExtra("data", pointBean);
        intent.putExtra("number", patrolNumber);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 提交
     */
    @OnClick(value = {R.id.btn_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sumbit:
                // setSubmitData must run first because submit reads the number and points it
                // stores; recordPoints is set only once a record has been bound.
                getPresenter().setSubmitData(patrolNumber, recordPoints);
                getPresenter().submit();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Example: with 3 of 5 points done, a reload without this reset would show 6/5.
        completeCount = 0;
        loadRecordDetails();
    }

    /**
     * 显示页面数据
     */
    private void bindRecord() {
        if (patrolRecord == null) return;
        mTv_date.setText(patrolRecord.getCreateTime());
        // Planned start and end times are parsed as date-times and shown as hour and minute only,
        // e.g. 08:30.
        mTv_time1.setText(DateUtils.formatMillis(DateUtils.parseDateTime(patrolRecord.getPlanStartTime()), "HH:mm"));
        mTv_time2.setText(DateUtils.formatMillis(DateUtils.parseDateTime(patrolRecord.getPlanEndTime()), "HH:mm"));
        mTv_cycle.setText(patrolRecord.getCycle());

        // The total comes from the server list. Merging replaces entries but never adds any, so
        // the total stays correct after merging.
        totalCount = patrolRecord.getRecordPointList().size();

        //合并暂存的记录
        mergeCachedPoints();

        // With an empty list the adapter keeps its previous data and the counter shows 0 over the
        // total.
        if (recordPoints != null && recordPoints.size() > 0) {
            adapter.setData(recordPoints);
            adapter.notifyDataSetChanged();

            //计算完成的个数
            for (PatrolRecordPointBean point : recordPoints) {
                if (point.getState() == 1) {
                    completeCount++;
                }
            }
        }

        mTv_complete_count.setText(completeCount + "/" + totalCount);

        //显示提交按钮
        updateSubmitButton();
    }

    /**
     * 合并缓存的数据，使页面可以看到已巡逻的部分
     */
    private void mergeCachedPoints() {
        recordPoints = patrolRecord.getRecordPointList();
        List<PatrolRecordPointBean> cachePoints = PatrolRecordCache.loadPointList(String.valueOf(patrolNumber));
        if (cachePoints != null) {
            // Each server point is swapped for the first cached point with the same dataNumber;
            // e.g. with server numbers 11, 12 and 13 and a cached 12, only index 1 is replaced.
            for (int i = 0; i < recordPoints.size(); i++) {
                for (PatrolRecordPointBean cachePointBean : cachePoints) {
                    if (recordPoints.get(i).getDataNumber() == cachePointBean.getDataNumber()) {
                        recordPoints.set(i, cachePointBean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 更新提交按钮的状态
     */
    private void updateSubmitButton() {
        // State 0 means the record is still open for submission here; any other state hides the
        // button.
        if (patrolRecord.getState() == 0) {
            if (completeCount > 0) mBtn_sumbit.setVisibility(View.VISIBLE);
            //完成数等于巡逻总数，启用提交按钮
            if (completeCount == totalCount) mBtn_sumbit.setEnabled(true);
        } else {
            mBtn_sumbit.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new PatrolDetailsAdapter(this);
        adapter.setReadOnly(complete);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String key, View v, int type, int position) {
                // The item key is parsed as a decimal index into recordPoints, so it must be a
                // numeric string within range.
                openDescription(recordPoints.get(Integer.valueOf(key)));
            }
        });
    }
}
