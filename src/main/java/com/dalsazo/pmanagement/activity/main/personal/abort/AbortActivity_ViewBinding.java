/*
 * Binds AbortActivity's new-version marker and version label by id and connects three rows to the
 * activity's onViewClicked through debounced listeners. It keeps those row views so unbind can
 * detach their listeners. unbind clears the activity's fields and the listeners, and throws if it
 * is called a second time.
 */
package com.dalsazo.pmanagement.activity.main.personal.abort;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AbortActivity_ViewBinding implements Unbinder {
  private AbortActivity target;

  private View viewCheckVersion;

  private View viewPrivacyPolicy;

  private View viewProtocol;

  public AbortActivity_ViewBinding(final AbortActivity target, View source) {
    this.target = target;

    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'ivNewVersion'", ImageView.class);
    target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionNumber'", TextView.class);
    View view;
    // None of these three rows has an activity field; they are held only here so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.rlv_check_version, "method 'onViewClicked'");
    viewCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AbortActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.ivNewVersion = null;
    target.tvVersionNumber = null;

    viewCheckVersion.setOnClickListener(null);
    viewCheckVersion = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
