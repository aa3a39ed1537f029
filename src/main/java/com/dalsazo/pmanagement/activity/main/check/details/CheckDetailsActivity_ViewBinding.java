/*
 * Binds CheckDetailsActivity's view fields by id and wires the save button's click to
 * onViewClicked; unbind() undoes both. Each lookup throws if its id is absent from the layout or
 * the view has the wrong type, so layout mismatches surface when the activity binds its views. The
 * save button is found as a plain View and then cast, because the same view serves both as the
 * mBtn_save field and as the click source.
 */
package com.dalsazo.pmanagement.activity.main.check.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CheckDetailsActivity_ViewBinding implements Unbinder {
    private CheckDetailsActivity target;
    /**
     * Kept so unbind can detach the click listener after the field on the target has been cleared.
     */
    private View viewBtnSave;

    public CheckDetailsActivity_ViewBinding(final CheckDetailsActivity target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field \'mRootView\'", ViewGroup.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field \'mTv_date\'", TextView.class);
        target.mTv_device_number = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field \'mTv_device_number\'", TextView.class);
        target.mTv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field \'mTv_device_name\'", TextView.class);
        target.mTv_device_model = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field \'mTv_device_model\'", TextView.class);
        target.mTv_device_location = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field \'mTv_device_location\'", TextView.class);
        target.mCheckRecycelView = Utils.findRequiredViewAsType(source, R.id.rc_check, "field \'mCheckRecycelView\'", RecyclerView.class);
        target.mLayout_abnormal = Utils.findRequiredViewAsType(source, R.id.abnormal_layout, "field \'mLayout_abnormal\'", LinearLayout.class);
        target.mEd_check_abnormal = Utils.findRequiredViewAsType(source, R.id.ed_check_abnormal, "field \'mEd_check_abnormal\'", EditText.class);

        // The message names both the field and the method, so a missing button explains which
        // binding failed.
        View saveView = Utils.findRequiredView(source, R.id.btn_save, "field \'mBtn_save\' and method \'onViewClicked\'");
        target.mBtn_save = Utils.castView(saveView, R.id.btn_save, "field \'mBtn_save\'", Button.class);
        viewBtnSave = saveView;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a fast double tap reaches onViewClicked once. This prevents saveRecord
        // and finish from running twice.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field \'mImgLayout\'", RelativeLayout.class);
        target.mImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field \'mImgRecyclerView\'", RecyclerView.class);
    }

    /**
     * A second unbind throws because target is already null. The listener is removed last, through
     * the stored view, so the button no longer calls into the activity.
     */
    @Override
    public void unbind() {
        CheckDetailsActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRootView = null;
            target.mTv_date = null;
            target.mTv_device_number = null;
            target.mTv_device_name = null;
            target.mTv_device_model = null;
            target.mTv_device_location = null;
            target.mCheckRecycelView = null;
            target.mLayout_abnormal = null;
            target.mEd_check_abnormal = null;
            target.mBtn_save = null;
            target.mImgLayout = null;
            target.mImgRecyclerView = null;
            this.viewBtnSave.setOnClickListener(null);
            this.viewBtnSave = null;
        }
    }
}
