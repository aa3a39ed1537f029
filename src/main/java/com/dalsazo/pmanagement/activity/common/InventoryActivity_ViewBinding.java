/*
 * Binds the warehouse grid field and routes OK clicks to onViewClicked through a debouncing
 * listener. It keeps the button so unbind can detach that listener.
 */
package com.dalsazo.pmanagement.activity.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class InventoryActivity_ViewBinding implements Unbinder {
  private InventoryActivity target;

  private View viewOk;

  public InventoryActivity_ViewBinding(final InventoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRv_store = Utils.findRequiredViewAsType(source, R.id.rv_store_house, "field 'mRv_store'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryActivity target = this.target;
    // unbind works only once. A repeat call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv_store = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
