/*
 * Connects a SubpurchaseInAdapter.SubpurchaseHolder to the views of one inflated row. The
 * constructor looks up eight child views by id and stores each one, cast to its widget type, in
 * the holder's matching field. unbind later clears those fields. The constructor must run before
 * the holder's bind reads any field, and unbind works only once per instance.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class SubpurchaseInAdapter$SubpurchaseHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private SubpurchaseInAdapter.SubpurchaseHolder target;

  public SubpurchaseInAdapter$SubpurchaseHolder_ViewBinding(SubpurchaseInAdapter.SubpurchaseHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the quoted field. The row layout must therefore contain all eight ids.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mImgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'mImgGoods'", ImageView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTv_name'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTvNumber'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'mTvSpec'", TextView.class);
    target.mLayoutIn = Utils.findRequiredViewAsType(source, R.id.layout_in, "field 'mLayoutIn'", ViewGroup.class);
    target.mTv_dataNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_datanumber, "field 'mTv_dataNumber'", TextView.class);
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'mTv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SubpurchaseInAdapter.SubpurchaseHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Because target is cleared before the fields, a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.checkbox = null;
    target.mImgGoods = null;
    target.mTv_name = null;
    target.mTvNumber = null;
    target.mTvSpec = null;
    target.mLayoutIn = null;
    target.mTv_dataNumber = null;
    target.mTv_time = null;
  }
}
