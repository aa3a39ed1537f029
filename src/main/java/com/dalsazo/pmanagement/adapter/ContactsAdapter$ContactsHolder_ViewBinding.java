/*
 * Connects a ContactsAdapter.ContactsHolder to the five views of a contact row and releases them
 * again. The constructor finds the name, number, root, divider-line and parent-name views by id
 * and stores them in the holder. unbind nulls them after checking that it has not already run.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ContactsAdapter$ContactsHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ContactsHolder target;

  public ContactsAdapter$ContactsHolder_ViewBinding(ContactsAdapter.ContactsHolder target,
      View source) {
    this.target = target;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_contacts_number, "field 'tv_number'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", ViewGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    // The parent-name view is what sets this row apart from the company-user row, so this layout
    // needs tv_parent in addition to the shared ids.
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tv_parent'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter.ContactsHolder target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // With target cleared first, a repeated unbind call throws at the null check instead of
    // running again.
    this.target = null;

    target.tv_name = null;
    target.tv_number = null;
    target.rootView = null;
    target.line = null;
    target.tv_parent = null;
  }
}
