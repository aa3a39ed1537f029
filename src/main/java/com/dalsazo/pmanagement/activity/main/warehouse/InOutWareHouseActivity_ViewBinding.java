/*
 * Binds the activity's tab bar by id when constructed, failing if the layout lacks that view, and
 * clears the field on unbind; a second unbind throws.
 */
package com.dalsazo.pmanagement.activity.main.warehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class InOutWareHouseActivity_ViewBinding implements Unbinder {
  private InOutWareHouseActivity target;

  public InOutWareHouseActivity_ViewBinding(InOutWareHouseActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    InOutWareHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
  }
}
