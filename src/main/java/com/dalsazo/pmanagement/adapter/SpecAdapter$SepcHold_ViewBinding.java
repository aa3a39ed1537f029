/*
 * Attaches the single specification label of a row to its SepcHold holder, and later clears it.
 * unbind throws if it is called a second time.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class SpecAdapter$SepcHold_ViewBinding implements Unbinder {
  private SpecAdapter.SepcHold target;

  public SpecAdapter$SepcHold_ViewBinding(SpecAdapter.SepcHold target, View source) {
    this.target = target;

    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecAdapter.SepcHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder first makes any repeated unbind fail fast.
    this.target = null;

    target.tv_spec = null;
  }
}
