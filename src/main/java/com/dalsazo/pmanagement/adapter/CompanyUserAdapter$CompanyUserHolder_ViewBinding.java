/*
 * Connects a CompanyUserAdapter.CompanyUserHolder to the views of its row and releases them again.
 * The constructor looks up the name, number, root and divider-line views by id and assigns them to
 * the holder. unbind nulls them after checking that it has not already run.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CompanyUserAdapter$CompanyUserHolder_ViewBinding implements Unbinder {
  private CompanyUserAdapter.CompanyUserHolder target;

  public CompanyUserAdapter$CompanyUserHolder_ViewBinding(
      CompanyUserAdapter.CompanyUserHolder target, View source) {
    this.target = target;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_contacts_number, "field 'tv_number'", TextView.class);
    // The root view is the one that takes the selected state and the click listener in the
    // adapter, so the layout must give it this id.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", ViewGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyUserAdapter.CompanyUserHolder target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call fail with IllegalStateException instead of
    // nulling the fields twice.
    this.target = null;

    target.tv_name = null;
    target.tv_number = null;
    target.rootView = null;
    target.line = null;
  }
}
