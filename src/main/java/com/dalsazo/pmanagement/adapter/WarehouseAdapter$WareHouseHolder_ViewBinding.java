/*
 * Binds WarehouseAdapter.WareHouseHolder's single text field to the tv_warehouse view of its row
 * and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class WarehouseAdapter$WareHouseHolder_ViewBinding implements Unbinder {
  private WarehouseAdapter.WareHouseHolder target;

  public WarehouseAdapter$WareHouseHolder_ViewBinding(WarehouseAdapter.WareHouseHolder target,
      View source) {
    this.target = target;

    // Both layouts the adapter can inflate must contain tv_warehouse as a TextView, or this lookup
    // throws.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    WarehouseAdapter.WareHouseHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textView = null;
  }
}
