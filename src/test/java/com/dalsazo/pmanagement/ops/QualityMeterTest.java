/*
 * Runs the quality-inspection and meter-reading screens end to end against the test server,
 * checking both the text on screen and what the server stored in server.data(). Inspection tests
 * go from the list, optionally switched to another tab, to the first row's details, then pass or
 * fail it. Meter tests choose region, building, unit and room through popups or through the room
 * search, type a current reading and submit it. The seeded data the assertions rely on: room 101
 * has a last reading of 120.5, room 102 has none, and inputRecords starts with one record. Server
 * data changed while a screen is running is changed under synchronized(server.data()).
 */
package com.dalsazo.pmanagement.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.meter.MeterActivity;
import com.dalsazo.pmanagement.activity.main.quality.QualityActivity;
import com.dalsazo.pmanagement.activity.main.quality.details.QualityDetailsActivity;
import com.dalsazo.pmanagement.entity.BuildingBean;
import com.dalsazo.server.Data;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** Quality inspections (质检) and meter readings (抄表). */
public class QualityMeterTest extends OpsTestSupport {

    /**
     * Tab 0 opens a pending inspection; a tab above 0 is selected only after the first tab's list
     * has loaded.
     */
    private QualityDetailsActivity openInspection(int tab) throws Exception {
        QualityActivity list = openTile(R.string.menu_quality_label);
        if (tab > 0) {
            settle(); // the first tab's list has come
            ((TabLayout) list.findViewById(R.id.tab)).getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickRow(list, R.id.rv_quality, 0, R.id.handle);
        QualityDetailsActivity details = next(list);
        // Both tabs' first rows are expected to show this check text, so one wait serves pending
        // and finished inspections and proves the details have loaded.
        waitFor(() -> "检查大堂及电梯厅卫生".equals(text(details, R.id.tv_check_context)));
        return details;
    }

    private Data.Inspection inspection(int number) {
        // A linear scan by dataNumber that returns null when nothing matches.
        for (Data.Inspection i : server.data().inspections) if (i.dataNumber == number) return i;
        return null;
    }

    /** The RemarksDialog is showing: types the remark and taps 确定. */
    private static void remark(String text) {
        // The latest dialog must be the remarks dialog that btn_right opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_remarks)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedInspectionIsSavedWithRemarkAndUpToFivePhotos() throws Exception {
        QualityDetailsActivity details = openInspection(0);
        assertEquals("张三", text(details, R.id.tv_quality_person));
        assertEquals("工程部", text(details, R.id.tv_quality_department));
        assertEquals("1次/周", text(details, R.id.tv_recycle));
        androidx.recyclerview.widget.RecyclerView grid = details.findViewById(R.id.rv_quality_img);
        // Each round taps the grid's last cell, which is the add slot while fewer than five photos
        // are in, then answers the album pick. The fifth photo leaves no add slot.
        for (int i = 1; i <= 5; i++) {
            clickAddPhoto(details, R.id.rv_quality_img);
            pickAlbumPhoto(details, "lobby" + i + ".jpg");
        }
        assertEquals(5, grid.getAdapter().getItemCount()); // five photos, no add slot left
        // btn_right fails the inspection; instead of saving straight away, it opens the remarks
        // dialog.
        click(details, R.id.btn_right);
        remark("地面有水渍");
        // The screen finishes only after the save, so waiting on isFinishing waits for the request
        // to complete.
        waitFor(details::isFinishing);
        assertEquals("检查不合格", ShadowToast.getTextOfLatestToast());
        Data.Inspection saved = inspection(1);
        // state 1 marks the inspection as handled and isQualified 0 marks it as failed; the
        // refused case below leaves state at 0.
        assertEquals(1, saved.state);
        assertEquals(Integer.valueOf(0), saved.isQualified);
        assertEquals("地面有水渍", saved.description);
        // Only the first and fifth image URLs are fetched. Each must return bytes, which shows the
        // five uploads filled slots img1 to img5.
        for (String url : new String[]{saved.img1, saved.img5}) {
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
        }
    }

    @Test
    public void passedInspectionNeedsNoPhotoOrRemark() throws Exception {
        QualityDetailsActivity details = openInspection(0);
        // btn_left passes the inspection at once, with no dialog.
        click(details, R.id.btn_left);
        waitFor(details::isFinishing);
        assertEquals("检查合格", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), inspection(1).isQualified);
        // A pass stores no description and no image.
        assertNull(inspection(1).description);
        assertNull(inspection(1).img1);
    }

    @Test
    public void failingWithoutRemarkIsRefused() throws Exception {
        QualityDetailsActivity details = openInspection(0);
        click(details, R.id.btn_right);
        // A remark that is only a space is refused like an empty one: a hint toast appears, the
        // screen stays open and nothing is sent.
        remark(" ");
        assertEquals(details.getString(R.string.text_quality_unqualified_description_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        assertEquals(0, inspection(1).state);
    }

    @Test
    public void finishedInspectionOpensReadOnly() throws Exception {
        // Tab 1 lists finished inspections. Its first row opens read-only, under the history
        // title, with the stored result and remark and without the button bar.
        QualityDetailsActivity details = openInspection(1);
        assertEquals(details.getString(R.string.text_quality_history), text(details, R.id.tv_title));
        assertEquals(details.getString(R.string.text_quality_unqualified), text(details, R.id.tv_result));
        assertEquals("电梯厅地面有污渍", text(details, R.id.tv_remarks));
        assertFalse(shown(details, R.id.layout_button));
    }

    /** Opens the region/building/unit/room selector and picks the entry named name. */
    private static void pick(MeterActivity meter, int layoutId, String name) {
        // Clicking the layout shows a PopupWindow, and the application shadow's latest popup is
        // that one.
        click(meter, layoutId);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // The popup adapter's items are BuildingBean, matched by getName. performItemClick
            // with a freshly made row view fires the list's item listener as a real tap would.
            if (name.equals(((BuildingBean) items.getAdapter().getItem(i)).getName())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** 抄表, once the community's houses have come. */
    private MeterActivity openMeter() throws Exception {
        MeterActivity meter = openTile(R.string.menu_meter_label);
        // Waits until the house list exists and holds the two seeded houses, so later room picks
        // and searches have data.
        waitFor(() -> meter.findViewById(R.id.rc_allhouse) != null && houseCount(meter) == 2);
        return meter;
    }

    private MeterActivity openMeterAtRoom101() throws Exception {
        MeterActivity meter = openMeter();
        // Picks run from region down to room. settle then waits for room 101's last reading to
        // arrive.
        pick(meter, R.id.layout_region, "A区");
        pick(meter, R.id.layout_tung, "1");
        pick(meter, R.id.layout_unit, "1");
        pick(meter, R.id.layout_number, "101");
        settle();
        return meter;
    }

    private static int houseCount(MeterActivity meter) {
        return ((androidx.recyclerview.widget.RecyclerView) meter.findViewById(R.id.rc_allhouse)).getAdapter().getItemCount();
    }

    private List<Data.InputRecord> readings() {
        return server.data().inputRecords;
    }

    @Test
    public void waterReadingIsSubmittedAndBecomesTheLastReading() throws Exception {
        MeterActivity meter = openMeterAtRoom101();
        assertEquals("120.5", text(meter, R.id.tv_meter_last));
        assertEquals("2024-04-25 10:00:00", text(meter, R.id.tv_meter_last_reading));
        // Submit stays disabled until a current reading has been typed.
        assertFalse(meter.findViewById(R.id.btn_sumbit).isEnabled());
        type(meter, R.id.tv_meter_current, "130.5");
        assertTrue(meter.findViewById(R.id.btn_sumbit).isEnabled());
        click(meter, R.id.btn_sumbit);
        // inputRecords starts with one seeded record, so a size of 2 means this submission was
        // stored at index 1.
        waitFor(() -> readings().size() == 2);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.InputRecord saved = readings().get(1);
        assertEquals(1, saved.houseNumber);
        // The default meter type is stored as 8. In the gas test, choosing layout_gas gives 9, and
        // layout_electric gives 7.
        assertEquals(8, saved.numberType);
        assertEquals(120.5f, saved.startPoint, 0f);
        assertEquals(130.5f, saved.endPoint, 0f);
        // Quantity is the current reading minus the last one: 130.5 − 120.5 = 10.
        assertEquals(10f, saved.quantity, 0f);
        assertEquals("张三", saved.personName);

        // Searching for 101 and tapping the first hit chooses the room again. Its last reading is
        // now the 130.5 just submitted, and the region and room fields are filled from the hit.
        type(meter, R.id.et_meter, "101");
        clickRow(meter, R.id.rc_allhouse, 0, R.id.rootView);
        waitFor(() -> "130.5".equals(text(meter, R.id.tv_meter_last)));
        assertEquals("A区", text(meter, R.id.tv_region));
        assertEquals("101", text(meter, R.id.tv_number));
    }

    @Test
    public void gasReadingWithoutHistoryStartsFromZeroAndCarriesOnlyItsPhoto() throws Exception {
        MeterActivity meter = openTile(R.string.menu_meter_label);
        waitFor(() -> houseCount(meter) == 2);
        // The meter type is chosen before the room, so the room's last reading is read for gas.
        click(meter, R.id.layout_gas);
        pick(meter, R.id.layout_region, "A区");
        pick(meter, R.id.layout_tung, "1");
        pick(meter, R.id.layout_unit, "1");
        pick(meter, R.id.layout_number, "102");
        settle(); // the room's last reading (none) has come and cleared the inputs
        type(meter, R.id.tv_meter_current, "8");
        click(meter, R.id.loadImage);
        pickAlbumPhoto(meter, "gas.jpg");
        // img_delete appears only once a photo is attached.
        assertTrue(shown(meter, R.id.img_delete));
        click(meter, R.id.btn_sumbit);
        waitFor(() -> readings().size() == 2);
        Data.InputRecord saved = readings().get(1);
        assertEquals(2, saved.houseNumber);
        assertEquals(9, saved.numberType);
        // Room 102 has no earlier reading, so startPoint is 0 and quantity is 8 − 0 = 8.
        assertEquals(0f, saved.startPoint, 0f);
        assertEquals(8f, saved.quantity, 0f);
        try (InputStream in = new URL(saved.image).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // The same room again, now for the electric type and without choosing a photo. The photo
        // from the gas reading must not be sent again, so the stored image may be null or empty.
        click(meter, R.id.layout_electric); // the next reading, without a photo, sends none
        pick(meter, R.id.layout_region, "A区");
        pick(meter, R.id.layout_tung, "1");
        pick(meter, R.id.layout_unit, "1");
        pick(meter, R.id.layout_number, "102");
        settle();
        type(meter, R.id.tv_meter_current, "5");
        click(meter, R.id.btn_sumbit);
        waitFor(() -> readings().size() == 3);
        assertEquals(7, readings().get(2).numberType);
        assertTrue(readings().get(2).image == null || readings().get(2).image.isEmpty());
    }

    @Test
    public void readingTypedBeforeASearchedRoomCanBeSubmitted() throws Exception {
        MeterActivity meter = openMeter();
        // A reading typed before any room is chosen leaves submit disabled. Choosing the room
        // through the search keeps the typed value and enables submit.
        type(meter, R.id.tv_meter_current, "130.5");
        assertFalse(meter.findViewById(R.id.btn_sumbit).isEnabled());
        type(meter, R.id.et_meter, "101");
        clickRow(meter, R.id.rc_allhouse, 0, R.id.rootView);
        waitFor(() -> "120.5".equals(text(meter, R.id.tv_meter_last)));
        assertTrue(meter.findViewById(R.id.btn_sumbit).isEnabled());
    }

    @Test
    public void pickingTheSameRegionAgainKeepsTheRoom() throws Exception {
        MeterActivity meter = openMeterAtRoom101();
        // Picking the same region and unit again leaves room 101 selected, and the submission
        // still goes to house 1.
        pick(meter, R.id.layout_region, "A区");
        pick(meter, R.id.layout_unit, "1");
        assertEquals("101", text(meter, R.id.tv_number));
        // 121 is above the last reading of 120.5, so the client-side check lets it through.
        type(meter, R.id.tv_meter_current, "121");
        click(meter, R.id.btn_sumbit);
        waitFor(() -> readings().size() == 2);
        assertEquals(1, readings().get(1).houseNumber);
    }

    @Test
    public void readingBelowTheLastIsRefused() throws Exception {
        MeterActivity meter = openMeterAtRoom101();
        // 99 is below 120.5, so the screen refuses it with a toast and sends nothing; readings()
        // keeps its single record.
        type(meter, R.id.tv_meter_current, "99");
        click(meter, R.id.btn_sumbit);
        assertEquals("当前读数有误，需要大于上次读数", ShadowToast.getTextOfLatestToast());
        assertEquals(1, readings().size());
    }

    @Test
    public void serverRefusalIsShown() throws Exception {
        MeterActivity meter = openMeterAtRoom101();
        // House 1 is removed while the screen is open, under the data lock, so the server rejects
        // the submission and its message is shown as a toast.
        synchronized (server.data()) {
            server.data().houses.removeIf(h -> h.houseNumber == 1);
        }
        type(meter, R.id.tv_meter_current, "125");
        click(meter, R.id.btn_sumbit);
        waitFor(() -> "房屋不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, readings().size());
    }
}
