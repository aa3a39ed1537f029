/*
 * Connects the leave-details screen's sixteen views to the activity's fields. Clicks on modify,
 * delete, pass and refuse all go to one onViewClicked handler, which switches on the view id. Each
 * clickable view is also kept privately so unbind can detach its listener after clearing the
 * activity's fields. A second unbind throws, because target is already null by then.
 */
package com.dalsazo.pmanagement.activity.main.attendance.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ApplyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null rejects any repeated unbind.
   */
  private ApplyDetailsActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners.
   */
  private View viewLayoutModify;

  private View viewLayoutDelete;

  private View viewBtnPass;

  private View viewBtnRefuse;

  public ApplyDetailsActivity_ViewBinding(final ApplyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The text views and the bottom bar take no clicks, so each is found and type-checked in one
    // step. A missing id throws, naming the field.
    target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
    target.mTv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_department'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTv_type'", TextView.class);
    target.mTv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTv_start_time'", TextView.class);
    target.mTv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTv_end_time'", TextView.class);
    target.mTv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'mTv_duration'", TextView.class);
    target.mTv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTv_remarks'", TextView.class);
    target.mTv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'mTv_refuse'", TextView.class);
    target.mTv_refuse_label = Utils.findRequiredViewAsType(source, R.id.tv_refuse_label, "field 'mTv_refuse_label'", TextView.class);
    target.mTv_checkby = Utils.findRequiredViewAsType(source, R.id.tv_checkby, "field 'mTv_checkby'", TextView.class);
    target.mLayout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayout_bottom'", ViewGroup.class);
    // The clickable views are found once and reused for both the typed field and the listener,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.layout_modify, "field 'mLayout_modify' and method 'onViewClicked'");
    target.mLayout_modify = Utils.castView(view, R.id.layout_modify, "field 'mLayout_modify'", ViewGroup.class);
    viewLayoutModify = view;
    // Debouncing drops a click that comes too soon after another, so a fast double tap cannot send
    // two approvals or deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'mLayout_delete' and method 'onViewClicked'");
    target.mLayout_delete = Utils.castView(view, R.id.layout_delete, "field 'mLayout_delete'", ViewGroup.class);
    viewLayoutDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'mBtn_pass' and method 'onViewClicked'");
    target.mBtn_pass = Utils.castView(view, R.id.btn_pass, "field 'mBtn_pass'", Button.class);
    viewBtnPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'mBtn_refuse' and method 'onViewClicked'");
    target.mBtn_refuse = Utils.castView(view, R.id.btn_refuse, "field 'mBtn_refuse'", Button.class);
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyDetailsActivity target = this.target;
    // Copying target to a local first allows the fields below to be wiped after this.target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after it is unbound.
    target.mTv_person = null;
    target.mTv_department = null;
    target.mTv_date = null;
    target.mTv_type = null;
    target.mTv_start_time = null;
    target.mTv_end_time = null;
    target.mTv_duration = null;
    target.mTv_remarks = null;
    target.mTv_refuse = null;
    target.mTv_refuse_label = null;
    target.mTv_checkby = null;
    target.mLayout_bottom = null;
    target.mLayout_modify = null;
    target.mLayout_delete = null;
    target.mBtn_pass = null;
    target.mBtn_refuse = null;

    // Detaching listeners releases the anonymous handlers, which capture the activity.
    viewLayoutModify.setOnClickListener(null);
    viewLayoutModify = null;
    viewLayoutDelete.setOnClickListener(null);
    viewLayoutDelete = null;
    viewBtnPass.setOnClickListener(null);
    viewBtnPass = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
  }
}
