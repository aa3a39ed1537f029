/*
 * Fills the view fields of an AssetsCheckAdapter.AssetsCheck holder from its item view and clears
 * them again. The constructor looks up eight views by id, including the layout_1 group that the
 * adapter shows or hides by check state, and unbind sets the same eight fields to null.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AssetsCheckAdapter$AssetsCheck_ViewBinding implements Unbinder {
  private AssetsCheckAdapter.AssetsCheck target;

  public AssetsCheckAdapter$AssetsCheck_ViewBinding(AssetsCheckAdapter.AssetsCheck target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTv_number'", TextView.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTv_status'", TextView.class);
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout'", ViewGroup.class);
    target.mTv_in_ware = Utils.findRequiredViewAsType(source, R.id.tv_in_ware, "field 'mTv_in_ware'", TextView.class);
    target.mTv_out_ware = Utils.findRequiredViewAsType(source, R.id.tv_out_ware, "field 'mTv_out_ware'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetsCheckAdapter.AssetsCheck target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTv_number = null;
    target.mTv_title = null;
    target.mTv_status = null;
    target.img_status = null;
    target.layout = null;
    target.mTv_in_ware = null;
    target.mTv_out_ware = null;
  }
}
