/*
 * Connects MeterActivity's view fields to the views found by id under a source view, and sends
 * clicks on seven layouts, the submit button, loadImage and imgdelete to the activity's
 * onViewClicked. Each clickable view is also kept in a private field of this class so that unbind
 * can detach its listener later. unbind clears every bound field on the activity and every
 * listener, and it may run only once: a second call throws.
 */
package com.dalsazo.pmanagement.activity.main.meter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class MeterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private MeterActivity target;

  /**
   * This field and the nine View fields below keep the clickable views so unbind can remove their
   * listeners after the activity's own fields are nulled.
   */
  private View viewLayoutWater;

  private View viewLayoutElectric;

  private View viewLayoutGas;

  private View viewLayoutRegion;

  private View viewLayoutTung;

  private View viewLayoutUnit;

  private View viewLayoutNumber;

  private View viewBtnSumbit;

  private View viewLoadImage;

  private View viewImgDelete;

  /**
   * A required id that is missing under source makes the lookup throw, and the quoted description
   * names the field or method in that error; castView throws in the same way if the view has
   * another type.
   */
  public MeterActivity_ViewBinding(MeterActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener; the views bound with findRequiredViewAsType
    // need no local.
    View view;
    target.mEd_meter = Utils.findRequiredViewAsType(source, R.id.et_meter, "field 'mEd_meter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_water, "field 'mLayout_water' and method 'onViewClicked'");
    target.mLayout_water = Utils.castView(view, R.id.layout_water, "field 'mLayout_water'", ViewGroup.class);
    viewLayoutWater = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // finished being handled on the main thread, and this applies across all such listeners, so
    // two quick taps on different rows count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so onViewClicked must choose its action
        // from v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_electric, "field 'mLayout_electric' and method 'onViewClicked'");
    target.mLayout_electric = Utils.castView(view, R.id.layout_electric, "field 'mLayout_electric'", ViewGroup.class);
    viewLayoutElectric = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gas, "field 'mLayout_gas' and method 'onViewClicked'");
    target.mLayout_gas = Utils.castView(view, R.id.layout_gas, "field 'mLayout_gas'", ViewGroup.class);
    viewLayoutGas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_region, "field 'mLayout_region' and method 'onViewClicked'");
    target.mLayout_region = Utils.castView(view, R.id.layout_region, "field 'mLayout_region'", ViewGroup.class);
    viewLayoutRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tung, "field 'mLayout_tung' and method 'onViewClicked'");
    target.mLayout_tung = Utils.castView(view, R.id.layout_tung, "field 'mLayout_tung'", ViewGroup.class);
    viewLayoutTung = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_unit, "field 'mLayout_unit' and method 'onViewClicked'");
    target.mLayout_unit = Utils.castView(view, R.id.layout_unit, "field 'mLayout_unit'", ViewGroup.class);
    viewLayoutUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the layouts above; this is the seventh of the layout rows sent to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_number, "field 'mLayout_number' and method 'onViewClicked'");
    target.mLayout_number = Utils.castView(view, R.id.layout_number, "field 'mLayout_number'", ViewGroup.class);
    viewLayoutNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only fields from here to mRecyclerView get no listener and are not kept for unbind.
    target.mTv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTv_region'", TextView.class);
    target.mTv_tung = Utils.findRequiredViewAsType(source, R.id.tv_tung, "field 'mTv_tung'", TextView.class);
    target.mTv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTv_unit'", TextView.class);
    target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTv_number'", TextView.class);
    // Field names and ids do not line up one to one: mTv_endPoint is tv_meter_last, mTv_starttime
    // is tv_meter_last_reading and mTv_endtime is tv_meter_current_reading.
    target.mTv_endPoint = Utils.findRequiredViewAsType(source, R.id.tv_meter_last, "field 'mTv_endPoint'", TextView.class);
    target.mTv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_meter_last_reading, "field 'mTv_starttime'", TextView.class);
    target.mTv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_meter_current_reading, "field 'mTv_endtime'", TextView.class);
    // Bound as an EditText even though its id carries a tv_ prefix.
    target.mEd_currentPoint = Utils.findRequiredViewAsType(source, R.id.tv_meter_current, "field 'mEd_currentPoint'", EditText.class);
    // mEd_remarks uses ed_meter, while mEd_meter above uses et_meter; the two ids differ by one
    // letter.
    target.mEd_remarks = Utils.findRequiredViewAsType(source, R.id.ed_meter, "field 'mEd_remarks'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_allhouse, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'mBtn_sumbit' and method 'onViewClicked'");
    target.mBtn_sumbit = Utils.castView(view, R.id.btn_sumbit, "field 'mBtn_sumbit'", Button.class);
    viewBtnSumbit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadImage, "field 'loadImage' and method 'onViewClicked'");
    target.loadImage = Utils.castView(view, R.id.loadImage, "field 'loadImage'", ImageView.class);
    viewLoadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view; its field name imgdelete is written in lower case, unlike
    // img_delete in the id.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgdelete' and method 'onViewClicked'");
    target.imgdelete = Utils.castView(view, R.id.img_delete, "field 'imgdelete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled at once, so a repeated unbind fails
    // on the check rather than clearing fields twice.
    MeterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity holding onto its views after unbind.
    target.mEd_meter = null;
    target.mLayout_water = null;
    target.mLayout_electric = null;
    target.mLayout_gas = null;
    target.mLayout_region = null;
    target.mLayout_tung = null;
    target.mLayout_unit = null;
    target.mLayout_number = null;
    target.mTv_region = null;
    target.mTv_tung = null;
    target.mTv_unit = null;
    target.mTv_number = null;
    target.mTv_endPoint = null;
    target.mTv_starttime = null;
    target.mTv_endtime = null;
    target.mEd_currentPoint = null;
    target.mEd_remarks = null;
    target.mRecyclerView = null;
    target.mBtn_sumbit = null;
    target.loadImage = null;
    target.imgdelete = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped.
    viewLayoutWater.setOnClickListener(null);
    viewLayoutWater = null;
    viewLayoutElectric.setOnClickListener(null);
    viewLayoutElectric = null;
    viewLayoutGas.setOnClickListener(null);
    viewLayoutGas = null;
    viewLayoutRegion.setOnClickListener(null);
    viewLayoutRegion = null;
    viewLayoutTung.setOnClickListener(null);
    viewLayoutTung = null;
    viewLayoutUnit.setOnClickListener(null);
    viewLayoutUnit = null;
    viewLayoutNumber.setOnClickListener(null);
    viewLayoutNumber = null;
    viewBtnSumbit.setOnClickListener(null);
    viewBtnSumbit = null;
    viewLoadImage.setOnClickListener(null);
    viewLoadImage = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
  }
}
