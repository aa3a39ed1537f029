/*
 * Connects a CalendarDialog to its layout through ButterKnife. Each required view is looked up by
 * id in the source view, cast, and stored in the dialog's field. Each clickable view gets a
 * debounced listener that forwards to onViewClicked. Views that carry listeners are kept here so
 * unbind can detach them. unbind may run once, and it then clears both the dialog's fields and
 * these references.
 */
package com.dalsazo.pmanagement.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.dalsazo.pmanagement.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  private CalendarDialog target;

  /**
   * Views with click listeners, kept only so unbind can remove the listeners.
   */
  private View viewTvDate;

  private View viewTvOk;

  private View viewTvTime;

  private View viewTime1;

  private View viewTime2;

  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTv_date' and method 'onViewClicked'");
    target.mTv_date = Utils.castView(view, R.id.tv_date, "field 'mTv_date'", TextView.class);
    viewTvDate = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTv_time' and method 'onViewClicked'");
    target.mTv_time = Utils.castView(view, R.id.tv_time, "field 'mTv_time'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar and the time panel take no clicks, so they are looked up and cast in one step.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mLayout_time = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mLayout_time'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.time1, "field 'time1' and method 'onViewClicked'");
    target.time1 = Utils.castView(view, R.id.time1, "field 'time1'", TextView.class);
    viewTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time2, "field 'time2' and method 'onViewClicked'");
    target.time2 = Utils.castView(view, R.id.time2, "field 'time2'", TextView.class);
    viewTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    // tv_ok has no field in the dialog; it only gets the click handler.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarDialog target = this.target;
    if (target == null) {
      // A second unbind throws instead of touching cleared references.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTv_date = null;
    target.mTv_time = null;
    target.mCalendarView = null;
    target.mLayout_time = null;
    target.time1 = null;
    target.time2 = null;
    target.mTv_title = null;

    // Listeners are removed before the references are dropped, so these views stop forwarding
    // clicks to the dialog.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTime1.setOnClickListener(null);
    viewTime1 = null;
    viewTime2.setOnClickListener(null);
    viewTime2 = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
