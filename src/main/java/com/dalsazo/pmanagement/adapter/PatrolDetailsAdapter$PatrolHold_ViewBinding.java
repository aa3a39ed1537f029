/*
 * Binds the four views of a patrol row into the fields of a PatrolHold holder by resource id, and
 * clears them again on unbind. Each lookup is required, so a layout that lacks one of these ids,
 * or holds a view of another type, fails at bind time with the quoted field name.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class PatrolDetailsAdapter$PatrolHold_ViewBinding implements Unbinder {
  private PatrolDetailsAdapter.PatrolHold target;

  public PatrolDetailsAdapter$PatrolHold_ViewBinding(PatrolDetailsAdapter.PatrolHold target,
      View source) {
    this.target = target;

    target.mTv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTv_location'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_time'", TextView.class);
    target.mBtn_scanning = Utils.findRequiredViewAsType(source, R.id.btn_scanning, "field 'mBtn_scanning'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PatrolDetailsAdapter.PatrolHold target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_location = null;
    target.mTv_date = null;
    target.mTv_time = null;
    target.mBtn_scanning = null;
  }
}
