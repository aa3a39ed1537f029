/*
 * Attaches the image, status, title, quantity, amount and modify-icon views of a stock-check row
 * to a StockHolder, and later nulls them. Each lookup fails if the view is missing or has the
 * wrong type. unbind can run only once and throws on a second call.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class StockAdapter$StockHolder_ViewBinding implements Unbinder {
  private StockAdapter.StockHolder target;

  public StockAdapter$StockHolder_ViewBinding(StockAdapter.StockHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTv_status'", TextView.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mTv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTv_stock'", TextView.class);
    // The actual and book figures sit in separate views: tv_stock and tv_amount versus
    // tv_paper_stock and tv_paper_amount.
    target.mTv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTv_amount'", TextView.class);
    target.mTv_paper_stock = Utils.findRequiredViewAsType(source, R.id.tv_paper_stock, "field 'mTv_paper_stock'", TextView.class);
    target.mTv_paper_amount = Utils.findRequiredViewAsType(source, R.id.tv_paper_amount, "field 'mTv_paper_amount'", TextView.class);
    target.img_modify = Utils.findRequiredViewAsType(source, R.id.img_modify, "field 'img_modify'", ImageView.class);
  }

  @Override
  public void unbind() {
    StockAdapter.StockHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTv_status = null;
    target.mTv_title = null;
    target.mTv_stock = null;
    target.mTv_amount = null;
    target.mTv_paper_stock = null;
    target.mTv_paper_amount = null;
    target.img_modify = null;
  }
}
