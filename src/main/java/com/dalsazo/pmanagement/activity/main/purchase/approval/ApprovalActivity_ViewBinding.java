/*
 * Binds ApprovalActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id and stores it on the target. Clicks from the
 * leader row, the submit button and the cancel text are routed to onViewClicked through debouncing
 * listeners. unbind reverses this by nulling the target's fields and detaching the three
 * listeners.
 */
package com.dalsazo.pmanagement.activity.main.purchase.approval;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View submitView;

  private View layoutLeaderView;

  private View cancelView;

  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type; the quoted text
    // names the field in that message.
    target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_pur_number, "field 'mTv_number'", TextView.class);
    target.mTv_data = Utils.findRequiredViewAsType(source, R.id.tv_pur_data, "field 'mTv_data'", TextView.class);
    target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
    target.mTv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_department'", TextView.class);
    target.mLayout_choose_leader = Utils.findRequiredViewAsType(source, R.id.layout_choose_leader, "field 'mLayout_choose_leader'", ViewGroup.class);
    // layout_leader is both a bound field and a click source, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.layout_leader, "field 'mLayout_leader' and method 'onViewClicked'");
    target.mLayout_leader = Utils.castView(view, R.id.layout_leader, "field 'mLayout_leader'", ViewGroup.class);
    layoutLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'mTv_leader'", TextView.class);
    target.mEd_remark = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'mEd_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_number = null;
    target.mTv_data = null;
    target.mTv_person = null;
    target.mTv_department = null;
    target.mLayout_choose_leader = null;
    target.mLayout_leader = null;
    target.mTv_leader = null;
    target.mEd_remark = null;

    layoutLeaderView.setOnClickListener(null);
    layoutLeaderView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
