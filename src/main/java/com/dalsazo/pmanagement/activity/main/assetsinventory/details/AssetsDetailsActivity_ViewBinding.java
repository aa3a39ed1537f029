/*
 * Connects AssetsDetailsActivity's annotated fields to views under the given root. The constructor
 * assigns all eight fields, and unbind nulls them and drops its own reference to the activity.
 * Every lookup is required, so a layout that lacks one of these ids fails while binding instead of
 * leaving a null field.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AssetsDetailsActivity_ViewBinding implements Unbinder {
  private AssetsDetailsActivity target;

  public AssetsDetailsActivity_ViewBinding(AssetsDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTv_status'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
    target.mTv_warehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'mTv_warehouse'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    target.mTv_in_count = Utils.findRequiredViewAsType(source, R.id.tv_inware_count, "field 'mTv_in_count'", TextView.class);
    target.mTv_out_count = Utils.findRequiredViewAsType(source, R.id.tv_outware_count, "field 'mTv_out_count'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetsDetailsActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_status = null;
    target.mTv_date = null;
    target.mTv_person = null;
    target.mTv_warehouse = null;
    target.mRecyclerView = null;
    target.view = null;
    target.mTv_in_count = null;
    target.mTv_out_count = null;
  }
}
