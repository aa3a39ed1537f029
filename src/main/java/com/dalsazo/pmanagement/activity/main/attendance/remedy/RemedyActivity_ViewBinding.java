/*
 * Wires RemedyActivity to its layout: the constructor fills the activity's view fields and
 * attaches click listeners to the leader row, the cancel label and the submit button, all routed
 * to onViewClicked. unbind nulls those fields and removes the three listeners, and it may run only
 * once.
 */
package com.dalsazo.pmanagement.activity.main.attendance.remedy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class RemedyActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; nulling it in unbind is what makes a second unbind throw.
   */
  private RemedyActivity target;

  /**
   * These three views are held only so unbind can detach their listeners.
   */
  private View viewLayoutLeader;

  private View viewTvCancel;

  private View viewBtnSubmit;

  public RemedyActivity_ViewBinding(final RemedyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the mLayout_leader field and a click target; castView checks that
    // the found view is a ViewGroup before assigning it.
    view = Utils.findRequiredView(source, R.id.layout_leader, "field 'mLayout_leader' and method 'onViewClicked'");
    target.mLayout_leader = Utils.castView(view, R.id.layout_leader, "field 'mLayout_leader'", ViewGroup.class);
    viewLayoutLeader = view;
    // The listener captures the activity, and the debouncing listener collapses a rapid double tap
    // into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayout_choose_leader = Utils.findRequiredViewAsType(source, R.id.layout_choose_leader, "field 'mLayout_choose_leader'", ViewGroup.class);
    target.mTv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'mTv_leader'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_department'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTv_status'", TextView.class);
    target.mTv_remedy_date = Utils.findRequiredViewAsType(source, R.id.tv_remedy_date, "field 'mTv_remedy_date'", TextView.class);
    // The description field is bound by type EditText, so a layout that declares this id as a
    // different view type fails here.
    target.editText = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RemedyActivity target = this.target;
    // Fails fast on a repeated unbind instead of hitting a null pointer on the listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout_leader = null;
    target.mLayout_choose_leader = null;
    target.mTv_leader = null;
    target.mTv_date = null;
    target.mTv_department = null;
    target.mTv_status = null;
    target.mTv_remedy_date = null;
    target.editText = null;

    // Listeners are removed so the views no longer reference the activity through the captured
    // target.
    viewLayoutLeader.setOnClickListener(null);
    viewLayoutLeader = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
