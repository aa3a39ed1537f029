/*
 * Shows one work order, named by the "number" intent extra, and lets the user finish it or return
 * it with a remark. onCreate asks the presenter for details, and the presenter's showWorkBean
 * callback stores the WorkBean. showDetails then fills the text views, the handling-record list,
 * the return-visit block and the image grid. The bottom buttons open a RemarksDialog whose
 * onRemarkSubmitted callback, keyed by the pressed button's id, passes the number and remark to
 * the presenter for submitFinish or submitBackOff; onSubmitSuccess then closes the screen.
 */
package com.dalsazo.pmanagement.activity.main.workoder.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.HandleDetaisAdapter;
import com.dalsazo.pmanagement.adapter.ImageAdapter;
import com.dalsazo.pmanagement.dialog.BaseDialog;
import com.dalsazo.pmanagement.dialog.RemarksDialog;
import com.dalsazo.pmanagement.entity.LoadImageBean;
import com.dalsazo.pmanagement.entity.RepairDealRecordBean;
import com.dalsazo.pmanagement.entity.WorkBean;
import com.dalsazo.pmanagement.utils.ClipboardUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailsActivity extends BaseActivity<WorkDetailsPresenter> implements WorkDetailsView, RemarksDialog.OnRemarkListener {
    @BindView(R.id.btn_center)
    Button mBtn_Center;
    @BindView(R.id.btn_left)
    Button mBtn_Left;
    @BindView(R.id.btn_right)
    Button mBtn_Right;
    @BindView(R.id.tv_create_time)
    TextView mTv_createtime;
    @BindView(R.id.tv_person_name)
    TextView mTv_person_name;
    @BindView(R.id.tv_location)
    TextView mTv_location;
    @BindView(R.id.tv_phone_number)
    TextView mTv_phoneNumber;
    @BindView(R.id.img_phone)
    ImageView mImg_phone;
    @BindView(R.id.tv_time)
    TextView mTv_time;
    @BindView(R.id.tv_time_label)
    TextView mTv_time_label;
    @BindView(R.id.tv_businesstype)
    TextView mTv_bussinessType;
    @BindView(R.id.tv_priority)
    TextView mTv_priority;
    @BindView(R.id.tv_context)
    TextView mTv_context;
    @BindView(R.id.rv_img)
    RecyclerView mImgRecyclerView;
    @BindView(R.id.layout_details)
    LinearLayout mLayoutDetails;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.list_dealing)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_status_info)
    LinearLayout mLayout_status_info;
    @BindView(R.id.return_visit_layout)
    ViewGroup mVisit_layout;
    @BindView(R.id.tv_return_visit)
    TextView mTv_visit;
    @BindView(R.id.layout_bottom)
    ViewGroup mBottomLayout;
    @BindView(R.id.tv_location_label)
    TextView mTv_location_label;
    private HandleDetaisAdapter handleDetailsAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Order number from the intent, reused for the details query and for both submits.
     */
    private String workNumber;
    /**
     * Last record with action 4; it is shown in the return-visit block instead of the record list.
     */
    private RepairDealRecordBean visitRecord;
    private WorkBean workBean;
    /**
     * Records shown by handleDetailsAdapter; cleared and rebuilt on each showDetails call.
     */
    private List<RepairDealRecordBean> recordList = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Copied from the WorkBean in showDetails; a value of 2 hides the bottom buttons.
     */
    private int dealState = 0;
    /**
     * Set from the "other" intent extra; when true, the bottom buttons are always hidden.
     */
    private boolean fromOther = false;

    private void requestDetails() {
        getPresenter().loadDetails(workNumber);
    }

    /**
     * Parses the image field as a JSON array of LoadImageBean and keeps each non-empty img URL for
     * the four-column grid. An empty or null field returns before the adapter is touched. For
     * example, two entries of which one has an empty img add one URL.
     */
    private void showImages() {
        String image = workBean.getImage();
        if (TextUtils.isEmpty(image)) return;
        List<LoadImageBean> load = JSON.parseArray(image, LoadImageBean.class);
        for (LoadImageBean img : load) {
            if (!TextUtils.isEmpty(img.getImg())) {
                imageUrls.add(img.getImg());
            }
        }
        imageAdapter.setData(imageUrls);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Buttons stay visible unless the screen was opened with "other" set or the order's dealState
     * is 2; either condition alone hides them.
     */
    private void updateBottomButtons() {
        int vis = View.VISIBLE;
        if (fromOther) {
            vis = View.GONE;
        } else if (dealState == 2) {
            vis = View.GONE;
        }
        mBottomLayout.setVisibility(vis);
    }

    /**
     * Returns without changing anything until a WorkBean has arrived.
     */
    private void showDetails() {
        if (workBean == null) return;
        mLayoutDetails.setVisibility(View.VISIBLE);
        dealState = workBean.getDealState();
        mTv_createtime.setText(workBean.getCreateTime());
        mTv_person_name.setText(workBean.getPersonName());
        // A serviceNumber of 0 hides the booking time and location, takes the phone from
        // AppSettings and shows the text_self_workorder string as the type. Any other value shows
        // the order's own time, phone and location, with a fixed type label.
        if (workBean.getServiceNumber() == 0) {
            mTv_time_label.setVisibility(View.GONE);
            mTv_time.setVisibility(View.GONE);
            mTv_location_label.setVisibility(View.GONE);
            mTv_location.setVisibility(View.GONE);
            mTv_phoneNumber.setText(AppSettings.getPhoneNumber2());
            mTv_bussinessType.setText(getResources().getString(R.string.text_self_workorder));
        } else {
            mTv_time_label.setVisibility(View.VISIBLE);
            mTv_time.setVisibility(View.VISIBLE);
            mTv_location_label.setVisibility(View.VISIBLE);
            mTv_location.setVisibility(View.VISIBLE);
            mTv_bussinessType.setText("报事报修");
            mTv_time.setText(workBean.getBookingDealTime());
            mTv_phoneNumber.setText(workBean.getPhoneNumber());
            mTv_location.setText(workBean.getLocation());
        }
        // Priority indexes priority_array directly, so a priority of 0 sets no text, and a
        // priority of 2 shows the array's third entry.
        if (workBean.getPriority() > 0) {
            mTv_priority.setText(getResources().getTextArray(R.array.priority_array)[workBean.getPriority()]);
        }
        // Turns each literal backslash-n pair in the description into a real line break.
        String description = workBean.getDescription().replace("\\n", "\n");
        mTv_context.setText(description);

        List<RepairDealRecordBean> recordList2 = workBean.getRecordList();
        recordList.clear();
        // A null record list is treated as empty. Records with action 4 go to visitRecord, and if
        // several exist the last one wins; all other records go to the list.
        for (RepairDealRecordBean record : recordList2 != null ? recordList2 : new ArrayList<RepairDealRecordBean>()) {
            if (record.getAction() == 4) {
                visitRecord = record;
            } else {
                recordList.add(record);
            }
        }
        showVisitRecord();
        if (recordList != null) {
            // An empty list gets one placeholder record with action 0, so the status section still
            // shows a row. For example, an order whose only record has action 4 ends up with this
            // single placeholder.
            if (recordList.size() == 0) {
                RepairDealRecordBean dealRecord = new RepairDealRecordBean();
                dealRecord.setAction(0);
                recordList.add(dealRecord);
            }
            mLayout_status_info.setVisibility(View.VISIBLE);
            handleDetailsAdapter.setData(recordList);
            handleDetailsAdapter.notifyDataSetChanged();
        } else {
            mLayout_status_info.setVisibility(View.GONE);
        }
        // Images and buttons come last; updateBottomButtons reads the dealState that was set
        // above.
        showImages();
        updateBottomButtons();
    }

    private void showVisitRecord() {
        if (visitRecord != null) {
            mVisit_layout.setVisibility(View.VISIBLE);
            mTv_visit.setText(visitRecord.getRemark());
        } else {
            mVisit_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Handling records go in a vertical list and images in a four-column grid; showDetails fills
     * both adapters.
     */
    private void initAdapter() {
        handleDetailsAdapter = new HandleDetaisAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(handleDetailsAdapter);
        imageAdapter = new ImageAdapter(null, true, this, true);
        mImgRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mImgRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_details;
    }

    @Override
    public WorkDetailsPresenter createPresenter() {
        return new WorkDetailsPresenter(this);
    }

    /**
     * Presenter callback; replaces the stored order and redraws the screen from it.
     */
    @Override
    public void showWorkBean(WorkBean workBean) {
        this.workBean = workBean;
        showDetails();
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show(this, "提交成功", -1);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "number" names the order to load. "other" defaults to false, so a missing extra keeps
        // the bottom buttons.
        workNumber = getIntent().getStringExtra("number");
        fromOther = getIntent().getBooleanExtra("other", false);
        requestDetails();
        initAdapter();
        initView();
    }

    private void initView() {
        mTitle.setText(R.string.text_myself_job_details);
        mBtn_Left.setText(R.string.text_myself_job_complete);//完工
        mBtn_Right.setText(R.string.text_myself_job_backoff);//退单
    }

    /**
     * Each button opens a RemarksDialog with its own title and hint and passes the pressed view in
     * first; onRemarkSubmitted later switches on the id of the view it receives. The phone icon
     * copies the shown number to the clipboard.
     */
    @OnClick({R.id.btn_center, R.id.btn_left, R.id.btn_right, R.id.img_phone})
    public void onViewClicked(View view) {
        BaseDialog dialog;
        switch (view.getId()) {
            case R.id.btn_center:
                dialog = new RemarksDialog(view, this, this, getResources().getString(R.string.text_repay_info),
                        getResources().getString(R.string.text_repay_info_hint));
                break;
            case R.id.btn_left:
                dialog = new RemarksDialog(view, this, this, getResources().getString(R.string.text_complete_info),
                        getResources().getString(R.string.text_complete_info_hint));
                break;
            case R.id.btn_right:
                RemarksDialog remarksDialog = new RemarksDialog(view, this, this, getResources().getString(R.string.text_backoff_reson),
                        getResources().getString(R.string.text_backoff_reson_hint));
                remarksDialog.show();
                return;
            case R.id.img_phone:
                ClipboardUtils.copy(this, mTv_phoneNumber.getText().toString());
                return;
            default:
                return;
        }
        dialog.show();
    }

    /**
     * Routes a submitted remark by button id: btn_left finishes the order and btn_right calls the
     * back-off request. setParams runs first because the presenter builds the request from those
     * stored values. Any other id sends nothing.
     */
    @Override
    public void onRemarkSubmitted(View bottonView, String remark) {
        switch (bottonView.getId()) {
            case R.id.btn_left:
                getPresenter().setParams(workNumber, remark);
                getPresenter().submitFinish();
                break;
            case R.id.btn_right:
                getPresenter().setParams(workNumber, remark);
                getPresenter().submitBackOff();
                break;
        }
    }

}
