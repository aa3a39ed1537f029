/*
 * Binds the eight views of CheckWorkActivity by id and routes clicks on the submit button to
 * onViewClicked. The click goes through Butter Knife's DebouncingOnClickListener, which drops a
 * second click that comes in right after the first. unbind nulls every field and detaches the
 * click listener.
 */
package com.dalsazo.pmanagement.activity.main.check.work;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CheckWorkActivity_ViewBinding implements Unbinder {
  private CheckWorkActivity target;

  /**
   * The submit view is kept apart from the activity field so unbind can still remove its listener
   * after that field is cleared.
   */
  private View submitView;

  public CheckWorkActivity_ViewBinding(final CheckWorkActivity target, View source) {
    this.target = target;

    View view;
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_abnormal_count = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_count, "field 'mTv_abnormal_count'", TextView.class);
    target.mTv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'mTv_cycle'", TextView.class);
    target.mTv_count = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTv_count'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_check, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView_details = Utils.findRequiredViewAsType(source, R.id.rc_check_details, "field 'mRecyclerView_details'", RecyclerView.class);
    // The button is fetched as a plain View first so the same view can take both the Button field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'mBtn_sumbit' and method 'onViewClicked'");
    target.mBtn_sumbit = Utils.castView(view, R.id.btn_sumbit, "field 'mBtn_sumbit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked's switch on its id selects the submit case.
        target.onViewClicked(p0);
      }
    });
    target.mAbnormallayout = Utils.findRequiredViewAsType(source, R.id.abnormal_layout, "field 'mAbnormallayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CheckWorkActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_date = null;
    target.mTv_abnormal_count = null;
    target.mTv_cycle = null;
    target.mTv_count = null;
    target.mRecyclerView = null;
    target.mRecyclerView_details = null;
    target.mBtn_sumbit = null;
    target.mAbnormallayout = null;

    // Removing the listener stops a later click from calling into an activity whose fields are
    // already null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
