/*
 * Connects a CompanyAdapter.CompanyHold to the views of its row and releases them again. The
 * constructor finds the root, name and count views in the inflated row by id and stores them in
 * the holder's fields. unbind clears those fields one time only.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CompanyAdapter$CompanyHold_ViewBinding implements Unbinder {
  private CompanyAdapter.CompanyHold target;

  public CompanyAdapter$CompanyHold_ViewBinding(CompanyAdapter.CompanyHold target, View source) {
    this.target = target;
    // findRequiredViewAsType fails when the id is missing from the layout or the view is not of
    // the given class, so the layout must contain all three ids.
    target.root = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'root'", ViewGroup.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAdapter.CompanyHold target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second unbind call hits the null check above and
    // throws.
    this.target = null;

    target.root = null;
    target.tv_name = null;
    target.tv_count = null;
  }
}
