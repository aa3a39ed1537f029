/*
 * Binds ChooseTypeDialog's title and list views and hooks the close button to onViewClicked
 * through a debounced listener. unbind may run once; it clears the fields and the button's
 * listener.
 */
package com.dalsazo.pmanagement.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ChooseTypeDialog_ViewBinding implements Unbinder {
  private ChooseTypeDialog target;

  /**
   * The close button, kept only so unbind can remove its listener.
   */
  private View viewTvClose;

  public ChooseTypeDialog_ViewBinding(ChooseTypeDialog target, View source) {
    this.target = target;

    View view;
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_type, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseTypeDialog target = this.target;
    // A second unbind throws instead of touching cleared references.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTv_title = null;
    target.listView = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
