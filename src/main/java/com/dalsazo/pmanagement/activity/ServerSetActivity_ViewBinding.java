/*
 * ButterKnife binding for ServerSetActivity. The constructor looks up the title, save button, URL
 * box and radio views by id and sends clicks on the save and back views to onViewClicked(View).
 * unbind nulls those fields and removes both listeners.
 */
package com.dalsazo.pmanagement.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ServerSetActivity_ViewBinding implements Unbinder {
  private ServerSetActivity target;

  /**
   * viewTvRight and viewIvBack hold the clickable views so unbind can detach their listeners.
   */
  private View viewTvRight;

  private View viewIvBack;

  public ServerSetActivity_ViewBinding(final ServerSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // tv_right is both a field and a click target, so it is found once as a plain View, cast to
    // TextView, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etServerUrl = Utils.findRequiredViewAsType(source, R.id.et_server_url, "field 'etServerUrl'", EditText.class);
    target.rbFormal = Utils.findRequiredViewAsType(source, R.id.rb_formal, "field 'rbFormal'", RadioButton.class);
    target.rbTest = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'rbTest'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rgSelUrl = Utils.findRequiredViewAsType(source, R.id.rg_sel_url, "field 'rgSelUrl'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Both listeners pass the clicked view, which onViewClicked switches on by id. The debouncing
    // base class drops clicks fired too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServerSetActivity target = this.target;
    // Calling unbind twice throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvRight = null;
    target.etServerUrl = null;
    target.rbFormal = null;
    target.rbTest = null;
    target.rbOther = null;
    target.rgSelUrl = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
