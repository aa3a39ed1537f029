/*
 * Connects a HandleHolder's seven view fields to an inflated record row and clears them again. The
 * constructor resolves each id from source. unbind detaches the holder and nulls every field,
 * after which a further unbind throws IllegalStateException.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class HandleDetaisAdapter$HandleHolder_ViewBinding implements Unbinder {
  private HandleDetaisAdapter.HandleHolder target;

  public HandleDetaisAdapter$HandleHolder_ViewBinding(HandleDetaisAdapter.HandleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the given class,
    // so the row layout must contain all seven ids with matching types.
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTv_status'", TextView.class);
    target.mTv_remakr_label = Utils.findRequiredViewAsType(source, R.id.tv_remark_label, "field 'mTv_remakr_label'", TextView.class);
    target.mTv_remark_info = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'mTv_remark_info'", TextView.class);
    target.mTv_name_label = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'mTv_name_label'", TextView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mView_timeline = Utils.findRequiredViewAsType(source, R.id.time_line_view, "field 'mView_timeline'", ImageView.class);
  }

  @Override
  public void unbind() {
    HandleDetaisAdapter.HandleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call sees null and takes the throw path
    // above.
    this.target = null;

    target.mTv_date = null;
    target.mTv_status = null;
    target.mTv_remakr_label = null;
    target.mTv_remark_info = null;
    target.mTv_name_label = null;
    target.mTv_name = null;
    target.mView_timeline = null;
  }
}
