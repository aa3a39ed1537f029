/*
 * Robolectric tests that drive the repair screens through their views and check the server data in
 * server.data(). They cover submitting a quick report, a dispatcher assigning or ending an order,
 * and a worker completing, backing off or viewing a finished order. Each test taps and types, uses
 * waitFor for the asynchronous loads, then checks the latest toast and the changed Data.Repair
 * records. Dialog choices go through choose and pick, which find an item by its text in the latest
 * dialog's list. A dialog must therefore already be open, or be opened by the tap, before they
 * run.
 */
package com.dalsazo.pmanagement.ops2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.main.dispatch.DispatchActivity;
import com.dalsazo.pmanagement.activity.main.dispatch.allocation.AllocationActivity;
import com.dalsazo.pmanagement.activity.main.dispatch.details.DispatchDetailsActivity;
import com.dalsazo.pmanagement.activity.main.fast.FastSumbitActivity;
import com.dalsazo.pmanagement.activity.main.workoder.WorkOrderActivity;
import com.dalsazo.pmanagement.activity.main.workoder.details.WorkOrderDetailsActivity;
import com.dalsazo.server.Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** 快速上报, 自主派工 (details, 结束, 指派) and 我的工单 (complete, back off, return visit). */
public class RepairTest extends OpsSupport {

    /**
     * Looks up a repair by data number among the seeded and newly created ones. An unknown number
     * fails the test with that number as the message instead of returning null.
     */
    private Data.Repair repair(String dataNumber) {
        for (Data.Repair r : server.data().repairs) if (r.dataNumber.equals(dataNumber)) return r;
        throw new AssertionError(dataNumber);
    }

    /**
     * The newest entry of a repair's history. It throws on an empty recordList, so call it only
     * after an action that appends a record.
     */
    private static Data.RepairRecord last(Data.Repair r) {
        return r.recordList.get(r.recordList.size() - 1);
    }

    /** Taps the row, waits for the dialog's list to hold the item and picks it. */
    private static void choose(Activity activity, int rowId, String item) {
        // The tap is retried inside the wait because the dialog's list may fill only after a load.
        // With rowId 0 nothing is tapped, and it only waits for the dialog that is already open.
        waitFor(() -> {
            if (rowId != 0) click(activity, rowId);
            return position(item) >= 0;
        });
        pick(item);
    }

    /**
     * Returns the index of the first adapter item that equals the text, or -1. A match needs the
     * adapter items to be strings themselves.
     */
    private static int position(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_type);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    private static void pick(String item) {
        int at = position(item);
        assertTrue(item, at >= 0);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_type);
        // Clicks by position with no item view, then idles the main looper so the selection
        // handler, and any dialog it opens next, has run before the caller goes on.
        list.performItemClick(null, at, at);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types the remark into the open RemarksDialog and confirms. */
    private static void remark(String text) {
        // Always works on the dialog opened last, so call it right after the tap that shows the
        // remarks dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_remarks)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A photo picked from the album. */
    private static void pickPhoto(FastSumbitActivity fast) throws Exception {
        // Writes a real 40×30 JPEG into the cache so the screen has a decodable file to load and
        // upload.
        File photo = new File(fast.getCacheDir(), "leak.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        click(fast, R.id.img_load);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        // Takes the album intent the screen started for a result and answers it with the file's
        // URI, as a gallery would.
        Intent pick = shadowOf(fast).getNextStartedActivityForResult().intent;
        shadowOf(fast).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private DispatchActivity openDispatch(MainActivity main, boolean owner, int rowCount) {
        // The wait asks for the exact row count as well as a shown list, so an earlier, stale list
        // cannot satisfy it.
        DispatchActivity dispatch = openTile(main, R.string.menu_myself_dispatch_label);
        if (owner) click(dispatch, R.id.tv_owner);
        waitFor(() -> rows(dispatch, R.id.rc_dispatch) == rowCount && shown(dispatch, R.id.rc_dispatch));
        return dispatch;
    }

    /**
     * Opens the worker's order list for the phone and switches to tab 1 when asked. It waits until
     * the first row carries the given description, then opens that row and waits for the details
     * to load.
     */
    private WorkOrderDetailsActivity openMyOrder(String phone, int tab, String description) throws Exception {
        WorkOrderActivity orders = openTile(main(phone), R.string.menu_myself_job_label);
        click(orders, R.id.tv_owner);
        // Waits for either the list or the no-data layout, so the first load has finished before
        // any tab switch.
        waitFor(() -> shown(orders, R.id.rc_workord) || shown(orders, R.id.layout_nodata));
        if (tab == 1) ((com.google.android.material.tabs.TabLayout) orders.findViewById(R.id.tab)).getTabAt(1).select();
        // The first row's title is checked too, because just after a tab switch the previous tab's
        // rows can still be shown.
        waitFor(() -> shown(orders, R.id.rc_workord)
                && description.equals(rowText(orders, R.id.rc_workord, 0, R.id.tv_mission_title)));
        clickRow(orders, R.id.rc_workord, 0, R.id.handle);
        WorkOrderDetailsActivity details = next(orders);
        waitFor(() -> shown(details, R.id.layout_details));
        return details;
    }

    @Test
    public void quickReportShowsUpInTheDispatchList() throws Exception {
        MainActivity main = main(PHONE);
        FastSumbitActivity fast = openTile(main, R.string.menu_fast_sumbit_label);
        assertEquals("张三", text(fast, R.id.tv_person));
        choose(fast, R.id.layout_type, "水电维修");
        choose(fast, R.id.layout_house, "A区");
        // After the area pick the same dialog moves on to building, unit and room in turn, so
        // these picks need no tap. Their order builds the house text checked below.
        pick("1");
        pick("1");
        pick("101");
        assertEquals("A区-1栋-1单元-101", text(fast, R.id.tv_house));
        type(fast, R.id.ed_info, "厨房水龙头滴水");
        pickPhoto(fast);
        click(fast, R.id.btn_sumbit);
        waitFor(fast::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The new report is the last one in the server's list. The numbers below are what the
        // chosen type and house were stored as.
        Data.Repair r = server.data().repairs.get(server.data().repairs.size() - 1);
        assertEquals("厨房水龙头滴水", r.description);
        assertEquals(1, r.serviceNumber);
        assertEquals(1, r.houseNumber);
        assertEquals(2, r.repairType);
        // Only the server upload path is checked, not a file name.
        assertTrue(r.image, r.image.contains("/upload/"));

        // The non-owner list must hold exactly one row, the report just submitted.
        DispatchActivity dispatch = openDispatch(main, false, 1);
        assertEquals("厨房水龙头滴水", rowText(dispatch, R.id.rc_dispatch, 0, R.id.tv_mission_title));
    }

    @Test
    public void quickReportValidatesInOrder() throws Exception {
        FastSumbitActivity fast = openTile(main(PHONE), R.string.menu_fast_sumbit_label);
        // Each submit toasts only the first missing field, so the steps fill fields in the order
        // the screen checks them.
        click(fast, R.id.btn_sumbit);
        assertEquals("请选择工单类型", ShadowToast.getTextOfLatestToast());
        choose(fast, R.id.layout_type, "水电维修");
        click(fast, R.id.btn_sumbit);
        assertEquals("请选择提报房间号", ShadowToast.getTextOfLatestToast());
        // Switching to the internal type swaps the house row for layout_community. The next toast
        // then asks for the description, so no room is required for this type.
        choose(fast, R.id.layout_type, "内部工单");
        assertTrue(shown(fast, R.id.layout_community));
        assertFalse(shown(fast, R.id.layout_house));
        click(fast, R.id.btn_sumbit);
        assertEquals("请输入工单详情", ShadowToast.getTextOfLatestToast());
        type(fast, R.id.ed_info, "会议室空调不制冷");
        click(fast, R.id.btn_sumbit);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        int before = server.data().repairs.size();
        pickPhoto(fast);
        click(fast, R.id.btn_sumbit);
        waitFor(fast::isFinishing);
        // The report is indexed by the size taken before submitting, so it is found even when the
        // list already held entries. With no house chosen, both numbers are stored as 0.
        Data.Repair r = server.data().repairs.get(before);
        assertEquals(0, r.serviceNumber);
        assertEquals(0, r.houseNumber);
    }

    @Test
    public void dispatcherAssignsAndTheAssigneeHasIt() throws Exception {
        // The single row of the owner list is the order later looked up as R002.
        DispatchActivity dispatch = openDispatch(main(PHONE), true, 1);
        clickRow(dispatch, R.id.rc_dispatch, 0, R.id.handle);
        DispatchDetailsActivity details = next(dispatch);
        waitFor(() -> "102门口灯不亮".equals(text(details, R.id.tv_context)));
        assertEquals("指派", text(details, R.id.btn_left));
        assertEquals("中", text(details, R.id.tv_priority));

        // A submit with no one chosen is refused first. Typing a name then filters rv_contacts
        // down to one match.
        click(details, R.id.btn_left);
        AllocationActivity allocation = next(details);
        click(allocation, R.id.btn_ok);
        assertEquals("请选择指派人员", ShadowToast.getTextOfLatestToast());
        type(allocation, R.id.et_contacts, "李四");
        waitFor(() -> rows(allocation, R.id.rv_contacts) == 1);
        clickRow(allocation, R.id.rv_contacts, 0, R.id.rootview);
        // priority_level1 is stored as priority 3 and shown to the assignee as 高, as the later
        // asserts check.
        click(allocation, R.id.priority_level1);
        click(allocation, R.id.btn_ok);
        waitFor(allocation::isFinishing);
        assertEquals("派单成功", ShadowToast.getTextOfLatestToast());
        // A successful assignment closes the details screen as well as the allocation screen.
        assertTrue(details.isFinishing());
        Data.Repair r = repair("R002");
        assertEquals("W002", r.workerNumber);
        assertEquals(3, r.priority);
        assertEquals(1, r.dealState);
        assertEquals("张三", last(r).operator);

        // The assignee's main screen is checked next. Both the mission list and the my-orders list
        // open the assigned order, and the my-orders copy shows its action bar.
        MainActivity main2 = main(PHONE2);
        waitFor(() -> main2.findViewById(R.id.tv_mission_count).isShown());
        assertEquals("2", text(main2, R.id.tv_mission_count)); // the patrol and this order
        click(main2, R.id.tv_mission);
        assertEquals("102门口灯不亮", rowText(main2, R.id.recycle_mission, 0, R.id.tv_mission_title));
        clickRow(main2, R.id.recycle_mission, 0, R.id.handle);
        WorkOrderDetailsActivity fromMissions = next(main2);
        waitFor(() -> "102门口灯不亮".equals(text(fromMissions, R.id.tv_context)));
        WorkOrderDetailsActivity order = openMyOrder(PHONE2, 0, "102门口灯不亮");
        assertTrue(shown(order, R.id.layout_bottom));
        assertEquals("高", text(order, R.id.tv_priority));
    }

    @Test
    public void dispatcherEndsAnOrderWithARemark() throws Exception {
        DispatchActivity dispatch = openDispatch(main(PHONE), true, 1);
        clickRow(dispatch, R.id.rc_dispatch, 0, R.id.handle);
        DispatchDetailsActivity details = next(dispatch);
        waitFor(() -> shown(details, R.id.layout_bottom));
        click(details, R.id.btn_right);
        // An empty remark is refused with a toast. The next call types into the latest dialog
        // again.
        remark("");
        assertEquals("请输入结束说明", ShadowToast.getTextOfLatestToast());
        remark("业主已自行修好");
        waitFor(details::isFinishing);
        // Ending the order sets its state and appends a record that holds the remark.
        Data.Repair r = repair("R002");
        assertEquals(2, r.dealState);
        assertEquals(2, last(r).action);
        assertEquals("业主已自行修好", last(r).remark);

        // Restarts the list activity so it loads again. The second tab must then show the ended
        // order at its top.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(dispatch);
        ((com.google.android.material.tabs.TabLayout) dispatch.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> shown(dispatch, R.id.rc_dispatch)
                && "102门口灯不亮".equals(rowText(dispatch, R.id.rc_dispatch, 0, R.id.tv_mission_title)));
        clickRow(dispatch, R.id.rc_dispatch, 0, R.id.handle); // history opens the read-only order
        WorkOrderDetailsActivity ended = next(dispatch);
        // An order opened from history shows no bottom buttons.
        waitFor(() -> shown(ended, R.id.layout_details));
        assertFalse(shown(ended, R.id.layout_bottom));
    }

    @Test
    public void workerCompletesAnOrderAndCopiesThePhone() throws Exception {
        WorkOrderDetailsActivity details = openMyOrder(PHONE, 0, "1栋1单元101厨房水管漏水");
        // Tapping the phone icon copies the number shown to the clipboard. btn_left then completes
        // the order after a remark.
        click(details, R.id.img_phone);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(details, R.id.tv_phone_number), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(details, R.id.btn_left);
        remark("已更换水管");
        waitFor(details::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // R001 is the order whose title was opened above.
        Data.Repair r = repair("R001");
        assertEquals(2, r.dealState);
        assertEquals("已更换水管", last(r).remark);
    }

    @Test
    public void workerBacksOffAndTheOrderWaitsForDispatchAgain() throws Exception {
        WorkOrderDetailsActivity details = openMyOrder(PHONE, 0, "1栋1单元101厨房水管漏水");
        click(details, R.id.btn_right);
        remark("需要专业厂家处理");
        waitFor(details::isFinishing);
        Data.Repair r = repair("R001");
        // Backing off sets the state to 0, clears the worker number to an empty string and appends
        // an action-5 record. The order then shows as the second of two rows in the dispatcher's
        // own list.
        assertEquals(0, r.dealState);
        assertEquals("", r.workerNumber);
        assertEquals(5, last(r).action);
        DispatchActivity dispatch = openDispatch(main(PHONE), true, 2);
        assertEquals("1栋1单元101厨房水管漏水", rowText(dispatch, R.id.rc_dispatch, 1, R.id.tv_mission_title));
    }

    @Test
    public void finishedOrderShowsTheReturnVisitAndNoButtons() throws Exception {
        // Tab 1 is where this finished order is listed. Its return-visit text is shown and its
        // action bar is not.
        WorkOrderDetailsActivity details = openMyOrder(PHONE, 1, "101卫生间门把手松动");
        assertTrue(shown(details, R.id.return_visit_layout));
        assertEquals("业主满意", text(details, R.id.tv_return_visit));
        assertFalse(shown(details, R.id.layout_bottom));
    }

    @Test
    public void workerWithoutTheRightHasNoDispatchTile() throws Exception {
        MainActivity main = main(PHONE2);
        // openTile fails with an AssertionError starting "no tile" when the tile is absent.
        // Reaching the throw means the tile was found, and the IllegalStateException escapes the
        // catch and fails the test.
        try {
            openTile(main, R.string.menu_myself_dispatch_label);
            throw new IllegalStateException("tile shown");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage().startsWith("no tile"));
        }
    }
}
