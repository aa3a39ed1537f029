/*
 * Resolves a MainHolder's title, icon and root container from an inflated grid cell, and unbind
 * releases them again.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class MainAdapter$MainHolder_ViewBinding implements Unbinder {
  private MainAdapter.MainHolder target;

  public MainAdapter$MainHolder_ViewBinding(MainAdapter.MainHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent from source or the view has
    // another class, so the cell layout must provide all three.
    target.textView = Utils.findRequiredViewAsType(source, R.id.grid_tv, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'imageView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainAdapter.MainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.textView = null;
    target.imageView = null;
    target.rootView = null;
  }
}
