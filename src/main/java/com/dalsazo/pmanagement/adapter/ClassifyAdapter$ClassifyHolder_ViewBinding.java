/*
 * Binds the root, text and divider fields of a ClassifyAdapter.ClassifyHolder to their views by
 * id, and clears them in unbind, which throws if called twice.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ClassifyAdapter$ClassifyHolder_ViewBinding implements Unbinder {
  private ClassifyAdapter.ClassifyHolder target;

  public ClassifyAdapter$ClassifyHolder_ViewBinding(ClassifyAdapter.ClassifyHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view is not a ViewGroup.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", ViewGroup.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'textView'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassifyAdapter.ClassifyHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.textView = null;
    target.line = null;
  }
}
