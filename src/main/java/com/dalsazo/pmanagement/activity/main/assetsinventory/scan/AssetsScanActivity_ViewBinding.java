/*
 * Connects AssetsScanActivity's fields to views under the given root and routes clicks on btn_ok
 * to its onViewClicked. The constructor assigns sixteen fields and keeps the button so that unbind
 * can detach the listener it installed. unbind then nulls every bound field. All lookups are
 * required, so a layout that lacks one of these ids, or holds a view of another type, fails while
 * binding.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.scan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AssetsScanActivity_ViewBinding implements Unbinder {
  private AssetsScanActivity target;

  /**
   * Held only so unbind can remove the click listener, because the activity has no field for this
   * button.
   */
  private View btnOkView;

  public AssetsScanActivity_ViewBinding(final AssetsScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTv_number'", TextView.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTv_title'", TextView.class);
    target.mTv_spec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'mTv_spec'", TextView.class);
    target.mTv_unit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'mTv_unit'", TextView.class);
    target.mTv_model = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'mTv_model'", TextView.class);
    target.mTv_color = Utils.findRequiredViewAsType(source, R.id.tv_goods_color, "field 'mTv_color'", TextView.class);
    target.mTv_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mTv_type'", TextView.class);
    target.mTv_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTv_price'", TextView.class);
    target.mTv_material = Utils.findRequiredViewAsType(source, R.id.tv_goods_material, "field 'mTv_material'", TextView.class);
    target.mTv_warehouse = Utils.findRequiredViewAsType(source, R.id.tv_goods_warehouse, "field 'mTv_warehouse'", TextView.class);
    target.mTv_location = Utils.findRequiredViewAsType(source, R.id.tv_goods_location, "field 'mTv_location'", TextView.class);
    target.mTv_brand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mTv_brand'", TextView.class);
    target.mTv_pro_date = Utils.findRequiredViewAsType(source, R.id.tv_goods_production, "field 'mTv_pro_date'", TextView.class);
    target.mTv_warr_date = Utils.findRequiredViewAsType(source, R.id.tv_goods_warrantyPeriod, "field 'mTv_warr_date'", TextView.class);
    target.mTv_exp_date = Utils.findRequiredViewAsType(source, R.id.tv_goods_expiration, "field 'mTv_exp_date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    // The quoted text names the bound method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity receives the clicked view and checks its id itself.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetsScanActivity target = this.target;
    // A second unbind call throws here because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_number = null;
    target.mTv_title = null;
    target.mTv_spec = null;
    target.mTv_unit = null;
    target.mTv_model = null;
    target.mTv_color = null;
    target.mTv_type = null;
    target.mTv_price = null;
    target.mTv_material = null;
    target.mTv_warehouse = null;
    target.mTv_location = null;
    target.mTv_brand = null;
    target.mTv_pro_date = null;
    target.mTv_warr_date = null;
    target.mTv_exp_date = null;
    target.recyclerView = null;

    // Detaching the listener stops a later click from reaching an activity whose bound fields are
    // now null.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
