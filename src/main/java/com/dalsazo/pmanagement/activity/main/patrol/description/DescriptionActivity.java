/*
 * Records the result of one patrol point. The screen first sends the user to a code scan, and the
 * description form opens only when the scanned text matches the point's id. Saving marks the point
 * done: it sets state 1, the current time and the typed text. It then stores the point in the
 * local patrol cache under the patrol number, and the details screen later merges that cache back
 * into its list. Control runs from onCreate to the scan, from onActivityResult to either initView
 * or finish, then from the save button to savePoint and finish.
 */
package com.dalsazo.pmanagement.activity.main.patrol.description;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.capture.CaptureActivity;
import com.dalsazo.pmanagement.activity.main.patrol.PatrolRecordCache;
import com.dalsazo.pmanagement.entity.PatrolAllPoint;
import com.dalsazo.pmanagement.entity.PatrolRecordPointBean;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DescriptionActivity extends BaseActivity {

    @BindView(R.id.rootview)
    ViewGroup mRootView;
    @BindView(R.id.tv_count)
    TextView mTv_count;
    @BindView(R.id.ed_description)
    EditText mEdit;
    @BindView(R.id.btn_save)
    Button mBtn;

    /**
     * Point passed in by the caller as the "data" extra; savePoint edits it in place before
     * caching it.
     */
    private PatrolRecordPointBean pointBean;
    private String pointId;
    /**
     * Source of the cache key: savePoint reads and writes the cache entry named by this number as
     * a string, e.g. 7 becomes "7".
     */
    private int patrolNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patrolNumber = getIntent().getIntExtra("number", 0);
        pointBean = (PatrolRecordPointBean) getIntent().getSerializableExtra("data");
        // Requires a non-null "data" extra; the id taken here is what the scanned code must equal.
        pointId = pointBean.getPatrolPointId();

        // The scan starts at once with request code 0, so the form cannot be used before a
        // matching scan returns.
        startActivityForResult(new Intent(this, CaptureActivity.class), 0);
    }

    @OnClick(value = {R.id.btn_save})
    public void OnViewClicked(View view) {
        // Drops a second click on the same view within 1000 ms, so one tap cannot trigger two
        // saves.
        if (ClickUtils.isFastClick(view.getId(), 1000)) return;
        switch (view.getId()) {
            case R.id.btn_save:
                savePoint();
                // The screen closes after every save attempt, including when savePoint skips a
                // point already cached.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled; a cancelled scan leaves the screen as it
        // is.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // A missing "back" extra counts as true, so the scanned text is checked; false closes
            // the screen without any check.
            boolean isBack = data.getBooleanExtra("back", true);
            if (isBack) {
                String codedContent = data.getStringExtra("codedContent");
                // A null scanned text never equals the id, so it is treated as a mismatch.
                if (pointId.equals(codedContent)) {
                    initView();
                    return;
                }
                mRootView.setVisibility(View.GONE);
                ToastUtils.showResToast(this, R.string.position_scan_error, -1);
            }
            finish();
        }
    }

    private void initView() {
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current text length, e.g. typing "pump ok" sets the counter to 7.
                mTv_count.setText(mEdit.getText().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 描述提交
     */
    private void savePoint() {
        pointBean.setDealTime(DateUtils.nowSecond());
        pointBean.setDescription(mEdit.getText().toString());
        pointBean.setState(1);

        String cacheStr = PatrolRecordCache.readCache(String.valueOf(patrolNumber));

        PatrolAllPoint patrolAllPoint = null;
        // An empty or absent cache entry starts a fresh record with an empty point list.
        if (!TextUtils.isEmpty(cacheStr)) {
            patrolAllPoint = JSON.parseObject(cacheStr,PatrolAllPoint.class);
        }

        if (patrolAllPoint == null) {
            patrolAllPoint = new PatrolAllPoint();
        }

        List<PatrolRecordPointBean> patrolRecordPointBeans = patrolAllPoint.getPointBeanList();
        if (patrolRecordPointBeans == null) {
            patrolRecordPointBeans = new ArrayList<>();
        }

        for (PatrolRecordPointBean recordPointBean : patrolRecordPointBeans) {
            // Points are matched by dataNumber: if the cache already holds this point, the method
            // returns without saving, so the first saved description for a point is the one kept.
            if (recordPointBean.getDataNumber() == pointBean.getDataNumber()) {
                return;
            }
        }
        patrolRecordPointBeans.add(pointBean);
        patrolAllPoint.setPointBeanList(patrolRecordPointBeans);

        PatrolRecordCache.saveCache(String.valueOf(patrolNumber), JsonUtils.toJson(patrolAllPoint));
    }
}
