/*
 * Resolves a HouseHolder's text field and clickable root container from an inflated row, and
 * unbind drops both references again.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class HouseAdapter$HouseHolder_ViewBinding implements Unbinder {
  private HouseAdapter.HouseHolder target;

  public HouseAdapter$HouseHolder_ViewBinding(HouseAdapter.HouseHolder target, View source) {
    this.target = target;

    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    // Both ids must exist in source, and rootView must be a ViewGroup, or the lookup throws.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HouseAdapter.HouseHolder target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data = null;
    target.mRootView = null;
  }
}
