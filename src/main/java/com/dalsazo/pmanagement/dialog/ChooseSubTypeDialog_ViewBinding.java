/*
 * Binds ChooseSubTypeDialog's two spinners and hooks both buttons to its onViewClicked through
 * debounced listeners. unbind may run once; it clears the spinner fields and removes the button
 * listeners.
 */
package com.dalsazo.pmanagement.dialog;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ChooseSubTypeDialog_ViewBinding implements Unbinder {
  private ChooseSubTypeDialog target;

  /**
   * Buttons with listeners, kept only so unbind can remove the listeners.
   */
  private View viewBtnCancel;

  private View viewBtnOk;

  public ChooseSubTypeDialog_ViewBinding(ChooseSubTypeDialog target, View source) {
    this.target = target;

    View view;
    target.spinner_wareHouse = Utils.findRequiredViewAsType(source, R.id.spin_warehouse, "field 'spinner_wareHouse'", Spinner.class);
    target.spinner_type = Utils.findRequiredViewAsType(source, R.id.spin_type, "field 'spinner_type'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSubTypeDialog target = this.target;
    if (target == null) {
      // A second unbind throws instead of touching cleared references.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.spinner_wareHouse = null;
    target.spinner_type = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
