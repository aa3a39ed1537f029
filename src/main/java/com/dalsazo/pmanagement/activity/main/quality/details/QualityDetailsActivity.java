/*
 * Screen for one quality-check record: it reads the record number from the launching intent and
 * asks the presenter for the record, and when showQualityDetails comes back it builds the image
 * grid and fills the text views. A record in state 1 is shown with its stored result, remarks and
 * up to five remote image URLs. Any other state shows pass/fail buttons and an editable list of up
 * to five local photos, taken with the camera or picked from the album. Both buttons hand that
 * list, the pass flag and an optional remark to the presenter, which uploads the images and
 * submits the result.
 */
package com.dalsazo.pmanagement.activity.main.quality.details;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.ImageAdapter;
import com.dalsazo.pmanagement.dialog.PhotoDialog;
import com.dalsazo.pmanagement.dialog.RemarksDialog;
import com.dalsazo.pmanagement.entity.QualityBean;
import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.ImageUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QualityDetailsActivity extends BaseActivity<QualityDetailsPresenter>
        implements QualityDetailsView, ImageAdapter.PhotoActionListener, RemarksDialog.OnRemarkListener {

    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_check_context)
    TextView mTv_check_context;
    @BindView(R.id.tv_quality_person)
    TextView mTv_person;
    @BindView(R.id.tv_recycle)
    TextView mTv_recycle;
    @BindView(R.id.tv_quality_department)
    TextView mTv_department;
    @BindView(R.id.tv_quality_context)
    TextView mTv_quality_context;
    // 图片
    @BindView(R.id.img_layout)
    ViewGroup mImgLayout;
    @BindView(R.id.rv_quality_img)
    RecyclerView mImgRecycleView;

    //结果布局
    @BindView(R.id.layout_result)
    ViewGroup mResultLayout;
    @BindView(R.id.tv_result)
    TextView mTv_result;
    @BindView(R.id.tv_remarks)
    TextView mTv_remarks;

    @BindView(R.id.layout_button)
    ViewGroup mBtnLayout;
    @BindView(R.id.btn_left)
    Button mBtn_left;
    @BindView(R.id.btn_right)
    Button mBtn_right;

    private QualityBean qualityBean;
    private ImageAdapter imageAdapter;
    /**
     * Local photo paths for the editable grid; while fewer than five photos are held, the last
     * entry is a null placeholder for the add slot, for example [a, b, null].
     */
    private List<String> localImagePaths = new ArrayList<>();
    /**
     * Filled from the record's img1..img5 fields, and only when the record is in state 1.
     */
    private List<String> remoteImageUrls = new ArrayList<>();
    /**
     * Record number from the intent extra "number", or 0 when the extra is absent; used both to
     * load and to submit the record.
     */
    private int dataNumber = 0;

    private void requestDetails() {
        getPresenter().loadQualityDetails(dataNumber);
    }

    /**
     * Appends the null add-slot placeholder unless five entries already exist, so a grid with five
     * photos shows no add slot.
     */
    private void addEmptyImageSlot() {
        if (localImagePaths.size() < 5) {
            localImagePaths.add(null);
            imageAdapter.notifyItemInserted(imageAdapter.getDataSize() - 1);
        }
    }

    private void setButtonLayoutVisible(boolean shown) {
        mBtnLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void setImageLayoutVisible(boolean shown) {
        mImgLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void setResultLayoutVisible(boolean shown) {
        mResultLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps URLs in field order and stops at the first empty field: with img1 and img2 set, img3
     * empty and img4 set, only two URLs are kept.
     */
    private void collectImageUrls() {
        if (qualityBean != null) {
            String img1 = qualityBean.getImg1();
            if (TextUtils.isEmpty(img1)) {
                return;
            }
            remoteImageUrls.add(img1);
            String img2 = qualityBean.getImg2();
            if (TextUtils.isEmpty(img2)) {
                return;
            }
            remoteImageUrls.add(img2);
            String img3 = qualityBean.getImg3();
            if (TextUtils.isEmpty(img3)) {
                return;
            }
            remoteImageUrls.add(img3);
            String img4 = qualityBean.getImg4();
            if (TextUtils.isEmpty(img4)) {
                return;
            }
            remoteImageUrls.add(img4);
            String img5 = qualityBean.getImg5();
            if (TextUtils.isEmpty(img5)) {
                return;
            }
            remoteImageUrls.add(img5);
        }
    }

    /**
     * Swaps the placeholder for the new photo: [a, null] becomes [a, b] and position 1 is redrawn,
     * then addEmptyImageSlot makes it [a, b, null]; at five photos no placeholder is added back.
     */
    private void addImage(String path) {
        // remove the holder
        localImagePaths.remove(null);
        localImagePaths.add(path);
        imageAdapter.notifyItemChanged(localImagePaths.size() - 1);
        // add holder again
        addEmptyImageSlot();
    }

    private void showQualityData() {
        if (qualityBean == null)
            return;
        mTv_date.setText(qualityBean.getCreateTime());
        mTv_check_context.setText(qualityBean.getRequirement());
        mTv_person.setText(qualityBean.getWorkerName());
        mTv_recycle.setText(qualityBean.getCycle());
        mTv_department.setText(qualityBean.getDepartmentName());
        mTv_quality_context.setText(qualityBean.getRequirement());
        // status: yet or done
        if (qualityBean.getState() == 1) {
            // State 1 is a finished record: the buttons are hidden, the stored result and remarks
            // are shown, and the grid is loaded with the remote URLs.
            mTv_title.setText(R.string.text_quality_history);
            setButtonLayoutVisible(false);
            // The flag is compared only when it is non-null, so a missing flag shows as
            // unqualified in red instead of failing to unbox.
            if (qualityBean.getIsQualified() != null && qualityBean.getIsQualified() == 1) {
                mTv_result.setText(R.string.text_quality_qualified);
                mTv_result.setTextColor(Color.BLACK);
            } else {
                mTv_result.setText(R.string.text_quality_unqualified);
                mTv_result.setTextColor(getResources().getColor(R.color.redFC));
            }
            mTv_remarks.setText(qualityBean.getDescription());
            setResultLayoutVisible(true);
            setImageLayoutVisible(true);
            collectImageUrls();
            imageAdapter.setData(remoteImageUrls);
            imageAdapter.notifyDataSetChanged();
        } else {
            // Any other state is an open task, so the buttons and the editable grid are shown.
            mTv_title.setText(R.string.text_quality_task);
            setButtonLayoutVisible(true);
            setImageLayoutVisible(true);
        }
    }

    /**
     * Must run before showQualityData, which uses imageAdapter; a null record returns early here
     * and there. State 1 builds the adapter with null as its first argument and the flag set,
     * while other states pass the activity. The grid has four columns and a maximum of five items.
     */
    private void initAdapter() {
        if (qualityBean == null)
            return;

        if (qualityBean.getState() == 1)
            imageAdapter = new ImageAdapter(null, true, this);
        else
            imageAdapter = new ImageAdapter(this, false, this);
        imageAdapter.setMaxCount(5);
        mImgRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
        mImgRecycleView.setAdapter(imageAdapter);

        // Only the editable grid starts with the single null placeholder that shows the add slot.
        if (qualityBean.getState() != 1) {
            localImagePaths.add(null);
            imageAdapter.setData(localImagePaths);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_details;
    }

    @Override
    public QualityDetailsPresenter createPresenter() {
        return new QualityDetailsPresenter(this);
    }

    @Override
    public void showCheckResult(boolean success) {
        ToastUtils.show(this, success ? "检查合格" : "检查不合格", -1);
        finish();
    }

    @Override
    public void showQualityDetails(QualityBean qualityBean) {
        this.qualityBean = qualityBean;
        initAdapter();
        showQualityData();
    }

    @Override
    public void showMessage(String text) {
        ToastUtils.show(this, text, -1);
    }

    @Override
    public void onAddClick() {
        new PhotoDialog(this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        // Request code 4 is the camera capture. It is handled before the data check, so it works
        // even when data is null; the photo at the stored path is compressed, the stored path is
        // cleared, and the result is added.
        if (requestCode == 4) {
            String filepath = ImageUtils.compressImage(CameraUtils.getPhotoPath(), true);
            CameraUtils.clearPhotoPath();
            // camera
            addImage(filepath);
            return;
        }
        if (data == null)
            return;
        if (requestCode == 10) {
            String filepath = UriUtils.getPath(this, data.getData());
            // album
            if (new File(filepath).length() / 1024 > 1024) {
                filepath = ImageUtils.compressImage(filepath, false);
            }
            addImage(filepath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataNumber = getIntent().getIntExtra("number", 0);
        requestDetails();
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // The left button submits a pass (1) with no remark; the right button opens a remarks
        // dialog, and the fail is submitted from onRemarkSubmitted.
        switch (view.getId()) {
            case R.id.btn_left:
                // The list may still end with the null placeholder; the presenter submits the
                // record when it reaches a null path.
                getPresenter().setSubmitData(dataNumber, 1, null, localImagePaths);
                getPresenter().startUpload();
                break;
            case R.id.btn_right:
                Resources res = getResources();
                String title = res.getString(R.string.text_quality_unqualified_description);
                String hint = res.getString(R.string.text_quality_unqualified_description_hint);
                new RemarksDialog(view, this, this, title, hint).show();
                break;
        }
    }

    @Override
    public void onRemarkSubmitted(View v, String description) {
        getPresenter().setSubmitData(dataNumber, 0, description, localImagePaths);
        getPresenter().startUpload();
    }
}
