/*
 * Wires the attendance statistics fragment to its layout. The constructor finds each required view
 * by id, casts it into the fragment's field and attaches debounced click listeners to six views.
 * The four remedy labels, the back row and layout1 all forward clicks to the single onViewClicked
 * method, passing the clicked view. References to those six clickable views are kept here so
 * unbind can detach their listeners. Binding happens once per instance, and unbind may follow at
 * most once, after which the fragment's bound fields are null.
 */
package com.dalsazo.pmanagement.activity.main.attendance.statistics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.dalsazo.pmanagement.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the fragment itself gets
   * no field for the back row or layout1.
   */
  private View viewStart1Remedy;

  private View viewEnd1Remedy;

  private View viewStart2Remedy;

  private View viewEnd2Remedy;

  private View viewBack;

  private View viewLayout1;

  /**
   * Each findRequiredView call throws an IllegalStateException quoting the given field or method
   * text if the id is absent from source, and castView throws the same way on a type mismatch, so
   * a broken layout fails here at bind time rather than later through a null field.
   */
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it into a
    // fragment field, remember it for unbind and attach the listener.
    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTv_year = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTv_year'", TextView.class);
    target.mLayout_start1 = Utils.findRequiredViewAsType(source, R.id.layout_start1, "field 'mLayout_start1'", ViewGroup.class);
    target.mLayout_end1 = Utils.findRequiredViewAsType(source, R.id.layout_end1, "field 'mLayout_end1'", ViewGroup.class);
    target.mLayout_start2 = Utils.findRequiredViewAsType(source, R.id.layout_start2, "field 'mLayout_start2'", ViewGroup.class);
    target.mLayout_end2 = Utils.findRequiredViewAsType(source, R.id.layout_end2, "field 'mLayout_end2'", ViewGroup.class);
    target.mTv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTv_rule'", TextView.class);
    // The remedy label is both a field and a click target, so it is looked up once and the same
    // instance is cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_start1_remedy_on, "field 'mTv_start1_remedy' and method 'onViewClicked'");
    target.mTv_start1_remedy = Utils.castView(view, R.id.tv_start1_remedy_on, "field 'mTv_start1_remedy'", TextView.class);
    viewStart1Remedy = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the frame after one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end1_remedy_off, "field 'mTv_end1_remedy' and method 'onViewClicked'");
    target.mTv_end1_remedy = Utils.castView(view, R.id.tv_end1_remedy_off, "field 'mTv_end1_remedy'", TextView.class);
    viewEnd1Remedy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start2_remedy_on, "field 'mTv_start2_remedy' and method 'onViewClicked'");
    target.mTv_start2_remedy = Utils.castView(view, R.id.tv_start2_remedy_on, "field 'mTv_start2_remedy'", TextView.class);
    viewStart2Remedy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end2_remedy_off, "field 'mTv_end2_remedy' and method 'onViewClicked'");
    target.mTv_end2_remedy = Utils.castView(view, R.id.tv_end2_remedy_off, "field 'mTv_end2_remedy'", TextView.class);
    viewEnd2Remedy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv_start1_time = Utils.findRequiredViewAsType(source, R.id.tv_start1_time, "field 'mTv_start1_time'", TextView.class);
    target.mTv_end1_time = Utils.findRequiredViewAsType(source, R.id.tv_end1_time, "field 'mTv_end1_time'", TextView.class);
    target.mTv_start2_time = Utils.findRequiredViewAsType(source, R.id.tv_start2_time, "field 'mTv_start2_time'", TextView.class);
    target.mTv_end2_time = Utils.findRequiredViewAsType(source, R.id.tv_end2_time, "field 'mTv_end2_time'", TextView.class);
    target.mTv_start1_status = Utils.findRequiredViewAsType(source, R.id.tv_start1_goto_work_status, "field 'mTv_start1_status'", TextView.class);
    target.mTv_end1_status = Utils.findRequiredViewAsType(source, R.id.tv_end1_go_off_work_status, "field 'mTv_end1_status'", TextView.class);
    target.mTv_start2_status = Utils.findRequiredViewAsType(source, R.id.tv_start2_goto_work_status, "field 'mTv_start2_status'", TextView.class);
    target.mTv_end2_status = Utils.findRequiredViewAsType(source, R.id.tv_end2_go_off_work_status, "field 'mTv_end2_status'", TextView.class);
    target.mTv_start1_status_time = Utils.findRequiredViewAsType(source, R.id.tv_start1_status_time, "field 'mTv_start1_status_time'", TextView.class);
    target.mTv_end1_status_time = Utils.findRequiredViewAsType(source, R.id.tv_end1_status_time, "field 'mTv_end1_status_time'", TextView.class);
    target.mTv_start2_status_time = Utils.findRequiredViewAsType(source, R.id.tv_start2_status_time, "field 'mTv_start2_status_time'", TextView.class);
    target.mTv_end2_status_time = Utils.findRequiredViewAsType(source, R.id.tv_end2_status_time, "field 'mTv_end2_status_time'", TextView.class);
    target.mTv_start1_normal_state = Utils.findRequiredViewAsType(source, R.id.tv_start1_normal_state, "field 'mTv_start1_normal_state'", TextView.class);
    target.mTv_end1_normal_state = Utils.findRequiredViewAsType(source, R.id.tv_end1_normal_state, "field 'mTv_end1_normal_state'", TextView.class);
    target.mTv_start2_normal_state = Utils.findRequiredViewAsType(source, R.id.tv_start2_normal_state, "field 'mTv_start2_normal_state'", TextView.class);
    target.mTv_end2_normal_state = Utils.findRequiredViewAsType(source, R.id.tv_end2_normal_state, "field 'mTv_end2_normal_state'", TextView.class);
    target.mTv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTv_nodata'", TextView.class);
    target.mLayout_nodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'mLayout_nodata'", ViewGroup.class);
    target.mImg_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImg_nodata'", ImageView.class);
    // The back row and layout1 are bound only for clicks, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout1, "method 'onViewClicked'");
    viewLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local and the field is nulled before any other work, so a second
    // unbind sees null and throws instead of running twice; the local still lets the rest of the
    // method reach the fragment.
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the old view hierarchy be collected while the fragment lives
    // on, and any later use of these fields finds null.
    target.mCalendarView = null;
    target.mTv_year = null;
    target.mLayout_start1 = null;
    target.mLayout_end1 = null;
    target.mLayout_start2 = null;
    target.mLayout_end2 = null;
    target.mTv_rule = null;
    target.mTv_start1_remedy = null;
    target.mTv_end1_remedy = null;
    target.mTv_start2_remedy = null;
    target.mTv_end2_remedy = null;
    target.mTv_start1_time = null;
    target.mTv_end1_time = null;
    target.mTv_start2_time = null;
    target.mTv_end2_time = null;
    target.mTv_start1_status = null;
    target.mTv_end1_status = null;
    target.mTv_start2_status = null;
    target.mTv_end2_status = null;
    target.mTv_start1_status_time = null;
    target.mTv_end1_status_time = null;
    target.mTv_start2_status_time = null;
    target.mTv_end2_status_time = null;
    target.mTv_start1_normal_state = null;
    target.mTv_end1_normal_state = null;
    target.mTv_start2_normal_state = null;
    target.mTv_end2_normal_state = null;
    target.mTv_nodata = null;
    target.mLayout_nodata = null;
    target.mImg_nodata = null;

    // Each anonymous listener holds the fragment as target, so listeners are removed explicitly;
    // otherwise a later click would still call onViewClicked on the unbound fragment.
    viewStart1Remedy.setOnClickListener(null);
    viewStart1Remedy = null;
    viewEnd1Remedy.setOnClickListener(null);
    viewEnd1Remedy = null;
    viewStart2Remedy.setOnClickListener(null);
    viewStart2Remedy = null;
    viewEnd2Remedy.setOnClickListener(null);
    viewEnd2Remedy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
  }
}
