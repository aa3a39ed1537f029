/*
 * keepZone and restoreZone bracket every test, so a zone set by pinLocalHour is undone afterwards.
 * The tests reach the attendance screen only through openAttendance, which runs the app's real
 * start-up with a stored session. click, clickText and waitText idle the main looper after acting,
 * so the effects of each step are visible when the next assertion runs. plan() and group() read
 * and change the same data the server serves, so an expected plan is built exactly as the server
 * builds it.
 */
package com.dalsazo.pmanagement.attendance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.attendance.AttendanceActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.server.AttendanceHandler;
import com.dalsazo.server.Data;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * What the attendance tests share: the app opened from its start as a seed worker up to the 考勤
 * tile, views looked up inside one tab's fragment (the tabs reuse ids), and the local time of day
 * pinned through the default time zone (the plans, the clock's slot and the server follow it).
 */
abstract class AttendanceTests extends AppTestSupport {

    /** 李四 (秩序部), in the same attendance group as 张三 (PHONE). */
    static final String PHONE2 = "13800000002";
    /** The community's attendance Wi-Fi in the seed. */
    static final String BSSID = "02:00:00:00:00:01";

    /**
     * Saved before each test and restored after it, because TimeZone.setDefault changes the time
     * zone for the whole JVM.
     */
    private TimeZone zone;

    @Before
    public void keepZone() throws Exception {
        zone = TimeZone.getDefault();
        // every day a work day unless a test says otherwise
        group().dayOffType = 0;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    Data.AttendanceGroup group() {
        // Tests edit this group in place, and the server reads the same object.
        return server.data().attendanceGroups.get(0);
    }

    /** Sets the default zone so that the local time is within half an hour of hour:00. */
    static void pinLocalHour(int hour) {
        LocalDateTime utc = LocalDateTime.now(ZoneOffset.UTC);
        // This picks a whole-hour offset between -12 and +11. Example: for hour 10 at 03:40 UTC,
        // the minutes are 30 or more, so subtract 1: 10-3-1 = 6, plus 12 is 18, floorMod 24 is 18,
        // minus 12 is +6, giving a local time of 09:40.
        int offset = Math.floorMod(hour - utc.getHour() - (utc.getMinute() >= 30 ? 1 : 0) + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    }

    /** Splash → main with the worker's stored session → the 考勤 tile. */
    AttendanceActivity openAttendance(String phone) throws Exception {
        storeSession(phone, PASSWORD);
        // Clearing the cached lists makes the wait below see them reloaded by this start-up rather
        // than left over from an earlier one.
        AppSettings.setCompanyList(null);
        AppSettings.setWifiConfigList(null);
        Activity main = next(launch(StartActivity.class, null));
        // The Wi-Fi list is only waited for when the community has Wi-Fi configurations to load.
        boolean wifi = !server.data().community.wifiConfig.isEmpty();
        waitFor(() -> AppSettings.getCompanyList() != null && (!wifi || AppSettings.getWifiConfigList() != null));
        RecyclerView tiles = main.findViewById(R.id.rv_main);
        // A RecyclerView only binds the rows near the screen, so the tiles are scrolled one
        // position at a time until 考勤 has a view to click.
        for (int i = 0; find(tiles, "考勤") == null && i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        clickText(tiles, "考勤");
        return next(main);
    }

    /** The view of the activity's fragment of that type. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        // The test fails if the tab that owns the fragment was never opened.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void click(View root, int id) {
        ClickUtils.isFastClick(View.NO_ID, 0);
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Running the looper's queued work makes the effects of the click visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view showing exactly text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        ClickUtils.isFastClick(View.NO_ID, 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper with its clock (layout passes, the clock's ticks) until the view shows text. */
    static View waitText(View root, String text) {
        waitClock(() -> find(root, text) != null);
        return find(root, text);
    }

    /** As waitFor, with the looper clock running (frames, delayed posts, the timer's thread). */
    static void waitClock(BooleanSupplier condition) {
        // The loop runs at most 400 rounds of 50 ms on the looper clock, which is 20 s of
        // simulated time. The short real sleep in each round gives other threads time to run.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** A plan of the worker's for that day, as the server makes it. */
    Data.Plan plan(String workerNumber, LocalDate day) {
        // A fresh AttendanceHandler over the server's data builds the plan for the group the way
        // the server does.
        return new AttendanceHandler(server.data()).plan(group(), workerNumber, day);
    }

    /** Clicks the day's cell of a CalendarView showing the month of shown. */
    static void clickDay(CalendarView calendar, LocalDate shown, LocalDate day) {
        LocalDate first = shown.withDayOfMonth(1);
        // The grid starts on a Sunday, since getValue() % 7 is 0 for Sunday. Example: a month
        // starting on a Wednesday (value 3) begins three days earlier, so its 10th has index 12,
        // which is row child 2, column 5.
        LocalDate start = first.minusDays(first.getDayOfWeek().getValue() % 7);
        int index = (int) ChronoUnit.DAYS.between(start, day);
        // Child 0 is skipped, because the week rows begin at child 1.
        ViewGroup row = (ViewGroup) calendar.getChildAt(1 + index / 7);
        row.getChildAt(index % 7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picked person's row in the approver list of the screen (ContactsFragment, search by name). */
    static void pickApprover(Activity activity, String name) {
        click(activity, R.id.layout_leader);
        type(activity, R.id.et_contacts, name);
        // The search runs asynchronously, so the test waits for the name to appear in rv_contacts
        // before clicking it.
        clickText(waitText(activity.findViewById(R.id.rv_contacts), name), name);
    }
}
