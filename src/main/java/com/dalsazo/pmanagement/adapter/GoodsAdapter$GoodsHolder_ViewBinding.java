/*
 * Fills a GoodsHolder's view fields from an inflated goods row and later clears them. The
 * constructor looks up each view by id, and unbind nulls the same four fields so the holder stops
 * referencing the views.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class GoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.GoodsHolder target;

  public GoodsAdapter$GoodsHolder_ViewBinding(GoodsAdapter.GoodsHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source, so a layout lacking any of these ids fails here.
    target.rootView = Utils.findRequiredView(source, R.id.rootview, "field 'rootView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.GoodsHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imageView = null;
    target.tv_description = null;
    target.tv_price = null;
  }
}
