/*
 * Binds LoginActivity's annotated fields and its click handler. The constructor looks up each view
 * id in the given root view, casts the view and assigns the field. It gives the iv_clean,
 * tv_update_pwd and tv_login views a listener that forwards to onViewClicked. References to those
 * three views are kept so that unbind can detach their listeners. unbind clears the activity's
 * fields and these references, and it may run only once.
 */
package com.dalsazo.pmanagement.activity.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  private View tvLoginView;

  private View tvUpdatePwdView;

  private View ivCleanView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    target.tvUseCommunity = Utils.findRequiredViewAsType(source, R.id.tv_use_community, "field 'tvUseCommunity'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AutoCompleteTextView.class);
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tvPhoneError'", TextView.class);
    target.tbPwd = Utils.findRequiredViewAsType(source, R.id.tb_pwd, "field 'tbPwd'", ToggleButton.class);
    // iv_clean is both a field and a click target, so the view is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    ivCleanView = view;
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread. This comes on top of the 1000 ms repeat check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPswError = Utils.findRequiredViewAsType(source, R.id.tv_psw_error, "field 'tvPswError'", TextView.class);
    // tv_update_pwd and tv_login get only a click listener, no field.
    view = Utils.findRequiredView(source, R.id.tv_update_pwd, "method 'onViewClicked'");
    tvUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRemember = null;
    target.tvUseCommunity = null;
    target.etPhone = null;
    target.tvPhoneError = null;
    target.tbPwd = null;
    target.ivClean = null;
    target.etPassword = null;
    target.tvPswError = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    tvUpdatePwdView.setOnClickListener(null);
    tvUpdatePwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
