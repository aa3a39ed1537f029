/*
 * Tests attendance requests passing between two seed workers in the same group: the caller on
 * PHONE (W001) and the worker on PHONE2 (W002). A 补卡 is raised from the statistics screen, an
 * application has its times picked in a calendar dialog, the 申请 list is checked tab by tab, and
 * approval, refusal, modification and deletion are tested. Most tests seed requests both ways with
 * seedRequests, pin the local hour, and take the path openAttendance → openApplies → openRow →
 * details screen. Each result is checked on the server's records, and plan() recomputes a worker's
 * day to show what an approval did to it.
 */
package com.dalsazo.pmanagement.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.attendance.AttendanceActivity;
import com.dalsazo.pmanagement.activity.main.attendance.apply.ApplyFragment;
import com.dalsazo.pmanagement.activity.main.attendance.create.CreateApplyActivity;
import com.dalsazo.pmanagement.activity.main.attendance.details.ApplyDetailsActivity;
import com.dalsazo.pmanagement.activity.main.attendance.details.RemedyDetailsActivity;
import com.dalsazo.pmanagement.activity.main.attendance.remedy.RemedyActivity;
import com.dalsazo.pmanagement.activity.main.attendance.statistics.StatisticsFragment;
import com.dalsazo.server.Data;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** 补卡 requests, applications (CalendarDialog), the 申请 list and approvals between two workers. */
@Config(qualifiers = "w411dp-h1600dp") // the list's rows all laid out
public class ApplyTest extends AttendanceTests {

    private static View root(Activity activity) {
        // Lookups start from the decor view, so they search the window's whole view tree rather
        // than only the content frame.
        return activity.getWindow().getDecorView();
    }

    /** 李四's pending 请假 for today to 张三, and 张三's pending 补卡 of today's clock-in to 李四. */
    private void seedRequests() {
        // W001's plan for today is computed first, because the remedy must point at that plan's
        // dataNumber.
        Data.Plan plan = plan("W001", LocalDate.now());
        Data.Remedy remedy = new Data.Remedy();
        remedy.dataNumber = 9001;
        remedy.approvalNumber = "BK9001";
        remedy.workerNumber = "W001";
        remedy.workerName = "张三";
        remedy.departmentName = "工程部";
        remedy.createTime = LocalDate.now() + " 08:00:00";
        remedy.checkinPlanNumber = plan.dataNumber;
        // Number 1 is the day's first clock-in, the 09:00 slot, the same value the statistics test
        // sees the app send.
        remedy.number = 1;
        remedy.checkinTime = LocalDate.now() + " 09:00:00";
        remedy.checkBy = "李四";
        remedy.checkByNumber = "W002";
        remedy.exceptionMsg = "未打卡";
        remedy.description = "忘记打卡";
        server.data().remedies.add(remedy);
        Data.Leave leave = new Data.Leave();
        leave.dataNumber = 9002;
        leave.approvalNumber = "SQ9002";
        leave.workerNumber = "W002";
        leave.workerName = "李四";
        leave.departmentName = "秩序部";
        leave.createTime = LocalDate.now() + " 08:30:00";
        // Type 3 shows as 请假. The list test below shows type 1 as 出差 and type 2 as 加班.
        leave.type = 3;
        leave.startTime = LocalDate.now() + " 09:00:00";
        leave.endTime = LocalDate.now() + " 18:00:00";
        // 9.0 hours is the span from 09:00 to 18:00.
        leave.leaveHour = 9.0;
        leave.remark = "看病";
        leave.checkBy = "张三";
        leave.checkByNumber = "W001";
        server.data().leaves.add(leave);
    }

    private View openApplies(AttendanceActivity activity) {
        click(activity, R.id.tv_apply);
        // Lookups go through the fragment's own view because each tab of the attendance screen
        // reuses the same ids.
        return fragment(activity, ApplyFragment.class).getView();
    }

    /** The row of an approval number in the list: clicks its 查看详情 button. */
    private static void openRow(View list, String title) {
        // The climb starts from the title's parent and stops at the first ancestor that contains a
        // handle button. If none is found it stops at the top, and the click then fails its
        // not-null check.
        View row = (View) waitText(list, title).getParent();
        while (row.findViewById(R.id.handle) == null && row.getParent() instanceof View) row = (View) row.getParent();
        click(row, R.id.handle);
    }

    /** 考勤 → 申请 → 新建: the application form of 张三 (PHONE). */
    private CreateApplyActivity createApplication() throws Exception {
        AttendanceActivity activity = openAttendance(PHONE);
        click(openApplies(activity), R.id.btn_create);
        return next(activity);
    }

    /** Opens the dialog's time panel, picks one of its two times and confirms. */
    private static void pickTime(View dialog, int timeId) {
        click(dialog, R.id.tv_time);
        click(dialog, timeId);
        click(dialog, R.id.tv_ok);
    }

    /** Picks a day of this month's grid on the dialog and waits for its plan: its time shows again. */
    private static void pickDay(Dialog dialog, LocalDate day, String time) {
        ((TextView) dialog.findViewById(R.id.tv_time)).setText("");
        // tv_time is cleared before the day is clicked, so that waitText cannot match the previous
        // day's time before the new plan has loaded.
        clickDay((CalendarView) dialog.findViewById(R.id.calendarView), LocalDate.now(), day);
        waitText(dialog.getWindow().getDecorView(), time);
    }

    @Test
    public void remedyFromStatisticsReachesTheApprover() throws Exception {
        // At 20:00 local time, the 09:00 clock-in has passed without a punch, so the statistics
        // offer a remedy for it.
        pinLocalHour(20);
        plan("W001", LocalDate.now());
        AttendanceActivity activity = openAttendance(PHONE);
        click(activity, R.id.tv_statistics);
        View stats = fragment(activity, StatisticsFragment.class).getView();
        waitClock(() -> stats.findViewById(R.id.tv_start1_remedy_on).isShown());
        click(stats, R.id.tv_start1_remedy_on);
        RemedyActivity remedy = next(activity);

        // Validation runs in a fixed order: the approver first, then the description.
        click(remedy, R.id.btn_sumbit);
        assertEquals("请选择审批领导", ShadowToast.getTextOfLatestToast());
        pickApprover(remedy, "李四");
        assertEquals("李四", text(root(remedy), R.id.tv_leader));
        click(remedy, R.id.btn_sumbit);
        assertEquals("请填写补卡说明", ShadowToast.getTextOfLatestToast());
        type(remedy, R.id.ed_description, "忘记打卡");
        click(remedy, R.id.btn_sumbit);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // remedies starts empty here, so index 0 is the one just submitted.
        Data.Remedy sent = server.data().remedies.get(0);
        assertEquals("W002", sent.checkByNumber);
        assertEquals(1, sent.number);
        // The remedied time is taken from the plan's first clock-in, with seconds added.
        assertEquals(LocalDate.now() + " 09:00:00", sent.checkinTime);
        assertEquals(LocalDate.now().toString(), sent.day);
        assertEquals("未打卡", sent.exceptionMsg);

        // 李四 finds it awaiting approval
        View list = openApplies(openAttendance(PHONE2));
        ((TabLayout) list.findViewById(R.id.tab)).getTabAt(1).select();
        waitText(list, "补卡审批单：" + sent.approvalNumber);
    }

    @Test
    public void applicationPicksItsTimesOnTheCalendar() throws Exception {
        pinLocalHour(10);
        CreateApplyActivity create = createApplication();
        click(create, R.id.btn_sumbit);
        assertEquals("请选择考勤类型", ShadowToast.getTextOfLatestToast());

        click(create, R.id.layout_1);
        // Item 2 of the type list is 请假, which is saved as type 3.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_type)).performItemClick(2);
        assertEquals("请假", text(root(create), R.id.tv_type));
        click(create, R.id.btn_sumbit);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        click(create, R.id.layout_start_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens preloaded with today's plan, so 09:00 is already selected and
        // confirming picks it as the start.
        waitText(dialog.getWindow().getDecorView(), "09:00");
        click(dialog.getWindow().getDecorView(), R.id.tv_ok);
        click(create, R.id.layout_end_time);
        // The end picker reuses the same Dialog instance, so the variable from the start pick
        // still refers to it.
        waitText(dialog.getWindow().getDecorView(), "18:00");
        click(dialog.getWindow().getDecorView(), R.id.tv_ok);
        assertEquals(LocalDate.now() + " 09:00", text(root(create), R.id.tv_start_time));
        assertEquals(LocalDate.now() + " 18:00", text(root(create), R.id.tv_end_time));
        // 9.0 is the span from 09:00 to 18:00 on the same day.
        assertEquals("9.0", text(root(create), R.id.tv_duration_time));

        // the end on tomorrow: the hours of both plans
        click(create, R.id.layout_end_time);
        // With the end moved to tomorrow's 18:00, the duration becomes 18.0: nine hours from each
        // day's plan, not the 33 wall-clock hours in between.
        pickDay(dialog, LocalDate.now().plusDays(1), "18:00");
        click(dialog.getWindow().getDecorView(), R.id.tv_ok);
        waitFor(() -> "18.0".equals(text(root(create), R.id.tv_duration_time)));

        type(create, R.id.ed_description, "外地维修");
        pickApprover(create, "李四");
        click(create, R.id.btn_sumbit);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.Leave leave = server.data().leaves.get(0);
        assertEquals(3, leave.type);
        // Times are saved with seconds appended to the picked minutes.
        assertEquals(LocalDate.now() + " 09:00:00", leave.startTime);
        assertEquals(LocalDate.now().plusDays(1) + " 18:00:00", leave.endTime);
        assertEquals(18.0, leave.leaveHour, 0);
        assertEquals("W002", leave.checkByNumber);
    }

    @Test
    public void calendarDialogRollsANightShiftsEndIntoNextMonth() throws Exception {
        pinLocalHour(10);
        Data.Shift shift = group().checkinSchedulingList.get(0);
        // A shift from 22:00 to 06:00 ends after midnight, so its end belongs to the next calendar
        // day.
        shift.startTime1 = "22:00";
        shift.endTime1 = "06:00";
        CreateApplyActivity create = createApplication();
        click(create, R.id.layout_end_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LocalDate last = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        pickDay(dialog, last, "06:00");
        click(dialog.getWindow().getDecorView(), R.id.tv_ok);
        // Picking the month's last day moves the end onto the first day of the next month.
        assertEquals(last.plusDays(1) + " 06:00", text(root(create), R.id.tv_end_time));

        // before the group's first scheduling day there is no plan
        group().fristTimeSeheduling = "2099-01-01";
        // A first scheduling day far in the future puts today before it, and clearing the plans
        // forces the server to build them afresh, so today now has no plan.
        server.data().plans.clear();
        click(create, R.id.layout_start_time);
        clickDay((CalendarView) dialog.findViewById(R.id.calendarView), LocalDate.now(), LocalDate.now());
        waitFor(() -> "没有排班".equals(ShadowToast.getTextOfLatestToast()));
        click(dialog.getWindow().getDecorView(), R.id.tv_ok);
        // Confirming with no time picked is refused with 请选择时间.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarDialogDatesEachTimeOfATwoPairShiftByItself() throws Exception {
        pinLocalHour(10);
        Data.Shift shift = group().checkinSchedulingList.get(0);
        // count 4 means two start/end pairs per day. Here the second pair, 01:00 to 05:00, falls
        // after midnight.
        shift.count = 4;
        shift.startTime1 = "20:00";
        shift.endTime1 = "23:00";
        shift.startTime2 = "01:00";
        shift.endTime2 = "05:00";
        CreateApplyActivity create = createApplication();
        click(create, R.id.layout_start_time);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitText(dialog, "01:00");
        // time2 (01:00) comes after 23:00 has passed, so it is dated the next day.
        pickTime(dialog, R.id.time2);
        assertEquals(LocalDate.now().plusDays(1) + " 01:00", text(root(create), R.id.tv_start_time));

        click(create, R.id.layout_start_time); // the earlier pick's next day is not kept
        pickTime(dialog, R.id.time1);
        // Picking time1 dates it today again, proving the dialog recomputes the date for each time
        // rather than keeping the earlier shift to the next day.
        assertEquals(LocalDate.now() + " 20:00", text(root(create), R.id.tv_start_time));
        click(create, R.id.layout_end_time);
        pickTime(dialog, R.id.time1);
        assertEquals(LocalDate.now() + " 23:00", text(root(create), R.id.tv_end_time));
    }

    @Test
    public void listTabsFollowTheCallersPart() throws Exception {
        pinLocalHour(10);
        seedRequests();
        Data.Leave done = new Data.Leave();
        done.dataNumber = 9003;
        done.approvalNumber = "SQ9003";
        done.workerNumber = "W001";
        done.workerName = "张三";
        done.createTime = LocalDate.now() + " 07:00:00";
        done.type = 1;
        done.leaveHour = 4.5;
        done.checkByNumber = "W002";
        done.state = 1;
        // SQ9003 is the caller's own leave, already decided (state 1, agreed), so it belongs in
        // the finished tab.
        done.isAgree = 1;
        server.data().leaves.add(done);
        Data.Leave others = new Data.Leave();
        others.dataNumber = 9004;
        others.approvalNumber = "SQ9004";
        others.workerNumber = "W003";
        // SQ9004 runs from W003 to W002, so neither party is the caller.
        others.checkByNumber = "W002";
        others.createTime = "2024-01-01 00:00:00";
        others.type = 2;
        server.data().leaves.add(others);

        View list = openApplies(openAttendance(PHONE));
        waitText(list, "补卡审批单：BK9001");
        waitText(list, "请假审批单：SQ9002");
        waitText(list, "出差审批单：SQ9003");
        assertEquals(null, find(list, "加班审批单：SQ9004")); // neither 张三's nor for 张三
        TabLayout tabs = list.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        // Switching tabs reloads the list, so the test waits for the earlier rows to disappear
        // before checking the new ones.
        waitClock(() -> find(list, "补卡审批单：BK9001") == null);
        waitText(list, "请假审批单：SQ9002");
        waitText(list, "待审核");
        // Tab 2 holds the caller's own pending requests, so the caller's 补卡 shows here but the
        // leave they must approve does not.
        tabs.getTabAt(2).select();
        waitText(list, "补卡审批单：BK9001");
        assertEquals(null, find(list, "请假审批单：SQ9002"));
        // Tab 3 lists decided requests, each showing its hours (4.5 here).
        tabs.getTabAt(3).select();
        waitText(list, "出差审批单：SQ9003");
        waitText(list, "4.5 小时");
        assertEquals(null, find(list, "补卡审批单：BK9001"));
    }

    @Test
    public void approverAgreesToALeaveAndItMarksTheDay() throws Exception {
        pinLocalHour(10);
        seedRequests();
        AttendanceActivity activity = openAttendance(PHONE);
        View list = openApplies(activity);
        // On PHONE, W001 is the approver of SQ9002, so the pass button shows and the delete layout
        // stays hidden.
        openRow(list, "请假审批单：SQ9002");
        ApplyDetailsActivity details = next(activity);
        waitText(root(details), "看病");
        assertEquals("李四", text(root(details), R.id.tv_person));
        assertEquals("请假", text(root(details), R.id.tv_type));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_pass).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.layout_delete).getVisibility());
        click(details, R.id.btn_pass);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(1), server.data().leaves.get(0).isAgree);
        // plan() rebuilds W002's day from the updated server data. Both of its slots read 8 after
        // the leave is agreed.
        Data.Plan plan = plan("W002", LocalDate.now());
        assertEquals(8, plan.state1); // 请假
        assertEquals(8, plan.state2);
    }

    @Test
    public void leaveRefusedWithAReasonShowsItToTheApplicant() throws Exception {
        pinLocalHour(10);
        seedRequests();
        AttendanceActivity activity = openAttendance(PHONE);
        openRow(openApplies(activity), "请假审批单：SQ9002");
        ApplyDetailsActivity details = next(activity);
        waitText(root(details), "看病");
        click(details, R.id.btn_refuse);
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) remarks.findViewById(R.id.ed_remarks)).setText("人手不足");
        click(remarks.getWindow().getDecorView(), R.id.tv_sure);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.Leave refused = server.data().leaves.get(0);
        assertEquals(Integer.valueOf(0), refused.isAgree);
        assertEquals("人手不足", refused.reason);

        // Back on PHONE2, the applicant sees the refusal reason, and the bottom action bar is
        // hidden because the request has been decided.
        activity = openAttendance(PHONE2);
        openRow(openApplies(activity), "请假审批单：SQ9002");
        ApplyDetailsActivity mine = next(activity);
        waitText(root(mine), "人手不足");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_refuse).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void remedyRefusedWithAReasonThenAgreedOneShowsAsRemedy() throws Exception {
        pinLocalHour(10);
        seedRequests();
        AttendanceActivity activity = openAttendance(PHONE2);
        openRow(openApplies(activity), "补卡审批单：BK9001");
        RemedyDetailsActivity details = next(activity);
        waitText(root(details), "忘记打卡");
        assertEquals("未打卡", text(root(details), R.id.tv_status));
        click(details, R.id.btn_refuse);
        Dialog remarks = ShadowDialog.getLatestDialog();
        click(remarks.getWindow().getDecorView(), R.id.tv_sure);
        // An empty reason is not accepted, so the dialog stays open until text is entered.
        assertTrue(remarks.isShowing()); // a reason is needed
        ((android.widget.EditText) remarks.findViewById(R.id.ed_remarks)).setText("时间不符");
        click(remarks.getWindow().getDecorView(), R.id.tv_sure);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.Remedy refused = server.data().remedies.get(0);
        assertEquals(Integer.valueOf(0), refused.isAgree);
        assertEquals("时间不符", refused.reason);
        // A refused remedy leaves the clock-in slot's state at 0.
        assertEquals(0, plan("W001", LocalDate.now()).state1);

        refused.state = 0; // asked again
        // Putting the record back to state 0 with no decision makes it pending again, so the same
        // approver can pass it.
        refused.isAgree = null;
        activity = openAttendance(PHONE2);
        openRow(openApplies(activity), "补卡审批单：BK9001");
        RemedyDetailsActivity again = next(activity);
        waitText(root(again), "忘记打卡");
        // The toast is reset first, because the earlier 操作成功 would otherwise satisfy the wait
        // before the pass completes.
        ShadowToast.reset();
        click(again, R.id.btn_pass);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Passing the remedy sets W001's first slot to 5.
        assertEquals(5, plan("W001", LocalDate.now()).state1);

        // 张三's statistics show 补卡 on today's clock-in
        AttendanceActivity mine = openAttendance(PHONE);
        click(mine, R.id.tv_statistics);
        View stats = fragment(mine, StatisticsFragment.class).getView();
        waitText(stats, "补卡");
        // The statistics show the remedied slot's planned time in brackets.
        assertEquals("（09:00:00）", text(stats, R.id.tv_start1_status_time));
    }

    @Test
    public void applicantModifiesThenDeletesAnOwnApplication() throws Exception {
        pinLocalHour(10);
        seedRequests();
        AttendanceActivity activity = openAttendance(PHONE2);
        View list = openApplies(activity);
        openRow(list, "请假审批单：SQ9002");
        ApplyDetailsActivity details = next(activity);
        waitText(root(details), "看病");
        // PHONE2 is the applicant here, so the approve button is hidden and modification is
        // offered instead.
        assertEquals(View.GONE, details.findViewById(R.id.btn_pass).getVisibility());
        click(details, R.id.layout_modify);
        CreateApplyActivity edit = next(details);
        // The edit form is prefilled with the stored start time, with its seconds dropped.
        assertEquals(LocalDate.now() + " 09:00", text(root(edit), R.id.tv_start_time));
        type(edit, R.id.ed_description, "复诊");
        click(edit, R.id.btn_sumbit);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.Leave leave = server.data().leaves.get(0);
        assertEquals("复诊", leave.remark);
        assertEquals(LocalDate.now() + " 09:00:00", leave.startTime);
        assertEquals(LocalDate.now() + " 18:00:00", leave.endTime);
        // The edit updates SQ9002 in place: its times are kept and only the remark changes, so no
        // second leave is added.
        assertEquals(1, server.data().leaves.size());

        activity = openAttendance(PHONE2);
        openRow(openApplies(activity), "请假审批单：SQ9002");
        ApplyDetailsActivity again = next(activity);
        waitText(root(again), "复诊");
        // The toast is cleared so that 操作成功 from the earlier submit cannot satisfy the wait for
        // the delete.
        ShadowToast.reset();
        click(again, R.id.layout_delete);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data().leaves.isEmpty());
    }
}
