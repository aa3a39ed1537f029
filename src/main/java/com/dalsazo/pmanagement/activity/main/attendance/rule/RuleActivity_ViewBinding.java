/*
 * Connects RuleActivity's seven TextView fields to views found under a source view, and releases
 * them again on unbind. The constructor resolves each id to a view of the expected type. unbind
 * drops its own target reference and then clears every field.
 */
package com.dalsazo.pmanagement.activity.main.attendance.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once, with an error
    // naming the field.
    target.mTv_sc_date = Utils.findRequiredViewAsType(source, R.id.tv_sc_date, "field 'mTv_sc_date'", TextView.class);
    target.mTv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_department'", TextView.class);
    target.mTv_sc_cycle = Utils.findRequiredViewAsType(source, R.id.tv_sc_cycle, "field 'mTv_sc_cycle'", TextView.class);
    target.mTv_sc_cycle_info = Utils.findRequiredViewAsType(source, R.id.tv_sc_cycle_info, "field 'mTv_sc_cycle_info'", TextView.class);
    target.mTv_calendar_rule = Utils.findRequiredViewAsType(source, R.id.tv_sc_calendar_rule, "field 'mTv_calendar_rule'", TextView.class);
    target.mTv_rest_label = Utils.findRequiredViewAsType(source, R.id.tv_rest_label, "field 'mTv_rest_label'", TextView.class);
    target.mTv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'mTv_rest'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_sc_date = null;
    target.mTv_department = null;
    target.mTv_sc_cycle = null;
    target.mTv_sc_cycle_info = null;
    target.mTv_calendar_rule = null;
    target.mTv_rest_label = null;
    target.mTv_rest = null;
  }
}
