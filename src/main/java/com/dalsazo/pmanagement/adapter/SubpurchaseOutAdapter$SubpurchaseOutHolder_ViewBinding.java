/*
 * Connects a SubpurchaseOutAdapter.SubpurchaseOutHolder to one inflated row. The constructor finds
 * six child views by id, casts each to its widget type and stores it in the holder, and unbind
 * drops those references. Construction must come before any bind of the holder, and unbind works
 * once per instance.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class SubpurchaseOutAdapter$SubpurchaseOutHolder_ViewBinding implements Unbinder {
  private SubpurchaseOutAdapter.SubpurchaseOutHolder target;

  public SubpurchaseOutAdapter$SubpurchaseOutHolder_ViewBinding(
      SubpurchaseOutAdapter.SubpurchaseOutHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws with the quoted field name in the message.
    target.mImgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'mImgGoods'", ImageView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTv_name'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTvNumber'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'mTvSpec'", TextView.class);
    target.mTv_wareHouse = Utils.findRequiredViewAsType(source, R.id.tv_goods_warehouse, "field 'mTv_wareHouse'", TextView.class);
    target.mTv_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mTv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    SubpurchaseOutAdapter.SubpurchaseOutHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any repeat call fail the check above.
    this.target = null;

    target.mImgGoods = null;
    target.mTv_name = null;
    target.mTvNumber = null;
    target.mTvSpec = null;
    target.mTv_wareHouse = null;
    target.mTv_type = null;
  }
}
