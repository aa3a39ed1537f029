/*
 * ButterKnife binding for SelCountryActivity. It looks up the RecyclerView and loading text by id
 * and clears both on unbind, and it sets no click listeners.
 */
package com.dalsazo.pmanagement.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class SelCountryActivity_ViewBinding implements Unbinder {
  private SelCountryActivity target;

  public SelCountryActivity_ViewBinding(SelCountryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing from the layout or has another view
    // type.
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    SelCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRight = null;
    target.tvLoading = null;
  }
}
