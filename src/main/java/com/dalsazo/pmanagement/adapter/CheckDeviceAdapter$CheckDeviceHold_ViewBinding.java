/*
 * Binds the four view fields of a CheckDeviceAdapter.CheckDeviceHold to the views in an inflated
 * row by id, and nulls them again on unbind, which may run only once.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CheckDeviceAdapter$CheckDeviceHold_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CheckDeviceAdapter.CheckDeviceHold target;

  public CheckDeviceAdapter$CheckDeviceHold_ViewBinding(CheckDeviceAdapter.CheckDeviceHold target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.mTv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTv_location'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_time'", TextView.class);
    target.mBtn_scanning = Utils.findRequiredViewAsType(source, R.id.btn_scanning, "field 'mBtn_scanning'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CheckDeviceAdapter.CheckDeviceHold target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_location = null;
    target.mTv_date = null;
    target.mTv_time = null;
    target.mBtn_scanning = null;
  }
}
