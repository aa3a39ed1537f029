/*
 * Drives the attendance clocking tab under Robolectric and checks what a punch stores on the fake
 * server. Each test first pins the local hour and fakes the Wi-Fi connection or a GPS fix. It then
 * opens the screen, waits for the running clock to tick, taps the punch button, and checks the
 * toast, the slot rows and the stored plan for today or yesterday. The Wi-Fi state is set before
 * openClocking, which is why the Wi-Fi test reopens the tab after each change. openClocking also
 * fills the fragment field and installs the hook that records every sound into sounds.
 */
package com.dalsazo.pmanagement.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.attendance.AttendanceActivity;
import com.dalsazo.pmanagement.activity.main.attendance.clocking.AttendanceFragment;
import com.dalsazo.server.Data;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** 考勤打卡: the plan and slot of now, the running clock, Wi-Fi and field punches. */
public class ClockingTest extends AttendanceTests {

    /**
     * Zero-padded, so plain string comparison orders two minutes of the same day, for example
     * "07:09" before "07:10".
     */
    private static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * Holds every media source the app prepares, so its size counts the sounds played. JUnit makes
     * a new instance per test, so each test starts with an empty list.
     */
    private final List<String> sounds = new ArrayList<>();

    /**
     * With a BSSID, the faked connection reports SSID PM-OFFICE and that BSSID. With null, no
     * WifiInfo is set here at all.
     */
    private static void connect(String bssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        if (bssid != null) {
            info = ShadowWifiInfo.newInstance();
            shadowOf(info).setBSSID(bssid);
            shadowOf(info).setSSID("PM-OFFICE");
        }
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** The clocking tab once its plan shows and the clock has ticked. */
    private AttendanceFragment fragment;

    private View openClocking() throws Exception {
        // Installed before the activity opens, so the punch sound is logged and reports a 1000 ms
        // duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        AttendanceActivity activity = openAttendance(PHONE);
        fragment = fragment(activity, AttendanceFragment.class);
        View clocking = fragment.getView();
        // The full-width "00：00：00" is the label shown before the first tick. Waiting for it to
        // change means the time-driven status and plan rows are in place before any assertion
        // reads them.
        waitClock(() -> !text(clocking, R.id.tv_time).equals("00：00：00"));
        return clocking;
    }

    /**
     * Fetched anew on each call, so assertions see what the punch wrote for worker W001.
     */
    private Data.Plan today() {
        return plan("W001", LocalDate.now());
    }

    @Test
    public void wifiPunchBeforeWorkIsNormal() throws Exception {
        // Hour 7 is before the 09:00 start, so the tab offers clock-in and a punch counts as
        // normal.
        pinLocalHour(7);
        connect(BSSID);
        View clocking = openClocking();
        assertTrue(text(clocking, R.id.tv_time).matches("\\d\\d：\\d\\d：\\d\\d"));
        assertEquals("上班09:00", text(clocking, R.id.text_start1));
        assertEquals("上班打卡", text(clocking, R.id.tv_clocking_date_status));
        assertEquals("已进入考勤范围", text(clocking, R.id.tv_in_clocking_location_status));
        assertEquals("考勤WI-FI：PM-OFFICE", text(clocking, R.id.tv_clocking_wifi));
        assertEquals("未打卡", text(clocking, R.id.text_check1));

        // Together with after, this brackets the punch. The shown minute must fall between the
        // two, which still holds if the minute rolls over during the request.
        String before = LocalTime.now().format(HOUR_MINUTE);
        click(clocking, R.id.img_clocking);
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        String after = LocalTime.now().format(HOUR_MINUTE);
        assertEquals(4, today().state1); // 正常
        assertEquals(0, today().state2);
        // The punch's minute: the app shows the time of the answer, which may be a minute past the sent one.
        String shown = text(clocking, R.id.text_check1);
        // For example, "07:12已打卡" gives "07:12", which is then compared with the bracket.
        String minute = shown.substring(0, 5);
        assertTrue(shown, shown.endsWith("已打卡") && minute.compareTo(before) >= 0 && minute.compareTo(after) <= 0);
        assertEquals(View.VISIBLE, clocking.findViewById(R.id.img_start1).getVisibility());
        assertEquals(1, sounds.size()); // clocking.mp3
    }

    @Test
    public void afternoonPunchIsTheEarlyClockOut() throws Exception {
        // At hour 15 the start has passed, so the status moves to clock-out. A punch before the
        // shift end is stored in slot 2 as early leave, and slot 1 stays 0.
        pinLocalHour(15);
        connect(BSSID);
        View clocking = openClocking();
        // The status is picked from the ticking clock, so it can lag behind the first tick and
        // must be waited for.
        waitClock(() -> text(clocking, R.id.tv_clocking_date_status).equals("下班打卡"));
        click(clocking, R.id.img_clocking);
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, today().state1);
        assertEquals(2, today().state2); // 早退
        assertTrue(text(clocking, R.id.text_check2).endsWith("已打卡"));
    }

    @Test
    public void nightShiftPunchAfterMidnightEndsYesterdaysPlan() throws Exception {
        // The group's first shift is changed in place before the screen opens, so the app loads a
        // 22:00 to 06:00 shift.
        Data.Shift shift = group().checkinSchedulingList.get(0);
        shift.startTime1 = "22:00";
        shift.endTime1 = "06:00";
        // 03:00 is still inside the shift that began yesterday at 22:00. The punch therefore
        // closes yesterday's plan, and today's plan is left untouched.
        pinLocalHour(3);
        connect(BSSID);
        View clocking = openClocking();
        assertEquals("上班22:00", text(clocking, R.id.text_start1));
        assertEquals("下班06:00", text(clocking, R.id.text_end1));
        waitClock(() -> text(clocking, R.id.tv_clocking_date_status).equals("下班打卡"));
        click(clocking, R.id.img_clocking);
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.Plan yesterday = plan("W001", LocalDate.now().minusDays(1));
        assertEquals(2, yesterday.state2); // 早退: the shift ends at 06:00 today
        assertEquals(0, today().state1);
    }

    @Test
    public void wifiPunchNeedsTheCommunityWifi() throws Exception {
        pinLocalHour(7);
        // A BSSID that is not in the community's Wi-Fi list, so the tab reports being out of
        // range.
        connect("02:00:00:00:00:99");
        View clocking = openClocking();
        assertEquals("未进入考勤范围", text(clocking, R.id.tv_in_clocking_location_status));
        click(clocking, R.id.img_clocking);
        assertEquals("不在打卡范围，请连接打卡WIFI", ShadowToast.getTextOfLatestToast());

        // disconnected: the system still gives a WifiInfo, without a BSSID
        connect(null);
        // The range label is worked out when the tab opens, so the screen is opened again after
        // the connection changes.
        clocking = openClocking();
        assertEquals("请连接考勤WI-FI", text(clocking, R.id.tv_in_clocking_location_status));
        // The next toast has the same text as the last one, so clearing it stops the assertion
        // from passing on the stale toast.
        ShadowToast.reset();
        click(clocking, R.id.img_clocking);
        assertEquals("不在打卡范围，请连接打卡WIFI", ShadowToast.getTextOfLatestToast());

        // With no Wi-Fi configured, even the known BSSID gives the ask-the-admin toast instead of
        // the range toast, and nothing is stored.
        server.data().community.wifiConfig = "";
        connect(BSSID);
        clocking = openClocking();
        click(clocking, R.id.img_clocking);
        assertEquals("请管理员设置打卡WIFI", ShadowToast.getTextOfLatestToast());
        assertEquals(0, today().state1);
    }

    @Test
    public void fieldPunchSendsTheLocatedAddress() throws Exception {
        pinLocalHour(7);
        // No Wi-Fi connection is set, so only the field punch on tab 1 can succeed. GPS is enabled
        // so the location client starts locating.
        connect(null);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        View clocking = openClocking();
        TabLayout tabs = clocking.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, clocking.findViewById(R.id.layout_out).getVisibility());
        assertEquals("定位中...", text(clocking, R.id.tv_out_clocking_location));
        // Before any fix arrives, the punch is refused with a toast.
        click(clocking, R.id.img_clocking);
        assertEquals("获取不到当前位置信息", ShadowToast.getTextOfLatestToast());

        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("朝阳区");
        address.setThoroughfare("建国路");
        address.setSubThoroughfare("88号");
        // The geocoder answer is set before the fix is delivered, so the reverse lookup for this
        // fix returns the address. The fragment field from openClocking gives access to the
        // client.
        shadowOf(fragment.locationClient.getGeocoder()).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        waitText(clocking, "建国路88号");
        // Admin area, locality, sub-locality and thoroughfare are joined without the house number:
        // 北京市 + 北京市 + 朝阳区 + 建国路.
        assertEquals("北京市北京市朝阳区建国路", text(clocking, R.id.tv_out_location_details));

        click(clocking, R.id.img_clocking);
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, today().state1);
        // The field punch at hour 7 fills only the clock-in slot, so the clock-out time stays
        // null.
        assertNull(today().checkTime2);
    }
}
