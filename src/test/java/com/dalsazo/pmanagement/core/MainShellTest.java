/*
 * Drives MainActivity against the test server's data. Each test signs a worker in through main(),
 * then reads the tabs, the workbench tiles, the punch card and the 我的 rows, and checks which
 * screen or system intent each tap asks for. Most checks read the intent with started(), so the
 * target screen is asked for but never built. Only the notices page, the one-pixel screen and the
 * job service are actually run. Data changes are made before main() so the first load sees them.
 * The badge test is the exception: it changes data afterwards and forces a reload through
 * onRestart.
 */
package com.dalsazo.pmanagement.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.WebViewActivity;
import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.main.MainFragment;
import com.dalsazo.pmanagement.activity.main.attendance.AttendanceActivity;
import com.dalsazo.pmanagement.activity.main.check.work.CheckWorkActivity;
import com.dalsazo.pmanagement.activity.main.notify.NotificationActivity;
import com.dalsazo.pmanagement.activity.main.patrol.details.PatrolDetailsActivity;
import com.dalsazo.pmanagement.activity.main.personal.abort.AbortActivity;
import com.dalsazo.pmanagement.activity.main.personal.modify.ModifyActivity;
import com.dalsazo.pmanagement.activity.main.personal.wifi.WifiSettingsActivity;
import com.dalsazo.pmanagement.activity.main.phone.UpdatePhoneActivity;
import com.dalsazo.pmanagement.activity.main.quality.details.QualityDetailsActivity;
import com.dalsazo.pmanagement.activity.main.receive.GoodsReceiveActivity;
import com.dalsazo.pmanagement.activity.main.workoder.details.WorkOrderDetailsActivity;
import com.dalsazo.pmanagement.activity.password.UpdatePwdActivity;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;
import com.dalsazo.pmanagement.live.MyJobService;
import com.dalsazo.pmanagement.live.SinglePixelActivity;
import com.dalsazo.pmanagement.receiver.TimeChangeReceiver;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.server.Data;
import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The main shell's tabs, the workbench, notices and the parts MainActivity starts. */
public class MainShellTest extends CoreSupport {

    /**
     * Phone of the second seed worker, used wherever missing super-manager rights or switched-off
     * functions matter. PHONE is the super manager.
     */
    private static final String LISI = "13800000002"; // 李四: no super manager, some functions off

    /**
     * The tab is clicked first because the mission list view belongs to that tab.
     */
    private static RecyclerView missions(MainActivity main) {
        click(main, R.id.tv_mission);
        return main.findViewById(R.id.recycle_mission);
    }

    /** Taps the row's button and returns the screen it asked for. */
    private static Intent openMission(MainActivity main, RecyclerView list, int position) {
        // Only the row's handle button opens details, so the tap targets it rather than the row.
        // started() consumes the intent without launching anything, so the same main can open each
        // row in turn.
        tap(row(list, position).findViewById(R.id.handle));
        return started(main);
    }

    /**
     * The seed data gives four open items, in the order repair, patrol, check, inspection. Each
     * kind asks for its own details screen with the record number as an extra. The number is a
     * string for repairs and an int for the others, and a patrol also carries complete=false.
     */
    @Test
    public void missionsListTheCallersWorkAndOpenTheirDetails() throws Exception {
        MainActivity main = main(PHONE);
        RecyclerView list = missions(main);
        // 张三: repair R001 (R003 is done), patrol 2 (3 is done), check 1, inspection 1
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("4", text(main, R.id.tv_mission_count));
        assertEquals("1栋1单元101厨房水管漏水", text(row(list, 0), R.id.tv_mission_title));

        Intent repair = openMission(main, list, 0);
        assertEquals(WorkOrderDetailsActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("R001", repair.getStringExtra("number"));
        Intent patrol = openMission(main, list, 1);
        assertEquals(PatrolDetailsActivity.class.getName(), patrol.getComponent().getClassName());
        assertEquals(2, patrol.getIntExtra("number", -1));
        assertFalse(patrol.getBooleanExtra("complete", true));
        Intent check = openMission(main, list, 2);
        assertEquals(CheckWorkActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(1, check.getIntExtra("number", -1));
        Intent inspection = openMission(main, list, 3);
        assertEquals(QualityDetailsActivity.class.getName(), inspection.getComponent().getClassName());
        assertEquals(1, inspection.getIntExtra("number", -1));
    }

    /**
     * A hundred extra repairs push the open count past 99, which the badge shows as 99+. Clearing
     * every record list then leaves nothing, so the badge goes GONE and the empty view replaces
     * the list.
     */
    @Test
    public void badgeIsCappedAndHiddenWhenNothingIsLeft() throws Exception {
        Data data = server.data();
        for (int i = 0; i < 100; i++) {
            Data.Repair repair = new Data.Repair();
            repair.dataNumber = "X" + i;
            repair.description = "报修" + i;
            repair.createTime = "2024-05-08 08:00:00";
            repair.houseNumber = 1;
            // W001 is the worker behind PHONE, as the attendance test also relies on. Without it
            // these repairs would not count as the caller's work.
            repair.workerNumber = "W001";
            data.repairs.add(repair);
        }
        MainActivity main = main(PHONE);
        // The badge text is set only after the list answers, so waiting for it to show avoids
        // reading the text too early.
        waitFor(() -> main.findViewById(R.id.tv_mission_count).isShown());
        assertEquals("99+", text(main, R.id.tv_mission_count));

        // All four lists are cleared, because any one left non-empty would keep an item and the
        // badge.
        data.repairs.clear();
        data.patrolRecords.clear();
        data.checkRecords.clear();
        data.inspections.clear();
        RecyclerView list = missions(main);
        // onRestart is not public, so reflection calls it directly instead of starting and closing
        // a second activity.
        java.lang.reflect.Method restart = MainActivity.class.getDeclaredMethod("onRestart");
        restart.setAccessible(true);
        restart.invoke(main); // back from a details screen: the list is asked for again
        waitFor(() -> main.findViewById(R.id.tv_mission_count).getVisibility() == View.GONE);
        assertTrue(main.findViewById(R.id.layout_nodata).isShown());
        assertFalse(list.isShown());
    }

    /**
     * Walks the contacts tree: the root breadcrumb and its three groups, then a group's workers
     * and dialing one of them. It then goes back to the root and runs a name search, whose results
     * use a separate list from the tree.
     */
    @Test
    public void contactsTreeBreadcrumbSearchAndDial() throws Exception {
        MainActivity main = main(PHONE);
        click(main, R.id.tv_contacts);
        RecyclerView crumbs = main.findViewById(R.id.rv_parts);
        RecyclerView groups = main.findViewById(R.id.rv_group);
        assertEquals("物业管理公司", text(row(crumbs, 0), R.id.tv_name));
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("秩序部", text(row(groups, 1), R.id.tv_group_name));

        tap(row(groups, 1)); // 秩序部 → its workers
        // Views are looked up again after the tap because opening a group pushes a fragment;
        // tapping the root crumb later empties that back stack.
        RecyclerView people = main.findViewById(R.id.rv_person);
        RecyclerView parts = main.findViewById(R.id.rv_parts);
        View crumb = row(parts, 1);
        assertEquals("秩序部", text(crumb, R.id.tv_name));
        assertTrue(crumb.getRight() <= parts.getWidth()); // side by side, each as wide as its text
        assertEquals("李四", text(row(people, 0), R.id.tv_contacts_name));
        tap(row(people, 0));
        Intent call = started(main);
        // ACTION_CALL asks to dial at once rather than open the dialer, with the worker's phone as
        // a tel: URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + LISI, call.getDataString());

        tap(row(main.findViewById(R.id.rv_parts), 0).findViewById(R.id.tv_name)); // back to the top
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_group)).getAdapter().getItemCount());

        // The search answers asynchronously, so the wait needs both the results list shown and
        // exactly one match.
        type(main, R.id.et_contacts, "王");
        RecyclerView found = main.findViewById(R.id.rv_contacts);
        waitFor(() -> found.isShown() && found.getAdapter().getItemCount() == 1);
        assertEquals("王五", text(row(found, 0), R.id.tv_contacts_name));
        main.onBackPressed(); // the first back only empties the search
        assertFalse(main.isFinishing());
        assertEquals("", text(main, R.id.et_contacts));
        assertFalse(found.isShown());
    }

    /**
     * Reads the header's name, section and company, then taps each row. started() consumes each
     * intent, so every assertion sees only the request from its own row. The notifications row
     * asks for the system's app notification settings for this package instead of an app screen.
     */
    @Test
    public void meTabShowsTheUserAndOpensItsRows() throws Exception {
        MainActivity main = main(PHONE);
        click(main, R.id.tv_me);
        assertEquals("张三", text(main, R.id.tv_mine_name));
        assertEquals("工程部", text(main, R.id.tv_mine_section));
        assertEquals("示范物业服务有限公司", text(main, R.id.tv_mine_company));
        // rows and screens are parallel arrays matched by index; they must stay the same length
        // and order.
        int[] rows = {R.id.layout_modify_data, R.id.layout_modify_password, R.id.layout_phone, R.id.layout_about, R.id.layout_wifi};
        Class<?>[] screens = {ModifyActivity.class, UpdatePwdActivity.class, UpdatePhoneActivity.class, AbortActivity.class, WifiSettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }
        click(main, R.id.layout_notification);
        Intent settings = started(main);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /**
     * For LISI the Wi-Fi row is GONE, not merely disabled.
     */
    @Test
    public void wifiRowOnlyForSuperManager() throws Exception {
        MainActivity main = main(LISI);
        click(main, R.id.tv_me);
        assertEquals(View.GONE, main.findViewById(R.id.layout_wifi).getVisibility());
    }

    /**
     * Stores IM login info and re-runs the application's onCreate so the IM client starts out
     * signed in. After the logout dialog is confirmed, main must finish and ask for the login
     * screen. The current user, the IM login and the stored IM info must all be cleared.
     */
    @Test
    public void logoutAsksThenReturnsToLogin() throws Exception {
        AppSettings.setNimInfo(JsonUtils.toJson(new LoginInfo("200113800000001", "nim-token")));
        RuntimeEnvironment.getApplication().onCreate(); // signed in to IM by an earlier login
        MainActivity main = main(PHONE);
        click(main, R.id.tv_me);
        click(main, R.id.btn_exit);
        // The latest dialog is read through its decor view because tv_content lives in the
        // dialog's own layout, not in main.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你确认要退出登录吗？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        tap(dialog.findViewById(R.id.tv_sure));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(AppSettings.getCurrentUser());
        assertNull(NimCloud.get().getLoginInfo());
        assertNull(AppSettings.getNimInfo());
    }

    /** The workbench's tiles in order. */
    private static String[] tiles(MainActivity main) {
        // Each cell's label is read through row(), so the count always equals the adapter's. That
        // count depends on which functions the worker has.
        RecyclerView grid = main.findViewById(R.id.rv_main);
        String[] labels = new String[grid.getAdapter().getItemCount()];
        for (int i = 0; i < labels.length; i++) labels[i] = text(row(grid, i), R.id.grid_tv);
        return labels;
    }

    /**
     * Finds a tile by its shown label rather than its position, since which tiles appear varies
     * per worker. It taps the cell's root view and stops at the first match. If no label matches,
     * it throws an AssertionError naming the missing string.
     */
    private static void tapTile(MainActivity main, int labelRes) {
        String[] labels = tiles(main);
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(main.getString(labelRes))) {
                tap(row(main.findViewById(R.id.rv_main), i).findViewById(R.id.rootview));
                return;
            }
        }
        throw new AssertionError("no tile " + main.getString(labelRes));
    }

    /**
     * LISI gets 15 of the 17 tiles. The purchase tile is still shown, but its function value makes
     * it open the not-available dialog and start nothing, while goods collect opens its screen.
     * The building, room and household figures come from the community data.
     */
    @Test
    public void workbenchTilesFollowTheWorkersFunctions() throws Exception {
        MainActivity main = main(LISI);
        String[] labels = tiles(main);
        assertEquals(15, labels.length); // 出入库 and 自主派工 are not allowed
        for (String label : labels) {
            assertFalse(label.equals(main.getString(R.string.menu_inout_warehouselabel)));
            assertFalse(label.equals(main.getString(R.string.menu_myself_dispatch_label)));
        }
        assertEquals("1", text(main, R.id.tv_building));
        assertEquals("2", text(main, R.id.tv_room));
        assertEquals("5", text(main, R.id.tv_household));

        tapTile(main, R.string.menu_goods_purchase_label); // goodsFunc 0
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("此功能暂未开通!"));
        // A null next intent proves the dialog took the place of navigation.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.dismiss();

        tapTile(main, R.string.menu_goods_collect_label);
        assertEquals(GoodsReceiveActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /**
     * The super manager also gets the two tiles LISI lacks: 15 + 2 = 17.
     */
    @Test
    public void superManagerSeesAllTiles() throws Exception {
        assertEquals(17, tiles(main(PHONE)).length);
    }

    /**
     * Formats today's date on the device clock, shifted by offset days, using the app's
     * DATE_FORMAT. day(1) is tomorrow and day(-1) is yesterday.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new java.text.SimpleDateFormat(DateUtils.DATE_FORMAT).format(calendar.getTime());
    }

    /**
     * Builds a two-punch plan from JSON with the app's own Gson, fixed at 09:00 to 18:00. Tests
     * then vary only the day, the two punch states and the holiday flag.
     */
    private static CheckinPlanBean plan(String day, int state1, int state2, int holiday) {
        return JsonUtils.getGson().fromJson("{\"day\":\"" + day + "\",\"count\":2,\"startTime1\":\"09:00\",\"endTime1\":\"18:00\","
                + "\"state1\":" + state1 + ",\"state2\":" + state2 + ",\"isHoliday\":" + holiday + "}", CheckinPlanBean.class);
    }

    /**
     * Feeds plans straight to the workbench: none, a holiday, tomorrow's unpunched plan, and
     * finally yesterday's plan past its end. After the end-punch state is changed on the same
     * object, one minute tick turns the card into the done message. So the card is redrawn from
     * the plan object the fragment holds, not refetched.
     */
    @Test
    public void punchCardSummaryFollowsThePlanAndTheClock() throws Exception {
        MainActivity main = main(PHONE);
        // Fragment 0 is the workbench. setCheckinPlan skips the server so the card can be driven
        // directly.
        MainFragment workbench = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        workbench.setCheckinPlan(null);
        assertEquals("无打卡任务", text(main, R.id.tv_none));
        assertTrue(main.findViewById(R.id.tv_none).isShown()); // where the card was
        workbench.setCheckinPlan(plan(day(1), 0, 0, 1));
        assertEquals("今天休息", text(main, R.id.tv_none));

        workbench.setCheckinPlan(plan(day(1), 0, 0, 0)); // tomorrow's plan: its start punch is next
        assertTrue(main.findViewById(R.id.layout_common).isShown());
        assertEquals("上班打卡", text(main, R.id.tv_work_status));
        assertEquals("09:00", text(main, R.id.tv_work_time));
        assertEquals(day(1), text(main, R.id.tv_work_date));
        click(main, R.id.layout_common);
        assertEquals(AttendanceActivity.class.getName(), started(main).getComponent().getClassName());

        CheckinPlanBean yesterday = plan(day(-1), 1, 0, 0);
        workbench.setCheckinPlan(yesterday); // past the end, end punch not made
        assertEquals("下班打卡", text(main, R.id.tv_work_status));
        assertEquals("18:00", text(main, R.id.tv_work_time));
        yesterday.setState2(4); // punched meanwhile: the next minute tick redraws the card
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling the main looper delivers the tick broadcast before the card is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今天打卡任务已完成", text(main, R.id.tv_none));
        assertTrue(main.findViewById(R.id.tv_none).isShown());
    }

    /**
     * Times are built relative to now. Example: at 10:00 the first plan runs 06:00–07:00 and
     * 08:00–11:00, and the second plan starts at 22:00. The card must keep the first plan and show
     * its second period's end, 11:00, as the next punch.
     */
    @Test
    public void punchCardKeepsTheFirstOfTwoPlansInItsSecondPeriod() throws Exception {
        MainActivity main = main(PHONE);
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        LocalDateTime start1 = now.minusHours(4), next = now.plusHours(12);
        String first = "{\"day\":\"" + start1.toLocalDate() + "\",\"count\":4,\"startTime1\":\"" + start1.format(hm)
                + "\",\"endTime1\":\"" + now.minusHours(3).format(hm) + "\",\"startTime2\":\"" + now.minusHours(2).format(hm)
                + "\",\"endTime2\":\"" + now.plusHours(1).format(hm) + "\"}";
        String second = "{\"day\":\"" + next.toLocalDate() + "\",\"count\":2,\"startTime1\":\"" + next.format(hm)
                + "\",\"endTime1\":\"" + next.plusHours(8).format(hm) + "\"}";
        // Passing both plans through onCheckinPlansLoaded tests the choice between plans, which
        // setCheckinPlan alone would skip.
        main.onCheckinPlansLoaded(Arrays.asList(JsonUtils.getGson().fromJson(first, CheckinPlanBean.class),
                JsonUtils.getGson().fromJson(second, CheckinPlanBean.class)));
        assertTrue(main.findViewById(R.id.layout_common).isShown());
        assertEquals("下班打卡", text(main, R.id.tv_work_status));
        assertEquals(now.plusHours(1).format(hm), text(main, R.id.tv_work_time));
    }

    @Test
    public void mainIsMadeAnewFromItsSavedState() throws Exception {
        // recreate() rebuilds main from its saved state, and the new instance must still switch
        // tabs and mark the clicked one selected.
        MainActivity main = recreate(main(PHONE));
        click(main, R.id.tv_me);
        assertTrue(main.findViewById(R.id.tv_me).isSelected());
    }

    /**
     * LISI has attendance on, so the card opens the attendance screen. Turning attendanceFunc off
     * for W001 before main() makes the same tap show the not-available dialog and start nothing.
     */
    @Test
    public void punchCardIsGatedByTheAttendanceFunction() throws Exception {
        MainActivity lisi = main(LISI); // purchase off, attendance on
        ((MainFragment) lisi.getSupportFragmentManager().getFragments().get(0)).setCheckinPlan(plan(day(1), 0, 0, 0));
        click(lisi, R.id.layout_common);
        assertEquals(AttendanceActivity.class.getName(), started(lisi).getComponent().getClassName());

        server.data().worker("W001").functionExtendInfo.attendanceFunc = 0; // purchase on
        MainActivity main = main(PHONE);
        ((MainFragment) main.getSupportFragmentManager().getFragments().get(0)).setCheckinPlan(plan(day(1), 0, 0, 0));
        click(main, R.id.layout_common);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content).contains("此功能暂未开通!"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Only type-2 notices are listed, pinned first. Typing narrows the list to one, and its row
     * opens a WebViewActivity. That page's URL is then fetched over HTTP to confirm it serves the
     * notice's title, body and read count.
     */
    @Test
    public void noticesListFilterAndOpenTheirPage() throws Exception {
        MainActivity main = main(PHONE);
        tapTile(main, R.string.menu_notify_label);
        NotificationActivity notices = next(main);
        RecyclerView list = notices.findViewById(R.id.rv_notify);
        waitFor(() -> list.getAdapter().getItemCount() == 2); // noticeType 2 only
        assertEquals("消防演练安排", text(row(list, 0), R.id.tv_property_title)); // pinned first
        assertEquals("阅读量12", text(row(list, 0), R.id.tv_read_count));

        type(notices, R.id.et_notify, "停水");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0).findViewById(R.id.ll_root));
        WebViewActivity page = next(notices);
        assertEquals(notices.getString(R.string.text_details), text(page, R.id.tv_title_name));
        // The shadow WebView only records the URL it was given, so the page body has to be fetched
        // separately here.
        String url = shadowOf((WebView) page.findViewById(R.id.wv_contain)).getLastLoadedUrl();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String html = response.body().string();
            assertTrue(html, html.contains("停水通知") && html.contains("1栋停水") && html.contains("阅读量6"));
        }
    }

    /**
     * With the notices list emptied on the server, the empty view must appear once the load
     * answers.
     */
    @Test
    public void noNoticesShowsTheEmptyView() throws Exception {
        server.data().notices.clear();
        MainActivity main = main(PHONE);
        tapTile(main, R.string.menu_notify_label);
        NotificationActivity notices = next(main);
        waitFor(() -> notices.findViewById(R.id.layout_nodata).isShown());
    }

    /**
     * Builds MainActivity with a controller rather than the splash, so it can be paused, stopped
     * and destroyed in order. The finally block tears it down even if keepAlive fails. Once it is
     * destroyed, TimeChangeReceiver must be unregistered.
     */
    @Test
    public void backgroundPartsFollowTheScreen() throws Exception {
        storeSession(PHONE, PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            keepAlive(controller.get());
        } finally {
            controller.pause().stop().destroy();
        }
        assertFalse(registered(TimeChangeReceiver.class));
    }

    /**
     * Checks that main started MyJobService and that one start of the service leaves exactly one
     * pending job. Screen off must ask for SinglePixelActivity with a window one pixel wide, and
     * screen on must finish it. TimeChangeReceiver must be registered while main lives.
     */
    private static void keepAlive(MainActivity main) {
        boolean started = false;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            // |= keeps the flag true once any started service matches, so other services in the
            // list don't matter.
            started |= MyJobService.class.getName().equals(intent.getComponent().getClassName());
        }
        assertTrue(started);
        // The recorded start intent is not run by Robolectric, so the service is built and started
        // here to see what it schedules.
        MyJobService service = Robolectric.buildService(MyJobService.class).create().startCommand(0, 1).get();
        JobScheduler jobs = (JobScheduler) service.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, jobs.getAllPendingJobs().size());

        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent pixel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SinglePixelActivity.class.getName(), pixel.getComponent().getClassName());
        // The pixel screen is built from the recorded intent so its window size and finishing can
        // be checked.
        SinglePixelActivity onePixel = launch(SinglePixelActivity.class, pixel);
        assertEquals(1, onePixel.getWindow().getAttributes().width);
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onePixel.isFinishing());

        assertTrue(registered(TimeChangeReceiver.class));
    }

    private static boolean registered(Class<?> type) {
        // Scans every receiver registered on the application; isInstance also matches subclasses
        // of the given type.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (type.isInstance(w.broadcastReceiver)) return true;
        }
        return false;
    }
}
