/*
 * Connects WifiSettingsActivity to its layout. It looks up the RecyclerView into the activity's
 * field and forwards clicks on the add button to onViewClicked, and unbind undoes both.
 */
package com.dalsazo.pmanagement.activity.main.personal.wifi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class WifiSettingsActivity_ViewBinding implements Unbinder {
  private WifiSettingsActivity target;

  private View btnAddView;

  public WifiSettingsActivity_ViewBinding(final WifiSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiSettingsActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops later clicks from reaching a released activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
