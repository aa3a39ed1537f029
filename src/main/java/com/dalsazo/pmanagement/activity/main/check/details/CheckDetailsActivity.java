/*
 * Checks one device against its list of check items and stores the result in the local
 * check-record cache. The record arrives as the "data" extra; onCreate immediately starts a scan,
 * and only a scan that matches the record's deviceId opens the first item. Answering an item opens
 * the next one, and answering the last item computes qualifiedState, shows the save button and
 * photo area, and re-enables every item. A failed check needs a description and at least one photo
 * before saveRecord appends the record to the cache entry for "number". Changing an answer hides
 * saving again until the answers are completed.
 */
package com.dalsazo.pmanagement.activity.main.check.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.capture.CaptureActivity;
import com.dalsazo.pmanagement.activity.main.check.CheckRecordCache;
import com.dalsazo.pmanagement.adapter.CheckContextAdapter;
import com.dalsazo.pmanagement.adapter.ImageAdapter;
import com.dalsazo.pmanagement.dialog.PhotoDialog;
import com.dalsazo.pmanagement.entity.CheckAllDeviceBean;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceItemBean;
import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.ImageUtils;
import com.dalsazo.pmanagement.utils.UriUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.resid.listener.ModifyListener;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDetailsActivity extends BaseActivity implements ImageAdapter.PhotoActionListener {
    @BindView(R.id.rootview) ViewGroup mRootView;

    @BindView(R.id.tv_date) TextView mTv_date;
    @BindView(R.id.tv_device_number) TextView mTv_device_number;
    @BindView(R.id.tv_device_name) TextView mTv_device_name;
    @BindView(R.id.tv_device_model) TextView mTv_device_model;
    @BindView(R.id.tv_device_location) TextView mTv_device_location;
    @BindView(R.id.rc_check) RecyclerView mCheckRecycelView;
    @BindView(R.id.abnormal_layout) LinearLayout mLayout_abnormal;
    @BindView(R.id.ed_check_abnormal) EditText mEd_check_abnormal;
    @BindView(R.id.btn_save) Button mBtn_save;
    @BindView(R.id.imgLayout) RelativeLayout mImgLayout;
    @BindView(R.id.rv_img) RecyclerView mImgRecyclerView;

    private CheckContextAdapter contextAdapter;
    private ImageAdapter imageAdapter;
    private List<CheckRecordDeviceItemBean> items = new ArrayList();
    /**
     * Row holders keyed by item index, taken from the adapter. focusItem uses this map to open an
     * item's content.
     */
    private HashMap<Integer, CheckContextAdapter.CheckContextHolder> holders;
    private CheckRecordDeviceBean record;
    /**
     * Becomes true once the second-to-last item is answered, so the next answer finishes the
     * check.
     */
    private boolean nearlyDone = false;
    private String deviceId;
    /**
     * Key for the CheckRecordCache entry, taken from the "number" extra (0 if absent).
     */
    private int number;
    /**
     * Photo paths in display order. A null entry is the adapter's add slot, kept last while there
     * are fewer than six entries.
     */
    private List<String> imagePaths = new ArrayList();
    /**
     * 1 when every item passed, 0 when any item answered "否" or there are no items.
     */
    private int qualifiedState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_details;
    }

    @Override
    public void onAddClick() {
        new PhotoDialog(this).show();
    }

    /**
     * Indexes with no holder are skipped. This covers the index one past the last item, which the
     * check listener can request.
     */
    private void focusItem(int index) {
        CheckContextAdapter.CheckContextHolder checkContextHolder = this.holders.get(index);
        if (checkContextHolder != null && !checkContextHolder.isRootVisible()) {
            checkContextHolder.setContextVisible(true);
        }
    }

    private void addImagePlaceholder() {
        // Six entries is the cap including the slot. With six photos, no add slot is shown.
        if (this.imagePaths.size() < 6) {
            this.imagePaths.add(null);
            this.imageAdapter.notifyItemInserted(this.imageAdapter.getDataSize() - 1);
        }
    }

    /**
     * Replaces the add slot with the new path, then re-adds a slot if room is left. For example,
     * [a, null] becomes [a, b] and then [a, b, null]; five photos plus a slot become six photos
     * and no slot.
     */
    private void addImage(String str) {
        this.imagePaths.remove(null);
        this.imagePaths.add(str);
        this.imageAdapter.notifyItemChanged(this.imagePaths.size() - 1);
        addImagePlaceholder();
    }

    /**
     * Stores the checked device record in the local cache of the check record.
     */
    private void saveRecord() {
        record.setCheckResult(items);
        record.setIsQualified(qualifiedState);
        record.setDealTime(DateUtils.nowSecond());
        record.setExceptionDesc(mEd_check_abnormal.getText().toString());
        record.setState(1);
        if (qualifiedState == 0) {
            // The trailing null is the add slot, not a photo: the submit would stop on it as a
            // damaged image, so only the photos are kept.
            List<String> photos = new ArrayList<>(imagePaths);
            photos.remove(null);
            record.setImglist(photos);
        }
        // The cache entry is read back before the append, so records saved earlier for other
        // devices under the same number are kept.
        String s = CheckRecordCache.readCache(String.valueOf(number));
        CheckAllDeviceBean checkAllDeviceBean = null;
        if (!TextUtils.isEmpty(s)) checkAllDeviceBean = JSON.parseObject(s, CheckAllDeviceBean.class);
        if (checkAllDeviceBean == null) checkAllDeviceBean = new CheckAllDeviceBean();
        List<CheckRecordDeviceBean> recordDeviceList = checkAllDeviceBean.getRecordDeviceList();
        if (recordDeviceList == null) recordDeviceList = new ArrayList();
        // If any cached entry's data number compares equal with == to this record's, the method
        // returns without writing.
        for (CheckRecordDeviceBean checkRecordDeviceBean1 : recordDeviceList) {
            if (checkRecordDeviceBean1.getDataNumber() == record.getDataNumber()) return;
        }
        recordDeviceList.add(record);
        checkAllDeviceBean.setRecordDeviceList(recordDeviceList);
        CheckRecordCache.saveCache(String.valueOf(number), JsonUtils.toJson(checkAllDeviceBean));
    }

    private void hideAbnormalLayout() {
        mLayout_abnormal.setVisibility(View.GONE);
    }

    /**
     * Holders are re-read from the adapter because rows may have been created after bindRecord
     * captured the map.
     */
    private void setAllItemsEnabled(boolean isEnabled) {
        this.holders = this.contextAdapter.getHolders();

        for (Map.Entry<Integer, CheckContextAdapter.CheckContextHolder> entry : this.holders.entrySet()) {
            entry.getValue().setModifyEnabled(isEnabled);
        }
    }

    /**
     * The save button and the photo area are always shown or hidden together.
     */
    private void setSaveVisible(boolean visible) {
        int visibility;
        if (visible) visibility = View.VISIBLE;
        else visibility = View.GONE;
        mBtn_save.setVisibility(visibility);
        mImgLayout.setVisibility(visibility);
    }

    /**
     * The first "否" breaks the loop with ok false. If no item has "否", ok ends true. With an empty
     * list the loop never runs and ok stays false.
     */
    private void updateQualified() {
        boolean ok = false;
        for (CheckRecordDeviceItemBean item : this.items) {
            if ("否".equals(item.getResult())){
                ok = false;
                break;
            }
            ok = true;
        }

        if (ok) {
            qualifiedState = 1;
            mLayout_abnormal.setVisibility(View.GONE);
            mImgRecyclerView.setVisibility(View.GONE);
        } else {
            qualifiedState = 0;
            mLayout_abnormal.setVisibility(View.VISIBLE);
            mImgRecyclerView.setVisibility(View.VISIBLE);
            // The description is pre-filled with one line per failed item, as
            // deviceName:checkItem(result). The user can edit it before saving.
            StringBuilder stringBuilder = new StringBuilder();

            for (CheckRecordDeviceItemBean item : items) {
                if ("否".equals(item.getResult())) {
                    stringBuilder.append(record.getDeviceName());
                    stringBuilder.append(":");
                    stringBuilder.append(item.getCheckItem());
                    stringBuilder.append("(");
                    stringBuilder.append(item.getResult());
                    stringBuilder.append(")");
                    stringBuilder.append("\n");
                }
            }

            mEd_check_abnormal.setText(stringBuilder);
        }
    }

    private void bindRecord() {
        // Setting the view cache size to the item count lets RecyclerView keep each row's view
        // instead of rebinding it to another position.
        mCheckRecycelView.setItemViewCacheSize(this.items.size());
        contextAdapter.setData(this.items);
        contextAdapter.notifyDataSetChanged();
        holders = contextAdapter.getHolders();
        mTv_date.setText(this.record.getCreateTime());
        mTv_device_number.setText(this.record.getDeviceNumber());
        mTv_device_name.setText(this.record.getDeviceName());
        mTv_device_model.setText(this.record.getModel());
        mTv_device_location.setText(this.record.getIntallAddress());
    }

    private void initAdapter() {
        contextAdapter = new CheckContextAdapter(this);
        mCheckRecycelView.setLayoutManager(new LinearLayoutManager(this));
        mCheckRecycelView.setAdapter(this.contextAdapter);
        contextAdapter.setCheckListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String s1, View itemView, int i, int j) {
                // s1 is the item index as a string. i == 1 records "是"; any other value records
                // "否".
                items.get(Integer.valueOf(s1).intValue()).setResult(i == 1?"是":"否");

                if (items.size() == 1) {
                    setSaveVisible(true);
                    setAllItemsEnabled(true);
                    updateQualified();
                } else {
                    // Example with three items: answering index 0 focuses index 1. Answering index
                    // 1 sets nearlyDone (1 + 1 == 2) and focuses index 2. Answering index 2 then
                    // evaluates qualifiedState and shows saving; focusItem(3) finds no holder and
                    // does nothing.
                    if (nearlyDone) {
                        updateQualified();
                        setSaveVisible(true);
                        setAllItemsEnabled(true);
                    }

                    if (Integer.valueOf(s1).intValue() < items.size()) {
                        if (Integer.valueOf(s1).intValue() + 1 == items.size() - 1) nearlyDone = true;
                        focusItem(Integer.valueOf(s1) + 1);
                    }
                }
             }
         }
        );
        // Editing any answer hides saving and the abnormal section and disables all items. They
        // are re-enabled only by the next answer that arrives while nearlyDone is set, or on a
        // single-item record.
        this.contextAdapter.setModifyListener(new ModifyListener() {
            @Override
            public void onModify() {
                CheckDetailsActivity.this.setSaveVisible(false);
                CheckDetailsActivity.this.setAllItemsEnabled(false);
                CheckDetailsActivity.this.hideAbnormalLayout();
            }
        });
        this.imageAdapter = new ImageAdapter(this, false, this);
        mImgRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mImgRecyclerView.setAdapter(this.imageAdapter);
        // The list starts with only the add slot, so the photo grid shows one add cell.
        imagePaths.add(null);
        this.imageAdapter.setData(this.imagePaths);
        this.imageAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_save) {
            // Failed checks need a non-empty description and more than one image entry, which
            // means at least one photo besides the add slot. Passed checks save without either.
            if (this.qualifiedState == 0) {
                if (StringUtils.isEmpty(this.mEd_check_abnormal.getText().toString())) {
                    ToastUtils.showText(this, getResources().getString(R.string.text_check_fill_in), -1);
                    return;
                } else if (this.imagePaths != null) {
                    if (this.imagePaths.size() <= 1) {
                        ToastUtils.showText(this, getResources().getString(R.string.text_check_image_fill_in), -1);
                        return;
                    }
                }
            }

            // The screen closes right after writing the cache, including when an equal record was
            // already cached and nothing was written.
            saveRecord();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results are ignored.
        if (resultCode != RESULT_OK) return;
        // Request 1 is the scan started in onCreate. The "back" extra defaults to true; a false
        // value closes the screen without checking the code.
        if (requestCode == 1 && data != null) {
            if (data.getBooleanExtra("back", true)) {
                String str = data.getStringExtra("codedContent");
                if (this.deviceId.equals(str)) {
                    focusItem(0);
                } else {
                    // The root view is hidden so the unchecked record is not shown before finish()
                    // takes effect.
                    mRootView.setVisibility(View.GONE);
                    ToastUtils.showRes(this, R.string.device_scan_error, -1);
                    finish();
                }
            } else finish();
        }

        // Request 4 takes its path from CameraUtils rather than from data, so it runs even when
        // data is null; reset() clears that stored path after use.
        if (requestCode == 4) {
            String path = CameraUtils.getPhotoPath();
            String compressImage = ImageUtils.compress(path, true); // Compress image.
            CameraUtils.reset();
            addImage(compressImage);
        } else if (data == null)
            return;
        else if (requestCode == 10) {
            String path = UriUtils.getPath(this, data.getData());
            // Gallery images are compressed only above 1024 KB. For example, 2,000,000 bytes /
            // 1024 = 1953 KB, which is over the limit, so the image is compressed.
            if (new File(path).length() / 1024L > 1024L) path = ImageUtils.compress(path, false);
            addImage(path);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        number = getIntent().getIntExtra("number", 0);
        // The "data" extra must hold a CheckRecordDeviceBean; if it is missing, the following
        // lines throw.
        this.record = (CheckRecordDeviceBean) getIntent().getSerializableExtra("data");
        this.items = this.record.getDeviceItemBeans();
        this.deviceId = this.record.getDeviceId();
        // The scan result is delivered after onCreate returns, so the adapters built below exist
        // when onActivityResult runs focusItem.
        startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        this.initAdapter();
        this.bindRecord();
    }
}
