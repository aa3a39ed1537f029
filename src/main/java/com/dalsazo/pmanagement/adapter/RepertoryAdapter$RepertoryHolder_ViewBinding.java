/*
 * Attaches the views of one stock-list row to the fields of a RepertoryHolder and later detaches
 * them. The constructor finds each view in the inflated row by resource id and stores it in the
 * matching holder field, and it fails if a view is missing or has the wrong type. unbind drops the
 * holder and nulls every field, and it can run only once.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class RepertoryAdapter$RepertoryHolder_ViewBinding implements Unbinder {
  private RepertoryAdapter.RepertoryHolder target;

  public RepertoryAdapter$RepertoryHolder_ViewBinding(RepertoryAdapter.RepertoryHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.img_addto = Utils.findRequiredViewAsType(source, R.id.img_addto, "field 'img_addto'", ImageView.class);
    target.tv_row1 = Utils.findRequiredViewAsType(source, R.id.tv_row_1, "field 'tv_row1'", TextView.class);
    target.tv_row_2 = Utils.findRequiredViewAsType(source, R.id.tv_row_2, "field 'tv_row_2'", TextView.class);
    target.tv_row_3 = Utils.findRequiredViewAsType(source, R.id.tv_row_3, "field 'tv_row_3'", TextView.class);
    target.tv_row_4 = Utils.findRequiredViewAsType(source, R.id.tv_row_4, "field 'tv_row_4'", TextView.class);
    // choose_count is looked up as a plain View with no cast, because the holder field is declared
    // as View and is only shown or hidden.
    target.choose_count = Utils.findRequiredView(source, R.id.choose_count, "field 'choose_count'");
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_choose_count, "field 'tv_count'", TextView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  @Override
  public void unbind() {
    RepertoryAdapter.RepertoryHolder target = this.target;
    // The holder reference is cleared before the fields are nulled, so a second unbind finds null
    // and throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.img_delete = null;
    target.img_addto = null;
    target.tv_row1 = null;
    target.tv_row_2 = null;
    target.tv_row_3 = null;
    target.tv_row_4 = null;
    target.choose_count = null;
    target.btn_sub = null;
    target.tv_count = null;
    target.btn_add = null;
  }
}
