/*
 * Fills the view fields of an AssetsAdapter.AssetsHolder from its item view and clears them again.
 * The constructor looks up each of the six fields by id in source, and unbind sets the same six
 * fields to null once.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AssetsAdapter$AssetsHolder_ViewBinding implements Unbinder {
  private AssetsAdapter.AssetsHolder target;

  public AssetsAdapter$AssetsHolder_ViewBinding(AssetsAdapter.AssetsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type, and the quoted field name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.img_addto = Utils.findRequiredViewAsType(source, R.id.img_addto, "field 'img_addto'", ImageView.class);
    target.tv_row_1 = Utils.findRequiredViewAsType(source, R.id.tv_row_1, "field 'tv_row_1'", TextView.class);
    target.tv_row_2 = Utils.findRequiredViewAsType(source, R.id.tv_row_2, "field 'tv_row_2'", TextView.class);
    target.tv_row_3 = Utils.findRequiredViewAsType(source, R.id.tv_row_3, "field 'tv_row_3'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetsAdapter.AssetsHolder target = this.target;
    // Clearing this.target before the fields makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.img_delete = null;
    target.img_addto = null;
    target.tv_row_1 = null;
    target.tv_row_2 = null;
    target.tv_row_3 = null;
  }
}
