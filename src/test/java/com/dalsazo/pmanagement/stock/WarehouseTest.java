/*
 * Drives the 出入库 screen's two tabs against the test server. The 入库 fragment stores pending
 * purchase lines, either one row or all checked rows, and the 出库 fragment delivers an agreed out
 * order through its details screen. inbound and fragmentView reach a tab's fragment view, and line
 * looks up a purchase line by number so a test can check its state, its input type and the stock
 * it changed. Other tests cover a recreated activity, tile visibility per worker, a delivery
 * refused by the server, and a checked row that keeps its check while its view is reused during
 * scrolling.
 */
package com.dalsazo.pmanagement.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.main.warehouse.InOutWareHouseActivity;
import com.dalsazo.pmanagement.activity.main.warehouse.in.InWareHouseFragment;
import com.dalsazo.pmanagement.activity.main.warehouse.out.OutWareHouseFragment;
import com.dalsazo.pmanagement.activity.main.warehouse.out.details.OutDetailsActivity;
import com.dalsazo.pmanagement.dialog.ChooseSubTypeDialog;
import com.dalsazo.server.Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 出入库: storing agreed purchase lines (入库) and delivering agreed out orders (出库). */
public class WarehouseTest extends StockTestSupport {

    /** 出入库 → the 入库 tab: its fragment's view once the pending lines have loaded. */
    private View inbound(int lines) throws Exception {
        InOutWareHouseActivity inout = openTile(PHONE, R.string.menu_inout_warehouselabel);
        ((com.google.android.material.tabs.TabLayout) inout.findViewById(R.id.tab)).getTabAt(0).select();
        // Idling lets the tab switch and the fragment's load run before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View in = fragmentView(inout, InWareHouseFragment.class);
        // Passing 0 skips the wait, for callers that expect nothing pending.
        if (lines > 0) rows(in, R.id.recyclerView, lines);
        return in;
    }

    private static View fragmentView(InOutWareHouseActivity activity, Class<?> type) {
        // Returns the view of the first fragment of that type among the activity's fragments.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private Data.SubPurchase line(String number) {
        // Only the server's first purchase is searched; an unknown number fails the test with that
        // number as its message.
        for (Data.SubPurchase s : server.data().purchases.get(0).subpurchaseList) {
            if (s.subPurchaseNumber.equals(number)) return s;
        }
        throw new AssertionError(number);
    }

    @Test
    public void oneRowOrTheCheckedRowsAreStoredAndRaiseTheStock() throws Exception {
        View in = inbound(2);
        RecyclerView list = in.findViewById(R.id.recyclerView);
        assertEquals("灯泡", text(row(list, 0), R.id.tv_goods_name));
        // Checking row 1 first shows that the single-row action on row 0 sends only row 0 and
        // leaves the checked row alone.
        clickIn(list, 1, R.id.checkbox);

        clickIn(list, 0, R.id.layout_in);
        // Confirming without touching the spinner stores the line with inputType 1; the line moves
        // to state 2 and the first goods' stock rises to 60.
        tap(dialog(ChooseSubTypeDialog.class).findViewById(R.id.btn_ok));
        waitFor(() -> "入库成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, line("CG0001-1").state);
        assertEquals(1, line("CG0001-1").inputType);
        assertEquals(60, server.data().stock.get(0).number);
        rows(in, R.id.recyclerView, 1); // the checked row, not sent, stays
        assertEquals("拖把", text(row(list, 0), R.id.tv_goods_name));

        tap(in.findViewById(R.id.btn_inAll));
        ChooseSubTypeDialog dialog = dialog(ChooseSubTypeDialog.class);
        ((Spinner) dialog.findViewById(R.id.spin_type)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog.findViewById(R.id.btn_ok));
        // This waits on the server's state rather than a toast, because the earlier 入库成功 was never
        // cleared and would end a toast wait at once.
        waitFor(() -> line("CG0001-2").state == 2);
        assertEquals(2, line("CG0001-2").inputType);
        assertEquals(15, server.data().stock.get(1).number);
        // Once no lines are pending, the fragment shows its empty view.
        waitFor(() -> in.findViewById(R.id.layout_nodata).isShown());
    }

    @Test
    public void storingAllNeedsACheckedRow() throws Exception {
        View in = inbound(2);
        // Store-all with nothing checked shows a toast and sends nothing, so the line stays in
        // state 1.
        tap(in.findViewById(R.id.btn_inAll));
        tap(dialog(ChooseSubTypeDialog.class).findViewById(R.id.btn_ok));
        assertEquals("请选择需要入库的物品", ShadowToast.getTextOfLatestToast());
        assertEquals(1, line("CG0001-1").state);
    }

    @Test
    public void screenMadeAnewKeepsOneFragmentPerTab() throws Exception {
        InOutWareHouseActivity inout = openTile(PHONE, R.string.menu_inout_warehouselabel);
        // Exactly two fragments after recreate shows the tabs' fragments were restored and not
        // added a second time; the 出库 tab is the one in front.
        inout = recreate(inout);
        assertEquals(2, inout.getSupportFragmentManager().getFragments().size());
        assertTrue(fragmentView(inout, OutWareHouseFragment.class).isShown());
        assertFalse(fragmentView(inout, InWareHouseFragment.class).isShown());
    }

    @Test
    public void tileShowsOnlyForWorkersWhoMayStoreOut() throws Exception {
        MainActivity main = workbench("13800000002"); // 李四: isAllowStorageOut 0
        // With clickable false, find returns the label itself, so null means the tile is not on
        // the workbench at all.
        assertNull(find(main.findViewById(R.id.rv_main), main.getString(R.string.menu_inout_warehouselabel), false));
        assertNotNull(find(main.findViewById(R.id.rv_main), main.getString(R.string.menu_storeroom_inventory_label), false));
    }

    @Test
    public void agreedOrderIsDeliveredAndLowersTheStock() throws Exception {
        InOutWareHouseActivity inout = openTile(PHONE, R.string.menu_inout_warehouselabel);
        // One agreed out order is pending, LY0001.
        RecyclerView orders = rows(fragmentView(inout, OutWareHouseFragment.class), R.id.recyclerView, 1);
        assertEquals("出库单：LY0001", text(row(orders, 0), R.id.tv_mission_title));
        clickIn(orders, 0, R.id.handle);
        OutDetailsActivity details = next(inout);
        RecyclerView items = rows(details.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertTrue(find(row(items, 0), "灯泡", false) != null);

        // Delivering closes the details screen, lowers the first goods' stock to 45 and moves the
        // order to state 3.
        click(details, R.id.layout_out);
        waitFor(details::isFinishing);
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast());
        assertEquals(45, server.data().stock.get(0).number);
        assertEquals(3, server.data().outOrders.get(0).state);
    }

    @Test
    public void deliveryBeyondTheStockShowsTheServerMessage() throws Exception {
        // Lowering the first goods' stock to 3 before the screens open makes this delivery exceed
        // it.
        server.data().stock.get(0).number = 3;
        InOutWareHouseActivity inout = openTile(PHONE, R.string.menu_inout_warehouselabel);
        clickIn(rows(fragmentView(inout, OutWareHouseFragment.class), R.id.recyclerView, 1), 0, R.id.handle);
        OutDetailsActivity details = next(inout);
        rows(details.getWindow().getDecorView(), R.id.recyclerView, 1);
        click(details, R.id.layout_out);
        // The server's refusal text is shown as a toast; the screen stays open, and neither the
        // stock nor the order's state 2 changes.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
        assertEquals(3, server.data().stock.get(0).number);
        assertEquals(2, server.data().outOrders.get(0).state);
    }

    @Test
    public void aCheckedRowStaysCheckedWhenItsViewIsReusedForAnotherRow() throws Exception {
        // Ten more pending 拖把 lines, CG0001-3 to CG0001-12, bring the list to twelve rows.
        for (int i = 3; i <= 12; i++) {
            Data.SubPurchase s = new Data.SubPurchase();
            s.subPurchaseNumber = "CG0001-" + i;
            s.state = 1;
            s.purchaseItem.goodsSNumber = "2";
            s.purchaseItem.name = "拖把";
            server.data().purchases.get(0).subpurchaseList.add(s);
        }
        View in = inbound(12);
        RecyclerView list = in.findViewById(R.id.recyclerView);
        // Only row 0, CG0001-1, is checked.
        clickIn(list, 0, R.id.checkbox);
        for (int i = 0; i < 12; i++) { // scrolled in a short window: row 0's view shows a later row
            // Each pass gives the list a fixed 1080 by 300 window before scrolling 200 pixels, so
            // row views go off screen and are reused for later rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 300);
            list.scrollBy(0, 200);
        }
        // Only CG0001-1 may be stored and CG0001-12 must stay in state 1, which shows the check
        // followed the row's data and not the reused view.
        tap(in.findViewById(R.id.btn_inAll));
        tap(dialog(ChooseSubTypeDialog.class).findViewById(R.id.btn_ok));
        waitFor(() -> line("CG0001-1").state == 2);
        assertEquals(1, line("CG0001-12").state);
    }
}
