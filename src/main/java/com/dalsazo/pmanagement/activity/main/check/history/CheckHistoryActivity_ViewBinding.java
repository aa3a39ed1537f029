/*
 * Looks up the five views of CheckHistoryActivity by id in the source view and stores them in the
 * activity's fields; unbind later sets the same fields back to null. Butter Knife's
 * findRequiredViewAsType throws when an id is missing or the view has a different type, so the
 * layout must contain all five.
 */
package com.dalsazo.pmanagement.activity.main.check.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CheckHistoryActivity_ViewBinding implements Unbinder {
  /**
   * This reference is held only so that unbind can clear the activity's fields, and it is set to
   * null once that is done.
   */
  private CheckHistoryActivity target;

  public CheckHistoryActivity_ViewBinding(CheckHistoryActivity target, View source) {
    this.target = target;

    target.mTv_check_name = Utils.findRequiredViewAsType(source, R.id.tv_checkwork_name, "field 'mTv_check_name'", TextView.class);
    target.mTv_check_date = Utils.findRequiredViewAsType(source, R.id.tv_checkwork_date, "field 'mTv_check_date'", TextView.class);
    target.mExListView = Utils.findRequiredViewAsType(source, R.id.el_check, "field 'mExListView'", ExpandableListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_check_details, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.abnormal_layout, "field 'mLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CheckHistoryActivity target = this.target;
    // A second unbind call fails here, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_check_name = null;
    target.mTv_check_date = null;
    target.mExListView = null;
    target.mRecyclerView = null;
    target.mLayout = null;
  }
}
