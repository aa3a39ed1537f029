/*
 * Connects WorkOrderDetailsActivity's view fields and click handler to the inflated layout, and
 * later releases them. The constructor looks up each required view by id from the given root,
 * casts it to the field's type and stores it on the target. The four clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and are kept in their own fields.
 * unbind clears the same fields and listeners, and it may run only once.
 */
package com.dalsazo.pmanagement.activity.main.workoder.details;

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

public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, and that is how a second unbind is detected.
   */
  private WorkOrderDetailsActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnCenterView;

  private View btnLeftView;

  private View btnRightView;

  private View imgPhoneView;

  /**
   * Each lookup throws, with the given description, if the id is missing or the view has the wrong
   * type, so the layout must contain every listed id with a matching view type.
   */
  public WorkOrderDetailsActivity_ViewBinding(final WorkOrderDetailsActivity target, View paramView) {
    this.target = target;
    // The center button is both a field and a click source, so it is found once, cast, stored for
    // unbind and then given a listener.
    View view = Utils.findRequiredView(paramView, R.id.btn_center, "field 'mBtn_Center' and method 'onViewClicked'");
    target.mBtn_Center = Utils.castView(view, R.id.btn_center, "field 'mBtn_Center'", Button.class);
    this.btnCenterView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    // The left and right buttons repeat the center button's pattern; all three share
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(paramView, R.id.btn_left, "field 'mBtn_Left' and method 'onViewClicked'");
    target.mBtn_Left = Utils.castView(view, R.id.btn_left, "field 'mBtn_Left'", Button.class);
    this.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    view = Utils.findRequiredView(paramView, R.id.btn_right, "field 'mBtn_Right' and method 'onViewClicked'");
    target.mBtn_Right = Utils.castView(view, R.id.btn_right, "field 'mBtn_Right'", Button.class);
    this.btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    // Display-only views are found and cast in one step, with no listener and no reference kept in
    // this class.
    target.mTv_createtime = Utils.findRequiredViewAsType(paramView, R.id.tv_create_time, "field 'mTv_createtime'", TextView.class);
    target.mTv_person_name = Utils.findRequiredViewAsType(paramView, R.id.tv_person_name, "field 'mTv_person_name'", TextView.class);
    target.mTv_location = Utils.findRequiredViewAsType(paramView, R.id.tv_location, "field 'mTv_location'", TextView.class);
    target.mTv_phoneNumber = Utils.findRequiredViewAsType(paramView, R.id.tv_phone_number, "field 'mTv_phoneNumber'", TextView.class);
    // The phone icon is the fourth click source; its listener also ends in onViewClicked, which
    // copies the shown number.
    view = Utils.findRequiredView(paramView, R.id.img_phone, "field 'mImg_phone' and method 'onViewClicked'");
    target.mImg_phone = Utils.castView(view, R.id.img_phone, "field 'mImg_phone'", ImageView.class);
    this.imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    target.mTv_time = Utils.findRequiredViewAsType(paramView, R.id.tv_time, "field 'mTv_time'", TextView.class);
    target.mTv_time_label = Utils.findRequiredViewAsType(paramView, R.id.tv_time_label, "field 'mTv_time_label'", TextView.class);
    target.mTv_bussinessType = Utils.findRequiredViewAsType(paramView, R.id.tv_businesstype, "field 'mTv_bussinessType'", TextView.class);
    target.mTv_priority = Utils.findRequiredViewAsType(paramView, R.id.tv_priority, "field 'mTv_priority'", TextView.class);
    target.mTv_context = Utils.findRequiredViewAsType(paramView, R.id.tv_context, "field 'mTv_context'", TextView.class);
    target.mImgRecyclerView = Utils.findRequiredViewAsType(paramView, R.id.rv_img, "field 'mImgRecyclerView'", RecyclerView.class);
    target.mLayoutDetails = Utils.findRequiredViewAsType(paramView, R.id.layout_details, "field 'mLayoutDetails'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(paramView, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(paramView, R.id.list_dealing, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout_status_info = Utils.findRequiredViewAsType(paramView, R.id.layout_status_info, "field 'mLayout_status_info'", LinearLayout.class);
    target.mVisit_layout = Utils.findRequiredViewAsType(paramView, R.id.return_visit_layout, "field 'mVisit_layout'", ViewGroup.class);
    target.mTv_visit = Utils.findRequiredViewAsType(paramView, R.id.tv_return_visit, "field 'mTv_visit'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(paramView, R.id.layout_bottom, "field 'mBottomLayout'", ViewGroup.class);
    target.mTv_location_label = Utils.findRequiredViewAsType(paramView, R.id.tv_location_label, "field 'mTv_location_label'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the null check and the clearing act on the same
    // reference.
    WorkOrderDetailsActivity workOrderDetailsActivity = this.target;
    if (workOrderDetailsActivity != null) {
      this.target = null;
      workOrderDetailsActivity.mBtn_Center = null;
      workOrderDetailsActivity.mBtn_Left = null;
      workOrderDetailsActivity.mBtn_Right = null;
      workOrderDetailsActivity.mTv_createtime = null;
      workOrderDetailsActivity.mTv_person_name = null;
      workOrderDetailsActivity.mTv_location = null;
      workOrderDetailsActivity.mTv_phoneNumber = null;
      workOrderDetailsActivity.mImg_phone = null;
      workOrderDetailsActivity.mTv_time = null;
      workOrderDetailsActivity.mTv_time_label = null;
      workOrderDetailsActivity.mTv_bussinessType = null;
      workOrderDetailsActivity.mTv_priority = null;
      workOrderDetailsActivity.mTv_context = null;
      workOrderDetailsActivity.mImgRecyclerView = null;
      workOrderDetailsActivity.mLayoutDetails = null;
      workOrderDetailsActivity.mTitle = null;
      workOrderDetailsActivity.mRecyclerView = null;
      workOrderDetailsActivity.mLayout_status_info = null;
      workOrderDetailsActivity.mVisit_layout = null;
      workOrderDetailsActivity.mTv_visit = null;
      workOrderDetailsActivity.mBottomLayout = null;
      workOrderDetailsActivity.mTv_location_label = null;
      this.btnCenterView.setOnClickListener(null);
      this.btnCenterView = null;
      this.btnLeftView.setOnClickListener(null);
      this.btnLeftView = null;
      this.btnRightView.setOnClickListener(null);
      this.btnRightView = null;
      this.imgPhoneView.setOnClickListener(null);
      this.imgPhoneView = null;
      return;
    }
    // Reached only when target is already null, which means unbind has run before.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
