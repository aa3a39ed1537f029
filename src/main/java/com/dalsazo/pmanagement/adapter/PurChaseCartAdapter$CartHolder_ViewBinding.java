package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

/**
 * Fills the eight view fields of a CartHolder from its row view and clears them on unbind.
 */
public class PurChaseCartAdapter$CartHolder_ViewBinding implements Unbinder {
  private PurChaseCartAdapter.CartHolder target;

  /**
   * All fields, including checkBox and the buttons, are set here. The CartHolder constructor can
   * only use them after binding.
   */
  public PurChaseCartAdapter$CartHolder_ViewBinding(PurChaseCartAdapter.CartHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imageView'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tv_spec'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_choose_count, "field 'tv_count'", TextView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  /**
   * target is cleared first, so a repeated unbind throws IllegalStateException instead of acting
   * twice.
   */
  @Override
  public void unbind() {
    PurChaseCartAdapter.CartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views and to the listeners
    // attached to them.
    target.checkBox = null;
    target.imageView = null;
    target.tv_name = null;
    target.tv_spec = null;
    target.tv_price = null;
    target.btn_sub = null;
    target.tv_count = null;
    target.btn_add = null;
  }
}
