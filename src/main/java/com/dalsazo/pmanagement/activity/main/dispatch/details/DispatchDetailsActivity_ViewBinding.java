/*
 * Binds every view field of DispatchDetailsActivity to its layout view and routes clicks on the
 * three buttons and the phone icon to onViewClicked. The constructor looks up each id in the
 * source view, checks its type, writes it into the activity's field and keeps its own references
 * to the four clickable views. unbind reverses this: it drops the target, nulls the activity's
 * fields and detaches the click listeners. It may be called only once per binding.
 */
package com.dalsazo.pmanagement.activity.main.dispatch.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class DispatchDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private DispatchDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View btnCenterView;
    private View btnLeftView;
    private View btnRightView;
    private View imgPhoneView;

    /**
     * The description strings name the field and method a view feeds and appear in the exception
     * thrown when an id is missing from the layout or its view has the wrong class.
     */
    public DispatchDetailsActivity_ViewBinding(DispatchDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up as a plain View, cast for the field and
        // kept for listener removal.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_center, "field 'mBtn_Center' and method 'onViewClicked'");
        target.mBtn_Center = Utils.castView(view, R.id.btn_center, "field 'mBtn_Center'", Button.class);
        btnCenterView = view;
        // DebouncingOnClickListener suppresses a click that arrives before the previous one has
        // been processed, so a quick double tap starts an action only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtn_Left' and method 'onViewClicked'");
        target.mBtn_Left = Utils.castView(view, R.id.btn_left, "field 'mBtn_Left'", Button.class);
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtn_Right' and method 'onViewClicked'");
        target.mBtn_Right = Utils.castView(view, R.id.btn_right, "field 'mBtn_Right'", Button.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.mTv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTv_createtime'", TextView.class);
        target.mTv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTv_person_name'", TextView.class);
        target.mTv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTv_location'", TextView.class);
        target.mTv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTv_phoneNumber'", TextView.class);
        // The phone icon is bound like the buttons because a click on it copies the phone number.
        view = Utils.findRequiredView(source, R.id.img_phone, "field 'mImg_phone' and method 'onViewClicked'");
        target.mImg_phone = Utils.castView(view, R.id.img_phone, "field 'mImg_phone'", ImageView.class);
        imgPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_time'", TextView.class);
        target.mTv_time_label = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'mTv_time_label'", TextView.class);
        target.mTv_bussinessType = Utils.findRequiredViewAsType(source, R.id.tv_businesstype, "field 'mTv_bussinessType'", TextView.class);
        target.mTv_priority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'mTv_priority'", TextView.class);
        target.mTv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTv_context'", TextView.class);
        target.mImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mImgRecyclerView'", RecyclerView.class);
        target.mLayoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'mLayoutDetails'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_dealing, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayout_status_info = Utils.findRequiredViewAsType(source, R.id.layout_status_info, "field 'mLayout_status_info'", LinearLayout.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomLayout'", ViewGroup.class);
        target.mTv_location_label = Utils.findRequiredViewAsType(source, R.id.tv_location_label, "field 'mTv_location_label'", TextView.class);
    }

    @Override
    public void unbind() {
        DispatchDetailsActivity target = this.target;
        // A second call throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means no later call can reach the activity through this binding.
        this.target = null;

        // After this the activity's view fields are null, so activity code that runs later must
        // not touch them.
        target.mBtn_Center = null;
        target.mBtn_Left = null;
        target.mBtn_Right = null;
        target.mTv_createtime = null;
        target.mTv_person_name = null;
        target.mTv_location = null;
        target.mTv_phoneNumber = null;
        target.mImg_phone = null;
        target.mTv_time = null;
        target.mTv_time_label = null;
        target.mTv_bussinessType = null;
        target.mTv_priority = null;
        target.mTv_context = null;
        target.mImgRecyclerView = null;
        target.mLayoutDetails = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mLayout_status_info = null;
        target.mBottomLayout = null;
        target.mTv_location_label = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        btnCenterView.setOnClickListener(null);
        btnCenterView = null;
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        imgPhoneView.setOnClickListener(null);
        imgPhoneView = null;
    }
}
