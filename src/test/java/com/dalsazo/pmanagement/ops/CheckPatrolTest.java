/*
 * Exercises equipment checks and patrols from a workbench tile or the missions tab through
 * scanning, answering and submitting. It then reads the test server's records to confirm what was
 * stored. Each screen is reached by following the activity the previous tap started. backTo
 * replays onRestart so a parent reloads after its child finishes. Failing paths check the toast,
 * and check that the form closes, or stays open without caching anything.
 */
package com.dalsazo.pmanagement.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.main.check.CheckActivity;
import com.dalsazo.pmanagement.activity.main.check.CheckRecordCache;
import com.dalsazo.pmanagement.activity.main.check.details.CheckDetailsActivity;
import com.dalsazo.pmanagement.activity.main.check.history.CheckHistoryActivity;
import com.dalsazo.pmanagement.activity.main.check.work.CheckWorkActivity;
import com.dalsazo.pmanagement.activity.main.patrol.PatrolActivity;
import com.dalsazo.pmanagement.activity.main.patrol.description.DescriptionActivity;
import com.dalsazo.pmanagement.activity.main.patrol.details.PatrolDetailsActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.server.Data;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/** Equipment checks (设备巡检) and patrols (巡更). */
public class CheckPatrolTest extends OpsTestSupport {

    /** The screen comes back to the front after the one it opened closed. */
    private static void backTo(Activity activity) {
        // Calls onRestart the way it runs when a child finishes, then idles the main looper so the
        // reload it posts runs before the test waits.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another tab, once the first tab's list has come. */
    private static void selectTab(Activity activity, int position) throws Exception {
        // Switching only after settle() keeps the first tab's reply from landing over the second
        // tab's list.
        settle();
        TabLayout tabs = activity.findViewById(R.id.tab);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Item `index` of the device form answered 是 (normal) or 否. */
    private static void answer(CheckDetailsActivity details, int index, boolean normal) {
        // performClick is followed by idling the looper, so the form's reaction, such as filling
        // the abnormal text, is in place before the next check.
        RecyclerView items = details.findViewById(R.id.rc_check);
        row(items, index).findViewById(normal ? R.id.btn_normal : R.id.btn_abnormal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckDetailsActivity openDevice(CheckWorkActivity work, int position, String scanned) throws Exception {
        // Taps the device row's scan button, follows to the form it started and feeds it the code.
        // A code unlike the device's makes the form close itself.
        clickRow(work, R.id.rc_check, position, R.id.btn_scanning);
        CheckDetailsActivity details = next(work);
        scan(details, scanned);
        return details;
    }

    /** Splash → main (张三 signed in) → the missions (待办) tab. */
    private static MainActivity missionsTab() throws Exception {
        // Same path as CoreSupport.main() but without waiting for the company list; the missions
        // tab is selected at once.
        storeSession(PHONE, PASSWORD);
        MainActivity main = next(launch(StartActivity.class, null));
        click(main, R.id.tv_mission);
        return main;
    }

    private Data.CheckRecord check(int number) {
        // Linear search of the server's records by dataNumber; it returns null when none matches.
        for (Data.CheckRecord c : server.data().checkRecords) if (c.dataNumber == number) return c;
        return null;
    }

    private Data.PatrolRecord patrol(int number) {
        for (Data.PatrolRecord p : server.data().patrolRecords) if (p.dataNumber == number) return p;
        return null;
    }

    /**
     * The single current check lists its devices and cycle. The history tab's record opens
     * read-only, with its date, an abnormal section, two device groups and no submit button.
     */
    @Test
    public void checkListShowsCurrentAndOpensHistoryReadOnly() throws Exception {
        CheckActivity list = openTile(R.string.menu_check_label);
        RecyclerView rows = list.findViewById(R.id.rc_check);
        waitFor(rows::isShown);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("1号生活水泵,1栋电梯", text(row, R.id.tv_second_second));
        assertEquals("1次/周", text(row, R.id.tv_third_second));

        selectTab(list, 1);
        clickRow(list, R.id.rc_check, 0, R.id.handle);
        CheckHistoryActivity history = next(list);
        waitFor(() -> "1次/周".equals(text(history, R.id.tv_checkwork_name)));
        assertEquals("2024-04-29 09:00:00", text(history, R.id.tv_checkwork_date));
        assertTrue(shown(history, R.id.abnormal_layout));
        assertEquals(2, ((android.widget.ExpandableListView) history.findViewById(R.id.el_check)).getAdapter().getCount());
        assertNull(history.findViewById(R.id.btn_sumbit));
    }

    /**
     * Two devices are scanned and answered, the second with one 否 and an album photo. Each save
     * returns to the work screen, whose count goes 0/2, 1/2, 2/2, and submit stays disabled until
     * both are done. After submit, the cache for record 1 is gone and the server has state 1, with
     * the record and the failed device unqualified. The failed device keeps the generated text, 否
     * in its result JSON and a photo URL that serves bytes; the passed device has no image.
     */
    @Test
    public void checkIsScannedAnsweredAndSubmittedWithPhoto() throws Exception {
        CheckActivity list = openTile(R.string.menu_check_label);
        clickRow(list, R.id.rc_check, 0, R.id.handle);
        CheckWorkActivity work = next(list);
        waitFor(() -> "0/2".equals(text(work, R.id.tv_complete_count)));

        CheckDetailsActivity pump = openDevice(work, 0, "DEV001");
        assertEquals("1号生活水泵", text(pump, R.id.tv_device_name));
        assertEquals("A区地下泵房", text(pump, R.id.tv_device_location));
        answer(pump, 0, true);
        answer(pump, 1, true);
        assertTrue(shown(pump, R.id.btn_save));
        click(pump, R.id.btn_save);
        assertTrue(pump.isFinishing());
        backTo(work);
        waitFor(() -> "1/2".equals(text(work, R.id.tv_complete_count)));
        assertTrue(shown(work, R.id.btn_sumbit));
        assertFalse(work.findViewById(R.id.btn_sumbit).isEnabled());

        CheckDetailsActivity lift = openDevice(work, 1, "DEV002");
        answer(lift, 0, true);
        answer(lift, 1, false);
        // Answering 否 writes the device name, the item and (否) into the abnormal text, one line
        // per failed item.
        assertEquals("1栋电梯:平层准确(否)\n", text(lift, R.id.ed_check_abnormal));
        clickAddPhoto(lift, R.id.rv_img);
        pickAlbumPhoto(lift, "lift.jpg");
        click(lift, R.id.btn_save);
        assertTrue(lift.isFinishing());
        // kept in Prefs until submit: the photo, without the grid's add slot
        assertEquals(1, CheckRecordCache.loadDeviceList("1").get(1).getImglist().size());
        backTo(work);
        waitFor(() -> "2/2".equals(text(work, R.id.tv_complete_count)));

        click(work, R.id.btn_sumbit);
        waitFor(work::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertNull(CheckRecordCache.readCache("1"));
        Data.CheckRecord record = check(1);
        assertEquals(1, record.state);
        assertEquals(Integer.valueOf(0), record.isQualified);
        Data.CheckRecordDevice failed = record.recordDeviceList.get(1);
        assertEquals(Integer.valueOf(0), failed.isQualified);
        assertEquals("1栋电梯:平层准确(否)\n", failed.exceptionDesc);
        assertTrue(failed.checkResult.contains("\"result\":\"否\""));
        // img holds a JSON array of objects. The first object's img field is the uploaded photo's
        // URL, and reading from it proves the upload stored data.
        String url = com.alibaba.fastjson.JSON.parseArray(failed.img).getJSONObject(0).getString("img");
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        assertEquals(Integer.valueOf(1), record.recordDeviceList.get(0).isQualified);
        assertNull(record.recordDeviceList.get(0).img);
        backTo(list); // the submitted check has left the to-do list
        waitFor(() -> shown(list, R.id.layout_nodata));
    }

    @Test
    public void checkOpensFromTheMissionsTab() throws Exception {
        MainActivity main = missionsTab();
        // Index 2 follows the mission order in the comment, so adding an earlier item to the seed
        // would shift it.
        clickRow(main, R.id.recycle_mission, 2, R.id.handle); // R001, patrol 2, check 1, inspection 1
        CheckWorkActivity work = next(main);
        waitFor(() -> "0/2".equals(text(work, R.id.tv_complete_count)));
        assertEquals("1次/周", text(work, R.id.tv_cycle));
    }

    /**
     * Validation runs in order: an empty abnormal text is refused first, then a missing photo. The
     * form stays open and nothing is written to the cache for record 1.
     */
    @Test
    public void failedDeviceNeedsDescriptionAndPhoto() throws Exception {
        CheckActivity list = openTile(R.string.menu_check_label);
        clickRow(list, R.id.rc_check, 0, R.id.handle);
        CheckWorkActivity work = next(list);
        CheckDetailsActivity lift = openDevice(work, 1, "DEV002");
        answer(lift, 0, false);
        answer(lift, 1, true);
        ((EditText) lift.findViewById(R.id.ed_check_abnormal)).setText("");
        click(lift, R.id.btn_save);
        assertEquals("请填写异常描述", ShadowToast.getTextOfLatestToast());
        ((EditText) lift.findViewById(R.id.ed_check_abnormal)).setText("按钮失灵");
        click(lift, R.id.btn_save);
        assertEquals("请上传异常照片", ShadowToast.getTextOfLatestToast());
        assertFalse(lift.isFinishing());
        assertNull(CheckRecordCache.readCache("1"));
    }

    @Test
    public void scanningAnotherDeviceClosesTheForm() throws Exception {
        CheckActivity list = openTile(R.string.menu_check_label);
        clickRow(list, R.id.rc_check, 0, R.id.handle);
        CheckWorkActivity work = next(list);
        // DEV002 belongs to the second device, so scanning it on the first device's form is
        // refused.
        CheckDetailsActivity pump = openDevice(work, 0, "DEV002");
        assertEquals("扫描的设备与巡检设备不符", ShadowToast.getTextOfLatestToast());
        assertTrue(pump.isFinishing());
    }

    /**
     * Waiting for the badge ensures the list has loaded before row 1, the patrol, is tapped. After
     * submit, patrol 2 has state 1, the typed description, point state 1 and a deal time. Back on
     * main, the badge drops from 4 to 3.
     */
    @Test
    public void patrolFromTheMissionsTabIsScannedDescribedAndSubmitted() throws Exception {
        MainActivity main = missionsTab();
        waitFor(() -> "4".equals(text(main, R.id.tv_mission_count)));
        clickRow(main, R.id.recycle_mission, 1, R.id.handle);
        PatrolDetailsActivity details = next(main);
        waitFor(() -> "0/1".equals(text(details, R.id.tv_complete_count)));
        assertEquals("09:00", text(details, R.id.tv_time1));
        assertEquals("11:00", text(details, R.id.tv_time2));

        clickRow(details, R.id.rc_patrol, 0, R.id.btn_scanning);
        DescriptionActivity point = next(details);
        scan(point, "PT001");
        // A matching code keeps the form open, unlike the wrong-point case.
        assertFalse(point.isFinishing());
        type(point, R.id.ed_description, "东门岗正常");
        // The description typed is five characters long, and tv_count shows that length.
        assertEquals("5", text(point, R.id.tv_count));
        click(point, R.id.btn_save);
        assertTrue(point.isFinishing());
        backTo(details);
        waitFor(() -> "1/1".equals(text(details, R.id.tv_complete_count)));

        click(details, R.id.btn_sumbit);
        waitFor(details::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Data.PatrolRecord record = patrol(2);
        assertEquals(1, record.state);
        assertEquals("东门岗正常", record.recordPointList.get(0).description);
        assertEquals(1, record.recordPointList.get(0).state);
        assertNotNull(record.recordPointList.get(0).dealTime);
        backTo(main); // the submitted patrol has left the to-do list
        waitFor(() -> "3".equals(text(main, R.id.tv_mission_count)));
    }

    @Test
    public void wrongPatrolPointIsRejected() throws Exception {
        PatrolActivity list = openTile(R.string.menu_patrol_label);
        clickRow(list, R.id.rc_patrol, 0, R.id.handle);
        PatrolDetailsActivity details = next(list);
        clickRow(details, R.id.rc_patrol, 0, R.id.btn_scanning);
        DescriptionActivity point = next(details);
        // PT002 is not the first point of the first listed patrol, so the form is closed with a
        // toast.
        scan(point, "PT002");
        assertEquals("扫描的位置与巡更点不符", ShadowToast.getTextOfLatestToast());
        assertTrue(point.isFinishing());
    }

    @Test
    public void completedPatrolOpensReadOnly() throws Exception {
        PatrolActivity list = openTile(R.string.menu_patrol_label);
        selectTab(list, 1);
        clickRow(list, R.id.rc_patrol, 0, R.id.handle);
        PatrolDetailsActivity details = next(list);
        waitFor(() -> "2/2".equals(text(details, R.id.tv_complete_count)));
        assertFalse(shown(details, R.id.btn_sumbit));
        View point = row(details.findViewById(R.id.rc_patrol), 0);
        assertFalse(point.findViewById(R.id.btn_scanning).isShown());
    }

    @Test
    public void noPatrolToDoShowsNoData() throws Exception {
        // Setting state 1, the state a submit leaves, before the list opens leaves no patrol to
        // do, so the empty view shows.
        patrol(2).state = 1;
        PatrolActivity list = openTile(R.string.menu_patrol_label);
        waitFor(() -> shown(list, R.id.layout_nodata));
    }
}
