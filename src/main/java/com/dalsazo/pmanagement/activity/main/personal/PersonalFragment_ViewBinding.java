/*
 * Connects PersonalFragment to its inflated layout and undoes that on unbind. The constructor
 * looks up each required view by id in source, stores it in the fragment's fields and attaches a
 * click listener that forwards to onViewClicked. The seven clickable views are also kept in
 * private fields here, because unbind must clear their listeners, including the one on
 * layout_phone, which has no field on the fragment. Utils.findRequiredView throws when an id is
 * missing, so every id used here must exist in fragment_mine. unbind may run once; a second call
 * throws.
 */
package com.dalsazo.pmanagement.activity.main.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PersonalFragment target;

  private View viewModifyData;

  private View viewModifyPassword;

  private View viewPhone;

  private View viewAbout;

  private View viewNotification;

  private View viewWifi;

  private View viewExit;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // The four header views get fields only, with no listeners.
    target.mImgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'mImgMine'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTextName'", TextView.class);
    target.mTextSection = Utils.findRequiredViewAsType(source, R.id.tv_mine_section, "field 'mTextSection'", TextView.class);
    target.mTextCompany = Utils.findRequiredViewAsType(source, R.id.tv_mine_company, "field 'mTextCompany'", TextView.class);
    // Reused for each clickable item: it is found first as a plain View so it can be kept for
    // unbind, then cast to the field's declared type.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_modify_data, "field 'mLayout_modify_data' and method 'onViewClicked'");
    // castView checks the type, so a layout where this id is not a RelativeLayout fails here with
    // an exception that names the field.
    target.mLayout_modify_data = Utils.castView(view, R.id.layout_modify_data, "field 'mLayout_modify_data'", RelativeLayout.class);
    viewModifyData = view;
    // All seven listeners call the same onViewClicked, which tells the rows apart by view id.
    // DebouncingOnClickListener adds its own debounce on top of the one-second ClickUtils check
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_modify_password, "field 'mLayout_modify_password' and method 'onViewClicked'");
    target.mLayout_modify_password = Utils.castView(view, R.id.layout_modify_password, "field 'mLayout_modify_password'", RelativeLayout.class);
    viewModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_phone is clickable but has no fragment field, so this private reference is the only
    // one unbind can use to detach its listener.
    viewPhone = Utils.findRequiredView(source, R.id.layout_phone, "method 'onViewClicked'");
    viewPhone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'mLayout_about' and method 'onViewClicked'");
    target.mLayout_about = Utils.castView(view, R.id.layout_about, "field 'mLayout_about'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notification, "field 'mLayout_notification' and method 'onViewClicked'");
    target.mLayout_notification = Utils.castView(view, R.id.layout_notification, "field 'mLayout_notification'", RelativeLayout.class);
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wifi, "field 'mLayout_wifi' and method 'onViewClicked'");
    // Cast to ViewGroup rather than RelativeLayout, to match the field's declared type, so any
    // ViewGroup with this id is accepted.
    target.mLayout_wifi = Utils.castView(view, R.id.layout_wifi, "field 'mLayout_wifi'", ViewGroup.class);
    viewWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mButton_exit' and method 'onViewClicked'");
    target.mButton_exit = Utils.castView(view, R.id.btn_exit, "field 'mButton_exit'", Button.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    // Once these fields are null, the null checks in refreshUserInfo skip the header views instead
    // of writing to a destroyed layout.
    target.mImgMine = null;
    target.mTextName = null;
    target.mTextSection = null;
    target.mTextCompany = null;
    target.mLayout_modify_data = null;
    target.mLayout_modify_password = null;
    target.mLayout_about = null;
    target.mLayout_notification = null;
    target.mLayout_wifi = null;
    target.mButton_exit = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture the fragment, are no longer reachable from the views.
    viewModifyData.setOnClickListener(null);
    viewModifyData = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewWifi.setOnClickListener(null);
    viewWifi = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
