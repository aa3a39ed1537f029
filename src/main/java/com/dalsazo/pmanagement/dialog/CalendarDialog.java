/*
 * Lets the user pick a date on a calendar and one of a check-in plan's times, then hands the
 * choice to an OnSubmitListener. Every date change resets the pending date and asks the owning
 * CreateApplyActivity's presenter for plans for that month and day. setPlans and setSelectType
 * fill the time choices from the first plan. The pending answer lives in two StringBuilders.
 * dateBuilder holds the selected day, or the next day when the chosen time is earlier than the
 * plan's first start time. timeBuilder holds the chosen time and is emptied whenever the choices
 * are rebuilt.
 */
package com.dalsazo.pmanagement.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.attendance.create.CreateApplyActivity;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.DateUtils;

import java.util.List;

public class CalendarDialog extends BaseDialog implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_time)
    TextView mTv_time;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.layout_time)
    ViewGroup mLayout_time;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.tv_title)
    TextView mTv_title;

    /**
     * The selected date with a 1-based month; it starts at the calendar view's current day.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Pending date and time for submit. Empty means not chosen, which blocks tv_ok.
     */
    private StringBuilder dateBuilder = new StringBuilder();
    private StringBuilder timeBuilder = new StringBuilder();

    private OnSubmitListener submitListener;
    /**
     * 1 offers start times; any other value offers end times.
     */
    private int selectType;
    /**
     * First plan from setPlans, or null when there is none. The time panel, the time choices and
     * the submit all read it.
     */
    private CheckinPlanBean plan;
    private CreateApplyActivity activity;

    public CalendarDialog(CreateApplyActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
    }

    private void initDate() {
        mCalendarView.setOnCalendarSelectListener(this);
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        mTv_date.setText(year + "年" + month + "月");
        // Also resets the pending date and starts the plan query for today.
        updateDateRange();
    }

    @OnClick({R.id.tv_date, R.id.tv_time, R.id.time1, R.id.time2, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                mCalendarView.setVisibility(View.VISIBLE);
                mLayout_time.setVisibility(View.GONE);
                mTv_date.setTextColor(Color.BLACK);
                mTv_time.setTextColor(getContext().getResources().getColor(R.color.grayA7));
                break;
            case R.id.tv_time:
                // Without a plan there are no times to show, so the time panel stays hidden.
                if (plan != null) {
                    mCalendarView.setVisibility(View.GONE);
                    mLayout_time.setVisibility(View.VISIBLE);
                    mTv_date.setTextColor(getContext().getResources().getColor(R.color.grayA7));
                    mTv_time.setTextColor(Color.BLACK);
                }
                break;
            case R.id.tv_ok:
                // Both the date and the time must be set. Each failed check shows a toast and
                // keeps the dialog open.
                if (StringUtils.isEmpty(dateBuilder.toString())) {
                    ToastUtils.showToast(getContext(), "请选择日期", -1);
                    return;
                }
                if (StringUtils.isEmpty(timeBuilder.toString())) {
                    ToastUtils.showToast(getContext(), "请选择时间", -1);
                    return;
                }
                // Without a listener nothing happens and the dialog stays open. The dialog is
                // dismissed before the callback, which reads the plan's data number, day and
                // count.
                if (submitListener != null) {
                    this.dismiss();
                    submitListener.onSubmit(plan.getDataNumber() + "", dateBuilder.toString(), timeBuilder.toString(), plan.getDay(), plan.getCount(), selectType);
                }
                break;
            case R.id.time1:
                // With selectType 1, the first and second choices pass codes 1 and 3; with any
                // other selectType they pass 2 and 4. The code decides which plan time
                // checkAndSetTime compares.
                int type = 1;
                if (selectType != 1) {
                    type = 2;
                }
                mTv_time.setText(time1.getText());
                checkAndSetTime(time1.getText().toString(), type);
                break;
            case R.id.time2:
                type = 3;
                if (selectType != 1) {
                    type = 4;
                }
                mTv_time.setText(time2.getText());
                checkAndSetTime(time2.getText().toString(), type);
                break;
        }
    }

    public void setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * 1.开始考勤
     * 2.结束考勤
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
        refreshTimeViews();
    }

    public void setPlans(List<CheckinPlanBean> plans) {
        // Only the first plan is used. An empty list clears the plan, and refreshTimeViews then
        // shows the no-schedule state.
        plan = plans.size() > 0 ? plans.get(0) : null;
        refreshTimeViews();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        onDateChanged(calendar);
    }

    /**
     * Overwrites the pending date with the selected day plus one, for a time that falls on the
     * next day, rolling over the month and year. For example, 2024-01-31 gives "2024-02-01".
     */
    private void buildDate() {
        java.util.Calendar next = java.util.Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight. month - 1 converts the
        // 1-based month to Calendar's 0-based one. day + 1 past the end of a month rolls over
        // because Calendar is lenient by default.
        next.clear();
        next.set(year, month - 1, day + 1);
        dateBuilder.delete(0, dateBuilder.length());
        dateBuilder.append(DateUtils.formatMillis(next.getTimeInMillis(), "yyyy-MM-dd"));
    }

    private void checkAndSetTime(String time, int type) {
        // Starts from the plain selected day, so a next-day shift from an earlier choice never
        // carries over.
        resetDate();
        // An empty time or type -1 skips the comparisons. Calling with ("", -1) therefore only
        // resets the date and empties timeBuilder.
        if (StringUtils.isNotEmpty(time) && type != -1) {
            // All four times are parsed on the plan's own day, so only their order matters. For
            // example, start time 1 of 22:00 and end time 1 of 06:00 give endTime1Millis <
            // startTime1Millis, and choosing that end time (type 2) moves the date to the next
            // day.
            long startTime1Millis = DateUtils.dateTimeToMillis(plan.getDay() + " " + plan.getStartTime1());
            long endTime1Millis = DateUtils.dateTimeToMillis(plan.getDay() + " " + plan.getEndTime1());
            long startTime2Millis = DateUtils.dateTimeToMillis(plan.getDay() + " " + plan.getStartTime2());
            long endTime2Millis = DateUtils.dateTimeToMillis(plan.getDay() + " " + plan.getEndTime2());
            // A time earlier than the first start time falls on the next day
            if (plan.getCount() == 4) {
                if (type == 3 && startTime2Millis < startTime1Millis) {
                    buildDate();
                } else if (type == 4 && endTime2Millis < startTime1Millis) {
                    buildDate();
                }
            }
            if (type == 2 && endTime1Millis < startTime1Millis) {
                buildDate();
            }
        }
        // The time is stored even when empty, which clears any earlier pick.
        timeBuilder.delete(0, timeBuilder.length());
        timeBuilder.append(time);
    }

    private void onDateChanged(Calendar calendar) {
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        mTv_date.setText(year + "年" + month + "月");
        updateDateRange();
    }

    /**
     * Sets the pending date to the plain selected day, e.g. "2024-03-05", which undoes any earlier
     * next-day shift.
     */
    private void resetDate() {
        dateBuilder.delete(0, dateBuilder.length());
        dateBuilder.append(year).append(month < 10 ? "-0" : "-").append(month).append(day < 10 ? "-0" : "-").append(day);
    }

    private void updateDateRange() {
        // Zero-pads month and day. For example, year 2024, month 3, day 5 gives yearMonth
        // "2024-03" and date "2024-03-05".
        String m = month < 10 ? "0" + month : "" + month;
        String d = day < 10 ? "0" + day : "" + day;
        // Resets only the date. timeBuilder keeps its value until refreshTimeViews runs again.
        resetDate();
        String yearMonth = year + "-" + m;
        String date = year + "-" + m + "-" + d;
        // Queries plans both for the whole month and for the chosen day.
        activity.getPresenter().queryCheckinPlans(yearMonth, date);
    }

    private void refreshTimeViews() {
        // Skips the title while mTv_title is still null.
        if (mTv_title != null) {
            mTv_title.setText(selectType == 1 ? R.string.text_choose_start_time : R.string.text_choose_end_time);
        }
        if (plan != null) {
            // A plan whose count is not 2 offers two times to pick from. tv_time becomes
            // clickable, shows a placeholder, and the pending time is cleared.
            if (plan.getCount() != 2) {
                mTv_time.setClickable(true);
                mTv_time.setText("选择时间");
                checkAndSetTime("", -1);
                if (selectType == 1) {
                    time1.setText(plan.getStartTime1());
                    time2.setText(plan.getStartTime2());
                } else {
                    time1.setText(plan.getEndTime1());
                    time2.setText(plan.getEndTime2());
                }
            } else {
                // A count of 2 has a single pair, so the time is fixed. The first start or end
                // time is picked at once with type 1 or 2, so an end time earlier than the start
                // still moves the date.
                mTv_time.setClickable(false);
                int type = 1;
                if (selectType == 1) {
                    mTv_time.setText(plan.getStartTime1());
                } else {
                    mTv_time.setText(plan.getEndTime1());
                    type = 2;
                }
                checkAndSetTime(mTv_time.getText().toString(), type);
            }
        } else {
            // With no plan, the pending time is cleared and a no-schedule message appears in
            // tv_time and as a toast. This happens only once tv_time exists.
            if (mTv_time != null) {
                checkAndSetTime("", -1);
                mTv_time.setText("没有排班");
                ToastUtils.showToast(getContext(), "没有排班", -1);
            }
        }
    }

    /**
     * Receives the plan's data number as projectId, the pending date and time, the plan's day and
     * count, and the select type.
     */
    public interface OnSubmitListener {
        void onSubmit(String projectId, String date, String time, String planDay, int planCount, int type);
    }
}
