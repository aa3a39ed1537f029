/*
 * Wires RemedyDetailsActivity to its layout: the constructor looks up each labelled view into the
 * activity's fields and sends taps on the pass and refuse buttons to the activity's onViewClicked.
 * unbind reverses this by nulling those fields and detaching both listeners. The binding is used
 * once: construct, then unbind at most once, since a second unbind throws.
 */
package com.dalsazo.pmanagement.activity.main.attendance.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class RemedyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which marks the binding
   * as already cleared.
   */
  private RemedyDetailsActivity target;

  /**
   * The two button views are kept only so unbind can remove their click listeners.
   */
  private View viewBtnPass;

  private View viewBtnRefuse;

  /**
   * Each findRequiredViewAsType call fails with an exception naming the field if the id is absent
   * from source or the view is not of the requested type, so a layout change breaks binding at
   * once rather than leaving a null field.
   */
  public RemedyDetailsActivity_ViewBinding(final RemedyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTv_number'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_department'", TextView.class);
    target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTv_status'", TextView.class);
    target.mTv_remedy_date = Utils.findRequiredViewAsType(source, R.id.tv_remedy_date, "field 'mTv_remedy_date'", TextView.class);
    target.mTv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTv_remarks'", TextView.class);
    target.mLayout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayout_bottom'", ViewGroup.class);
    target.mTv_refuse_label = Utils.findRequiredViewAsType(source, R.id.tv_refuse_label, "field 'mTv_refuse_label'", TextView.class);
    target.mTv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'mTv_refuse'", TextView.class);
    target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
    target.mTv_checkBy = Utils.findRequiredViewAsType(source, R.id.tv_checkby, "field 'mTv_checkBy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
    viewBtnPass = view;
    // Both buttons share one handler; the activity tells them apart by the view passed in. The
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // processed, so a double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RemedyDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled button
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_number = null;
    target.mTv_date = null;
    target.mTv_department = null;
    target.mTv_status = null;
    target.mTv_remedy_date = null;
    target.mTv_remarks = null;
    target.mLayout_bottom = null;
    target.mTv_refuse_label = null;
    target.mTv_refuse = null;
    target.mTv_person = null;
    target.mTv_checkBy = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them on
    // the views would keep the activity reachable after unbind.
    viewBtnPass.setOnClickListener(null);
    viewBtnPass = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
  }
}
