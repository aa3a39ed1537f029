// Stand-in for haibin CalendarView (com.haibin.calendarview): a month grid (weeks from Sunday) that marks the
// scheme dates it is given, selects a day on tap and turns the month on a horizontal swipe, reporting both
// to the listeners set.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF3F8CFF;
    private static final int OTHER_MONTH_COLOR = 0xFFBBBBBB;

    private final TextView[] cells = new TextView[42];
    private final Calendar[] cellDays = new Calendar[42];
    private final GestureDetector swipe;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        for (String w : WEEK) {
            header.addView(cell(context), new LayoutParams(0, cellHeight, 1));
            ((TextView) header.getChildAt(header.getChildCount() - 1)).setText(w);
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                TextView cell = cell(context);
                cell.setOnClickListener(v -> onCellClick(index));
                cells[index] = cell;
                row.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });
        selected = day(getCurYear(), getCurMonth(), getCurDay());
        show(getCurYear(), getCurMonth());
    }

    private static TextView cell(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static java.util.Calendar today() {
        return java.util.Calendar.getInstance();
    }

    public int getCurYear() {
        return today().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The listener is told the current selection at once (isClick false), then every later one. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Replaces the marked days; keys are Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<>() : map;
        show(shownYear, shownMonth);
    }

    public void scrollToNext() {
        turnMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1, 0, false);
    }

    public void scrollToPre() {
        turnMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1, 0, false);
    }

    /** Shows another month and selects day (0: the 1st, or today in the current month). */
    private void turnMonth(int year, int month, int dayOfMonth, boolean isClick) {
        if (dayOfMonth == 0) {
            dayOfMonth = year == getCurYear() && month == getCurMonth() ? getCurDay() : 1;
        }
        selected = day(year, month, dayOfMonth);
        show(year, month);
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private void onCellClick(int index) {
        Calendar c = cellDays[index];
        if (c.getMonth() != shownMonth || c.getYear() != shownYear) {
            turnMonth(c.getYear(), c.getMonth(), c.getDay(), true);
            return;
        }
        selected = day(c.getYear(), c.getMonth(), c.getDay());
        show(shownYear, shownMonth);
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, true);
        }
    }

    private void show(int year, int month) {
        shownYear = year;
        shownMonth = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // back to the Sunday that opens the first week
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < 42; i++) {
            Calendar c = day(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH));
            cellDays[i] = c;
            TextView cell = cells[i];
            cell.setText(String.valueOf(c.getDay()));
            boolean inMonth = c.getMonth() == month;
            cell.setTextColor(c.equals(selected) ? Color.WHITE : inMonth ? Color.BLACK : OTHER_MONTH_COLOR);
            Calendar scheme = schemes.get(c.toString());
            if (c.equals(selected) || scheme != null) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(c.equals(selected) ? SELECTED_COLOR : Color.TRANSPARENT);
                if (scheme != null) {
                    mark.setStroke((int) (2 * getResources().getDisplayMetrics().density), scheme.getSchemeColor());
                }
                cell.setBackground(mark);
            } else {
                cell.setBackground(null);
            }
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipe.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Nothing in this stub ever calls onCalendarOutOfRange, because the stub has no date range;
     * the library calls it when a day outside its set range is picked.
     */
    public interface OnCalendarSelectListener {
        /** a day outside the calendar's range was chosen */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
