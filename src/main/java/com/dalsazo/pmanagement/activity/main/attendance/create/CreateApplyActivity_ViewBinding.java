/*
 * Connects the apply-creation screen's views to the activity's fields and sends clicks on six
 * views to the activity's single onViewClicked handler. unbind later undoes this. The constructor
 * finds each view in the source hierarchy by resource id and casts it where a typed field needs
 * it. It keeps a private reference to every clickable view so that its listener can be removed
 * later. unbind may run only once after construction, because a second call finds target already
 * null and throws.
 */
package com.dalsazo.pmanagement.activity.main.attendance.create;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CreateApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null, and that null is what rejects a
   * second unbind.
   */
  private CreateApplyActivity target;

  /**
   * Each clickable view is held here only so unbind can clear its listener; the activity's own
   * fields are wiped separately.
   */
  private View viewLayoutLeader;

  private View viewBtnSubmit;

  private View viewLayoutStartTime;

  private View viewLayout1;

  private View viewLayoutEndTime;

  private View viewTvCancel;

  public CreateApplyActivity_ViewBinding(final CreateApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method to report in that error.
    view = Utils.findRequiredView(source, R.id.layout_leader, "field 'mLayout_leader' and method 'onViewClicked'");
    target.mLayout_leader = Utils.castView(view, R.id.layout_leader, "field 'mLayout_leader'", ViewGroup.class);
    viewLayoutLeader = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and type-checked in one call, with no private
    // reference kept.
    target.mLayout_choose_leader = Utils.findRequiredViewAsType(source, R.id.layout_choose_leader, "field 'mLayout_choose_leader'", ViewGroup.class);
    target.mTv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'mTv_leader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'mLayout_start' and method 'onViewClicked'");
    target.mLayout_start = Utils.castView(view, R.id.layout_start_time, "field 'mLayout_start'", ViewGroup.class);
    viewLayoutStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'mLayout_end' and method 'onViewClicked'");
    target.mLayout_end = Utils.castView(view, R.id.layout_end_time, "field 'mLayout_end'", ViewGroup.class);
    viewLayoutEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTv_start_time'", TextView.class);
    target.mTv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTv_end_time'", TextView.class);
    target.mTv_duration_time = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'mTv_duration_time'", TextView.class);
    target.mTv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTv_type'", TextView.class);
    target.mEd_Remark = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'mEd_Remark'", EditText.class);
    // tv_cancel, btn_sumbit and layout_1 only need a click handler, so no activity field receives
    // them and only the private references hold them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'onViewClicked'");
    viewLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateApplyActivity target = this.target;
    // Copying target to a local first lets the fields below be cleared after this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout_leader = null;
    target.mLayout_choose_leader = null;
    target.mTv_leader = null;
    target.mLayout_start = null;
    target.mLayout_end = null;
    target.mTv_start_time = null;
    target.mTv_end_time = null;
    target.mTv_duration_time = null;
    target.mTv_type = null;
    target.mEd_Remark = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, so the
    // views no longer point back to it.
    viewLayoutLeader.setOnClickListener(null);
    viewLayoutLeader = null;
    viewLayoutStartTime.setOnClickListener(null);
    viewLayoutStartTime = null;
    viewLayoutEndTime.setOnClickListener(null);
    viewLayoutEndTime = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
  }
}
