/*
 * Wires UpdatePhoneActivity to its layout. The constructor looks up six views into the activity's
 * fields and attaches click listeners to back, save and switch-code. All three forward to
 * onViewClicked, which tells them apart by view id. unbind reverses this, clearing the fields and
 * listeners so the views stop calling into the activity.
 */
package com.dalsazo.pmanagement.activity.main.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private UpdatePhoneActivity target;

  private View ivBackView;

  private View tvSaveView;

  private View tvSwitchCodeView;

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout and field types must stay in step.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
    target.etIdentityId = Utils.findRequiredViewAsType(source, R.id.et_identity_id, "field 'etIdentityId'", EditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // ButterKnife's debouncing listener sits beneath the activity's own fast-click check in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_code, "method 'onViewClicked'");
    tvSwitchCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching a released activity.
    this.target = null;

    target.tvTitleName = null;
    target.tvCurrentPhone = null;
    target.etIdentityId = null;
    target.etNewPhone = null;
    target.ivCode = null;
    target.etCode = null;

    // Each anonymous listener captures the activity, so removing them keeps views that outlive it
    // from holding it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSwitchCodeView.setOnClickListener(null);
    tvSwitchCodeView = null;
  }
}
