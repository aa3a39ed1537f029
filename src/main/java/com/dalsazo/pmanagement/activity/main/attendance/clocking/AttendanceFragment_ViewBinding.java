/*
 * Wires an AttendanceFragment to its layout by assigning each view field from a view found by id
 * in the source, and routes clicks on the clocking image and the back area to the fragment's
 * onViewClicked. Each lookup is a required one, so a missing id or a view of the wrong type fails
 * while the binding is constructed, not later when the field is used. unbind reverses the work: it
 * nulls every field it assigned, detaches the two click listeners and drops its reference to the
 * fragment. The fragment fields must be non-private and of the types named here for these
 * assignments to work.
 */
package com.dalsazo.pmanagement.activity.main.attendance.clocking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
    /**
     * The reference is kept so unbind can clear the fragment's fields. It is set to null in
     * unbind, and that null is how a repeated unbind is detected.
     */
    private AttendanceFragment target;

    /**
     * Only these two views get a click listener, so they are kept here so that unbind can remove
     * the listeners again.
     */
    private View viewImgClocking;
    private View viewBack;

    public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
        this.target = target;

        // This local is reused for the two views that need a click listener as well as, in one
        // case, a typed field.
        View view;
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mLayout_In = Utils.findRequiredViewAsType(source, R.id.layout_in, "field 'mLayout_In'", ViewGroup.class);
        target.mLayout_Out = Utils.findRequiredViewAsType(source, R.id.layout_out, "field 'mLayout_Out'", ViewGroup.class);
        target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_time'", TextView.class);
        target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_clocking_date_status, "field 'mTv_status'", TextView.class);
        target.mTv_out_location = Utils.findRequiredViewAsType(source, R.id.tv_out_clocking_location, "field 'mTv_out_location'", TextView.class);
        target.mTv_out_location_details = Utils.findRequiredViewAsType(source, R.id.tv_out_location_details, "field 'mTv_out_location_details'", TextView.class);
        target.mTv_in_location_status = Utils.findRequiredViewAsType(source, R.id.tv_in_clocking_location_status, "field 'mTv_in_location_status'", TextView.class);
        target.mTv_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_clocking_wifi, "field 'mTv_wifi_name'", TextView.class);
        target.mLayout_clocking = Utils.findRequiredViewAsType(source, R.id.layout_clocking, "field 'mLayout_clocking'", RelativeLayout.class);
        // The view is looked up as a plain View first so the same reference can both be cast into
        // the field and receive the listener. The description names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.img_clocking, "field 'mImg_clocking' and method 'onViewClicked'");
        target.mImg_clocking = Utils.castView(view, R.id.img_clocking, "field 'mImg_clocking'", ImageView.class);
        viewImgClocking = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on the
        // clocking image does not call onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mLayout_rule = Utils.findRequiredViewAsType(source, R.id.layout_no_rule, "field 'mLayout_rule'", ViewGroup.class);
        target.mLayout_inout = Utils.findRequiredViewAsType(source, R.id.layout_inout, "field 'mLayout_inout'", ViewGroup.class);
        target.mLayout_start1 = Utils.findRequiredViewAsType(source, R.id.layout_start1, "field 'mLayout_start1'", ViewGroup.class);
        target.mLayout_end1 = Utils.findRequiredViewAsType(source, R.id.layout_end1, "field 'mLayout_end1'", ViewGroup.class);
        target.mLayout_start2 = Utils.findRequiredViewAsType(source, R.id.layout_start2, "field 'mLayout_start2'", ViewGroup.class);
        target.mLayout_end2 = Utils.findRequiredViewAsType(source, R.id.layout_end2, "field 'mLayout_end2'", ViewGroup.class);

        target.mTv_start1 = Utils.findRequiredViewAsType(source, R.id.text_start1, "field 'mTv_start1'", TextView.class);
        target.mTv_end1 = Utils.findRequiredViewAsType(source, R.id.text_end1, "field 'mTv_end1'", TextView.class);
        target.mTv_start2 = Utils.findRequiredViewAsType(source, R.id.text_start2, "field 'mTv_start2'", TextView.class);
        target.mTv_end2 = Utils.findRequiredViewAsType(source, R.id.text_end2, "field 'mTv_end2'", TextView.class);

        target.mImg_start1 = Utils.findRequiredViewAsType(source, R.id.img_start1, "field 'mImg_start1'", ImageView.class);
        target.mImg_end1 = Utils.findRequiredViewAsType(source, R.id.img_end1, "field 'mImg_end1'", ImageView.class);
        target.mImg_start2 = Utils.findRequiredViewAsType(source, R.id.img_start2, "field 'mImg_start2'", ImageView.class);
        target.mImg_end2 = Utils.findRequiredViewAsType(source, R.id.img_end2, "field 'mImg_end2'", ImageView.class);

        target.mTv_check1 = Utils.findRequiredViewAsType(source, R.id.text_check1, "field 'mTv_check1'", TextView.class);
        target.mTv_check2 = Utils.findRequiredViewAsType(source, R.id.text_check2, "field 'mTv_check2'", TextView.class);
        target.mTv_check3 = Utils.findRequiredViewAsType(source, R.id.text_check3, "field 'mTv_check3'", TextView.class);
        target.mTv_check4 = Utils.findRequiredViewAsType(source, R.id.text_check4, "field 'mTv_check4'", TextView.class);

        // The back area has no field on the fragment; only its click handler is bound, which is
        // why the description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceFragment target = this.target;
        // The binding can be cleared only once; a second unbind fails here instead of touching
        // fields of a fragment it no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mLayout_In = null;
        target.mLayout_Out = null;
        target.mTv_time = null;
        target.mTv_status = null;
        target.mTv_out_location = null;
        target.mTv_out_location_details = null;
        target.mTv_in_location_status = null;
        target.mTv_wifi_name = null;
        target.mLayout_clocking = null;
        target.mImg_clocking = null;
        target.mLayout_rule = null;
        target.mLayout_inout = null;
        target.mLayout_start1 = null;
        target.mLayout_end1 = null;
        target.mLayout_start2 = null;
        target.mLayout_end2 = null;

        target.mTv_start1 = null;
        target.mTv_end1 = null;
        target.mTv_start2 = null;
        target.mTv_end2 = null;

        target.mImg_start1 = null;
        target.mImg_end1 = null;
        target.mImg_start2 = null;
        target.mImg_end2 = null;

        target.mTv_check1 = null;
        target.mTv_check2 = null;
        target.mTv_check3 = null;
        target.mTv_check4 = null;

        // The listeners are removed before the references are dropped, so views that outlive the
        // binding no longer hold a listener that calls into the fragment.
        viewImgClocking.setOnClickListener(null);
        viewImgClocking = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
