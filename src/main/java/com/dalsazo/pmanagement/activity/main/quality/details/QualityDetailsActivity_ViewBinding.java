/*
 * Connects QualityDetailsActivity to its layout: the constructor looks up each view by id, casts
 * it and stores it in the activity's field, and it routes clicks on both buttons to onViewClicked.
 * The quoted field descriptions are used only in the error raised when a required view is missing
 * or has the wrong type. unbind reverses this by nulling every field and removing both click
 * listeners, and it can succeed only once.
 */
package com.dalsazo.pmanagement.activity.main.quality.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class QualityDetailsActivity_ViewBinding implements Unbinder {
    private QualityDetailsActivity target;
    /**
     * The two button views are kept so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View viewBtnLeft;
    private View viewBtnRight;

    public QualityDetailsActivity_ViewBinding(final QualityDetailsActivity target, View source) {
        this.target = target;

        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
        target.mTv_check_context = Utils.findRequiredViewAsType(source, R.id.tv_check_context, "field 'mTv_check_context'", TextView.class);
        target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_quality_person, "field 'mTv_person'", TextView.class);
        target.mTv_recycle = Utils.findRequiredViewAsType(source, R.id.tv_recycle, "field 'mTv_recycle'", TextView.class);
        target.mTv_department = Utils.findRequiredViewAsType(source, R.id.tv_quality_department, "field 'mTv_department'", TextView.class);
        target.mTv_quality_context = Utils.findRequiredViewAsType(source, R.id.tv_quality_context, "field 'mTv_quality_context'", TextView.class);
        target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'mImgLayout'", ViewGroup.class);
        target.mImgRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_quality_img, "field 'mImgRecycleView'", RecyclerView.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mResultLayout'", ViewGroup.class);
        target.mTv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTv_result'", TextView.class);
        target.mTv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTv_remarks'", TextView.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'mBtnLayout'", ViewGroup.class);

        // Each button is looked up once and used both for its Button field and for its click
        // listener.
        View view;

        view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtn_left' and method 'onViewClicked'");
        target.mBtn_left = Utils.castView(view, R.id.btn_left, "field 'mBtn_left'", Button.class);
        viewBtnLeft = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
        // moved on, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtn_right' and method 'onViewClicked'");
        target.mBtn_right = Utils.castView(view, R.id.btn_right, "field 'mBtn_right'", Button.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the null check catch a second unbind, which
        // throws instead of clearing again.
        QualityDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mTv_title = null;
        target.mTv_date = null;
        target.mTv_check_context = null;
        target.mTv_person = null;
        target.mTv_recycle = null;
        target.mTv_department = null;
        target.mTv_quality_context = null;
        target.mImgLayout = null;
        target.mImgRecycleView = null;
        target.mResultLayout = null;
        target.mTv_result = null;
        target.mTv_remarks = null;
        target.mBtnLayout = null;
        target.mBtn_left = null;
        target.mBtn_right = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
    }
}
