/*
 * Checks the attendance statistics tab: calendar marks, a chosen day's punch rows, the 补卡 links,
 * month paging and the rule screen. Tests first change the fake server's plans and group, then
 * call openStatistics. That call stores the activity, the tab's view and its CalendarView in
 * fields that mark, marks and clickDay use. showYesterday builds on it and leaves yesterday
 * selected. Marks are read by reflection from the calendar's private schemes map, keyed by the
 * basic ISO date.
 */
package com.dalsazo.pmanagement.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.attendance.AttendanceActivity;
import com.dalsazo.pmanagement.activity.main.attendance.remedy.RemedyActivity;
import com.dalsazo.pmanagement.activity.main.attendance.rule.RuleActivity;
import com.dalsazo.pmanagement.activity.main.attendance.statistics.StatisticsFragment;
import com.dalsazo.server.Data;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** 统计: the month's marks, a day's rows, month swipes, 补卡 and 规则. */
public class StatisticsTest extends AttendanceTests {

    /**
     * These are set by openStatistics. When a test opens a second screen, it points calendar at
     * the new view so that mark reads the right map.
     */
    private AttendanceActivity activity;
    private View stats;
    private CalendarView calendar;

    private void openStatistics() throws Exception {
        activity = openAttendance(PHONE);
        // The statistics fragment has a view only after its tab is tapped.
        click(activity, R.id.tv_statistics);
        stats = fragment(activity, StatisticsFragment.class).getView();
        calendar = stats.findViewById(R.id.calendarView);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Calendar> marks() throws Exception {
        // The calendar's marks are read through its private schemes field. The field is fetched
        // again on each call, so a map replaced by a later load is still seen.
        Field field = CalendarView.class.getDeclaredField("schemes");
        field.setAccessible(true);
        return (Map<String, Calendar>) field.get(calendar);
    }

    private Calendar mark(LocalDate day) throws Exception {
        // BASIC_ISO_DATE makes keys in yyyyMMdd form, for example 20240131. The result is null for
        // a day without a mark.
        return marks().get(day.format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** Yesterday: late in, no punch out; shown in its month, marked red, with 补卡 on both rows. */
    private LocalDate showYesterday() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        Data.Plan plan = plan("W001", yesterday);
        // Slot 1 is late with a check time, and slot 2 is left unpunched. This makes the day wrong
        // in both rows.
        plan.state1 = 1;
        plan.checkTime1 = yesterday + " 09:05:12";
        openStatistics();
        // When today is the first of the month, yesterday lies in the previous month, so the
        // calendar is paged back once before waiting for its mark.
        if (yesterday.getMonthValue() != LocalDate.now().getMonthValue()) calendar.scrollToPre();
        // The lambda cannot throw checked reflection exceptions, so they are rethrown as
        // AssertionError and fail the test.
        waitFor(() -> {
            try {
                return mark(yesterday) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Selecting the day loads its rows into the panel below the calendar.
        clickDay(calendar, yesterday, yesterday);
        return yesterday;
    }

    @Test
    public void dayShowsWhatWasClocked() throws Exception {
        // Hour 10 is past the 09:00 start.
        pinLocalHour(10);
        LocalDate yesterday = showYesterday();
        // A day with a late or missing punch gets the red mark.
        assertEquals(activity.getColor(R.color.redFC), mark(yesterday).getSchemeColor());
        assertEquals(null, mark(LocalDate.now().plusDays(1))); // the future is not marked
        assertEquals("行政班", text(stats, R.id.tv_rule));
        assertEquals("09:00", text(stats, R.id.tv_start1_time));
        assertEquals("迟到", text(stats, R.id.tv_start1_goto_work_status));
        assertEquals("（09:05:12）", text(stats, R.id.tv_start1_status_time));
        assertEquals("未打卡", text(stats, R.id.tv_end1_go_off_work_status));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.tv_end1_remedy_off).getVisibility());
        // The shift has a single slot, so the second slot's row is not shown.
        assertFalse(stats.findViewById(R.id.layout_start2).isShown());

        // a punch made today on the clock shows as 正常 with no 补卡; yesterday put right is marked white
        Data.Plan past = plan("W001", yesterday);
        past.state1 = 4;
        past.state2 = 4;
        Data.Plan today = plan("W001", LocalDate.now());
        today.state1 = 4;
        today.checkTime1 = LocalDate.now() + " 08:55:00";
        AttendanceActivity again = openAttendance(PHONE);
        click(again, R.id.tv_statistics);
        View view = fragment(again, StatisticsFragment.class).getView();
        waitText(view, "（08:55:00）");
        assertEquals("正常", text(view, R.id.tv_start1_goto_work_status));
        assertEquals(View.GONE, view.findViewById(R.id.tv_start1_remedy_on).getVisibility());
        // Pointed at the new screen, because mark reads the calendar field.
        calendar = view.findViewById(R.id.calendarView);
        assertEquals(null, mark(LocalDate.now())); // today is marked only when it went wrong
        if (yesterday.getMonthValue() != LocalDate.now().getMonthValue()) calendar.scrollToPre();
        waitFor(() -> {
            try {
                return mark(yesterday) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A day that has been put right keeps a mark, but in opaque white.
        assertEquals(0xFFFFFFFF, mark(yesterday).getSchemeColor());
    }

    @Test
    public void chosenTabIsKeptAloneWhenTheScreenIsMadeAnew() throws Exception {
        pinLocalHour(10);
        openStatistics();
        // After recreation there are still exactly three fragments, so restoring did not add a
        // second set, and statistics stays the visible tab.
        AttendanceActivity made = recreate(activity);
        assertEquals(3, made.getSupportFragmentManager().getFragments().size());
        assertTrue(fragment(made, StatisticsFragment.class).isVisible());
        assertTrue(made.findViewById(R.id.tv_statistics).isSelected());
    }

    @Test
    public void remedyLinkOpensRemedyWithThatPunch() throws Exception {
        pinLocalHour(10);
        LocalDate yesterday = showYesterday();
        // The clock-out row has no punch, so it offers a 补卡 link.
        click(stats, R.id.tv_end1_remedy_off);
        RemedyActivity remedy = next(activity);
        assertEquals("未打卡", text(remedy.getWindow().getDecorView(), R.id.tv_status));
        // The remedy screen gets yesterday's date joined with the shift's 18:00 end, plus the
        // unpunched status.
        assertEquals(yesterday + " 18:00", text(remedy.getWindow().getDecorView(), R.id.tv_remedy_date));
    }

    @Test
    public void monthSwipeLoadsTheNextMonth() throws Exception {
        pinLocalHour(10);
        openStatistics();
        // scrollToNext pages forward one month, and the header shows that month's year and
        // unpadded month number.
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        calendar.scrollToNext();
        assertEquals(next.getYear() + " 年 " + next.getMonthValue() + " 月", text(stats, R.id.tv_year_month));
        // Waiting for the server to create plans for next month shows that the swipe sent a load.
        // The empty future month then shows the no-data panel and no marks.
        waitFor(() -> {
            synchronized (server.data()) { // the server adds plans under this lock
                return server.data().plans.stream().anyMatch(p -> p.day.equals(next.toString()));
            }
        });
        waitFor(() -> stats.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        assertEquals("暂无考勤记录", text(stats, R.id.tv_nodata));
        assertTrue(marks().isEmpty());
    }

    @Test
    public void ruleShowsTheGroupsShiftsAndRestDays() throws Exception {
        pinLocalHour(10);
        // Rest days become type 1 and the cycle gets a second entry named "2天". The rule screen
        // then lists two cycle days and the weekly rest days.
        group().dayOffType = 1;
        group().cycle.add(2);
        group().cycleName = "2天";
        openStatistics();
        // today is selected: its plan (a rest day too) names the group
        waitClock(() -> text(stats, R.id.tv_rule).equals("行政班") || text(stats, R.id.tv_rule).equals("休息"));
        // layout1 holds the rule name; tapping it opens RuleActivity for the group.
        click(stats, R.id.layout1);
        Activity rule = next(activity);
        assertTrue(rule instanceof RuleActivity);
        View view = rule.getWindow().getDecorView();
        waitText(view, "2天一循环");
        assertEquals("行政班", text(view, R.id.tv_department));
        assertEquals("2024-01-01", text(view, R.id.tv_sc_date));
        assertEquals("每周固定休息日：", text(view, R.id.tv_rest_label));
        assertEquals("周六、周日", text(view, R.id.tv_rest));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_sc_calendar_rule).getVisibility());
        assertEquals("第1天   白班（09:00-18:00）\n第2天   两头班（08:30-12:00）-（13:30-17:30）\n",
                text(view, R.id.tv_sc_cycle_info));
    }
}
