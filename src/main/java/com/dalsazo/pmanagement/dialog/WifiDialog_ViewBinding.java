/*
 * Binds WifiDialog: the constructor assigns the required recyclerView view, and unbind clears it
 * along with its own target.
 */
package com.dalsazo.pmanagement.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class WifiDialog_ViewBinding implements Unbinder {
  private WifiDialog target;

  public WifiDialog_ViewBinding(WifiDialog target, View view) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiDialog target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.recyclerView = null;
  }
}
