/*
 * Binds UpdateVersionDialog. The constructor assigns the two required TextViews and sets click
 * listeners on tv_left and tv_right; both listeners call onViewClicked, which tells the buttons
 * apart by view id. unbind undoes all of it.
 */
package com.dalsazo.pmanagement.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;
  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewLeft;
  private View viewRight;

  public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View view) {
    this.target = target;
    target.tvVersionName = Utils.findRequiredViewAsType(view, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    View tvLeft = Utils.findRequiredView(view, R.id.tv_left, "method 'onViewClicked'");
    viewLeft = tvLeft;
    // The listener is a DebouncingOnClickListener, so clicks reach onViewClicked through its
    // doClick.
    tvLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tvRight = Utils.findRequiredView(view, R.id.tv_right, "method 'onViewClicked'");
    viewRight = tvRight;
    tvRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateVersionDialog target = this.target;
    // target is set to null on the first unbind, so calling it twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvVersionName = null;
    target.tvContent = null;
    // Listeners are removed so the views no longer call into the dialog after unbind.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
