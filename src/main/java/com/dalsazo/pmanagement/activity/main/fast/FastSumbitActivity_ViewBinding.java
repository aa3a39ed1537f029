/*
 * Connects the activity's annotated fields and click handler to the inflated layout, and undoes
 * this again. The constructor looks up each view by id in source, casts it and stores it in the
 * activity. The four clickable views get a debouncing listener that forwards to onViewClicked.
 * Their references are kept here so unbind can detach the listeners, and unbind nulls every field
 * the constructor set.
 */
package com.dalsazo.pmanagement.activity.main.fast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class FastSumbitActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private FastSumbitActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewImgLoad;

  private View viewLayoutType;

  private View viewLayoutHouse;

  private View viewBtnSumbit;

  public FastSumbitActivity_ViewBinding(final FastSumbitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the layout.
    target.mEd_info = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'mEd_info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_load, "field 'mImg_load' and method 'onViewClicked'");
    target.mImg_load = Utils.castView(view, R.id.img_load, "field 'mImg_load'", ImageView.class);
    viewImgLoad = view;
    // The debouncing listener ignores a tap that follows another one too quickly, so a fast double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'mLayout_type' and method 'onViewClicked'");
    target.mLayout_type = Utils.castView(view, R.id.layout_type, "field 'mLayout_type'", ViewGroup.class);
    viewLayoutType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_house, "field 'mLayout_house' and method 'onViewClicked'");
    target.mLayout_house = Utils.castView(view, R.id.layout_house, "field 'mLayout_house'", ViewGroup.class);
    viewLayoutHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayout_person = Utils.findRequiredViewAsType(source, R.id.layout_person, "field 'mLayout_person'", ViewGroup.class);
    target.mLayout_phone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLayout_phone'", ViewGroup.class);
    target.mTv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTv_type'", TextView.class);
    target.mTv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTv_house'", TextView.class);
    target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
    target.mTv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTv_phone'", TextView.class);
    target.mLayout_comm = Utils.findRequiredViewAsType(source, R.id.layout_community, "field 'mLayout_comm'", ViewGroup.class);
    target.mTv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mTv_community'", TextView.class);
    // The submit button is looked up only to attach its listener; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'onViewClicked'");
    viewBtnSumbit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastSumbitActivity target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEd_info = null;
    target.mImg_load = null;
    target.mLayout_type = null;
    target.mLayout_house = null;
    target.mLayout_person = null;
    target.mLayout_phone = null;
    target.mTv_type = null;
    target.mTv_house = null;
    target.mTv_person = null;
    target.mTv_phone = null;
    target.mLayout_comm = null;
    target.mTv_community = null;

    // Removing the listeners stops the views from holding the activity through the click handlers.
    viewImgLoad.setOnClickListener(null);
    viewImgLoad = null;
    viewLayoutType.setOnClickListener(null);
    viewLayoutType = null;
    viewLayoutHouse.setOnClickListener(null);
    viewLayoutHouse = null;
    viewBtnSumbit.setOnClickListener(null);
    viewBtnSumbit = null;
  }
}
