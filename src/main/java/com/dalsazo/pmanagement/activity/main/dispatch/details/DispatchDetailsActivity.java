/*
 * Shows one dispatch work order, identified by the "number" intent extra, and lets the user
 * reassign or finish it. onCreate asks DispatchDetailsPresenter to load the order, and the
 * presenter's callback hands the WorkBean back through showWorkDetails. That call fills the header
 * fields, the handling-record list and the image grid. The left button opens AllocationActivity
 * for the same number, and the right button opens a remarks dialog whose text goes back to the
 * presenter as a finish request. The phone icon copies the shown phone number; a successful submit
 * closes the screen and any failure is shown as a toast.
 */
package com.dalsazo.pmanagement.activity.main.dispatch.details;

import android.content.Intent;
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
import com.dalsazo.pmanagement.activity.main.dispatch.allocation.AllocationActivity;
import com.dalsazo.pmanagement.adapter.HandleDetaisAdapter;
import com.dalsazo.pmanagement.adapter.ImageAdapter;
import com.dalsazo.pmanagement.dialog.RemarksDialog;
import com.dalsazo.pmanagement.entity.LoadImageBean;
import com.dalsazo.pmanagement.entity.RepairDealRecordBean;
import com.dalsazo.pmanagement.entity.WorkBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DispatchDetailsView to receive presenter results and RemarksDialog.OnRemarkListener
 * to receive the finishing remark.
 */
public class DispatchDetailsActivity extends BaseActivity<DispatchDetailsPresenter> implements DispatchDetailsView, RemarksDialog.OnRemarkListener {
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
    @BindView(R.id.layout_bottom)
    ViewGroup mBottomLayout;
    @BindView(R.id.tv_location_label)
    TextView mTv_location_label;
    /**
     * Handling records of the last rendered WorkBean; each render replaces this list with the
     * bean's own list rather than merging.
     */
    private List<RepairDealRecordBean> recordList = new ArrayList<>();
    private WorkBean workBean;
    private HandleDetaisAdapter handleAdapter;
    private ImageAdapter imageAdapter;
    /**
     * URLs handed to imageAdapter; showImages appends to this list.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Work order number read from the intent; it is used for loading, for AllocationActivity and
     * for the finish request.
     */
    private String dataNumber;
    /**
     * Copied from the bean in renderWorkDetails and read by updateBottomLayout, so it must be set
     * before the bottom bar is updated.
     */
    private int dealState;

    private void loadDetails() {
        getPresenter().loadDetails(dataNumber);
    }

    private void showImages() {
        // The image field holds a JSON array of LoadImageBean objects; blank img entries are
        // skipped, so an array of three objects with one empty img yields two grid cells. A null
        // or empty field leaves the grid untouched.
        String image = workBean.getImage();
        if (TextUtils.isEmpty(image)) {
            return;
        }
        List<LoadImageBean> loadImageBeans = JSON.parseArray(image, LoadImageBean.class);
        for (LoadImageBean loadImageBean : loadImageBeans) {
            if (!TextUtils.isEmpty(loadImageBean.getImg())) {
                imageUrls.add(loadImageBean.getImg());
            }
        }
        imageAdapter.setData(imageUrls);
        imageAdapter.notifyDataSetChanged();
    }

    private void renderWorkDetails() {
        // A null bean returns before mLayoutDetails is made visible, so nothing from the order is
        // shown.
        if (workBean == null) {
            return;
        }
        mLayoutDetails.setVisibility(View.VISIBLE);
        dealState = workBean.getDealState();
        mTv_createtime.setText(workBean.getCreateTime());
        mTv_person_name.setText(workBean.getPersonName());
        // A service number of 0 marks a self-created work order without booking time or location
        if (workBean.getServiceNumber() == 0) {
            mTv_time_label.setVisibility(View.GONE);
            mTv_time.setVisibility(View.GONE);
            mTv_location_label.setVisibility(View.GONE);
            mTv_location.setVisibility(View.GONE);
            // Self-created orders show the phone number from AppSettings instead of one taken from
            // the bean.
            mTv_phoneNumber.setText(AppSettings.getPhoneNumber2());
            mTv_bussinessType.setText(getResources().getString(R.string.text_self_workorder));
        } else {
            mTv_time_label.setVisibility(View.VISIBLE);
            mTv_time.setVisibility(View.VISIBLE);
            mTv_location_label.setVisibility(View.VISIBLE);
            mTv_location.setVisibility(View.VISIBLE);
            mTv_location.setText(workBean.getLocation());
            mTv_time.setText(workBean.getBookingDealTime());
            mTv_phoneNumber.setText(workBean.getPhoneNumber());
            mTv_bussinessType.setText("报事报修");
        }

        // Only priorities 0 to 3 are used as an index into priority_array, so 2 picks its third
        // entry; any other value leaves the label's previous text in place.
        if (workBean.getPriority() >= 0 && workBean.getPriority() <= 3) {
            mTv_priority.setText(getResources().getTextArray(R.array.priority_array)[workBean.getPriority()]);
        }
        // Turns each literal backslash followed by n in the stored text into a real line break, so
        // such a sequence between two words shows them on two lines.
        String description = workBean.getDescription().replace("\\n", "\n");
        mTv_context.setText(description);
        recordList = workBean.getRecordList();

        // The status section is hidden both when the bean has no record list and when the list is
        // empty.
        if (recordList != null && recordList.size() > 0) {
            mLayout_status_info.setVisibility(View.VISIBLE);
            handleAdapter.setData(recordList);
            handleAdapter.notifyDataSetChanged();
        } else {
            mLayout_status_info.setVisibility(View.GONE);
        }

        // Images and the bottom bar come last, after dealState has been copied from the bean
        // above.
        showImages();

        updateBottomLayout();
    }

    // The action buttons are only shown while the deal state is 0
    private void updateBottomLayout() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout for every state other
        // than 0.
        mBottomLayout.setVisibility(dealState == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void initAdapter() {
        // Records use a vertical list and images a grid of 4 columns.
        handleAdapter = new HandleDetaisAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(handleAdapter);
        imageAdapter = new ImageAdapter(null, true, this);
        mImgRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mImgRecyclerView.setAdapter(imageAdapter);
    }

    private void initView() {
        mTitle.setText(R.string.menu_myself_dispatch_label);
        mBtn_Left.setText(R.string.btn_appoint_dispatch);
        mBtn_Right.setText(R.string.btn_end_dispatch);
    }

    @Override
    public void showWorkDetails(WorkBean workBean) {
        // Stores the bean first so renderWorkDetails and showImages can read it, then redraws the
        // whole screen.
        this.workBean = workBean;
        renderWorkDetails();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_details;
    }

    @Override
    public DispatchDetailsPresenter createPresenter() {
        return new DispatchDetailsPresenter(this);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show(this,"提交成功", -1);
        // Closes the details screen once the finish request has succeeded.
        finish();
    }

    @Override
    public void showError(String errMsg) {
        ToastUtils.show(this,errMsg, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before loadDetails, which passes this number to the presenter.
        dataNumber = getIntent().getStringExtra("number");

        loadDetails();

        // initAdapter has to run before any response is rendered, because renderWorkDetails fills
        // both adapters.
        initAdapter();

        initView();
    }

    @OnClick({R.id.btn_center, R.id.btn_left, R.id.btn_right, R.id.img_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Passes the same order number to AllocationActivity under the same "number" key.
                Intent intent = new Intent(this, AllocationActivity.class);
                intent.putExtra("number", dataNumber);
                startActivity(intent);
                break;
            case R.id.btn_right:
                // This activity is passed in and implements OnRemarkListener, so the entered text
                // comes back through onRemarkSubmitted.
                RemarksDialog remarksDialog = new RemarksDialog(view, this, this, getResources().getString(R.string.text_complete_remarks), getResources().getString(R.string.text_complete_remarks_hint));
                remarksDialog.show();
                break;
            case R.id.img_phone:
                // Copies whatever number is currently displayed, which for self-created orders is
                // the number from AppSettings.
                ClipboardUtils.copy(this, mTv_phoneNumber.getText().toString());
                break;
        }
    }

    @Override
    public void onRemarkSubmitted(View view, String remarks) {
        // setDispatchInfo must come first because submit builds its request from the number and
        // remark stored there.
        getPresenter().setDispatchInfo(dataNumber, remarks);
        getPresenter().submit();
    }
}
