/*
 * Binds MustUpdateDialog's three text views and forwards tv_right clicks to onViewClicked through
 * a debouncing listener. unbind clears the fields and the listener, and it may run only once.
 */
package com.dalsazo.pmanagement.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

/**
 * Binds the two text views and tv_left, which the dialog hides, and sends tv_right clicks to
 * onViewClicked. The button view is kept so that unbind can detach its listener.
 */
public class MustUpdateDialog_ViewBinding implements Unbinder {
  private MustUpdateDialog target;
  private View viewRight;

  public MustUpdateDialog_ViewBinding(final MustUpdateDialog target, View view) {
    this.target = target;
    target.tvVersionName = Utils.findRequiredViewAsType(view, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_left is bound even though it is hidden, because onCreate needs the field in order to hide
    // it.
    target.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    View tvRight = Utils.findRequiredView(view, R.id.tv_right, "method 'onViewClicked'");
    viewRight = tvRight;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens only one
    // download dialog.
    tvRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MustUpdateDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvVersionName = null;
    target.tvContent = null;
    target.tvLeft = null;
    // Removing the listener stops a late tap from reaching the cleared dialog.
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
