/*
 * Drives the 仓库盘点 screens under Robolectric and checks both what they show and what the test
 * server's data holds afterwards. openNewCheck walks from the workbench tile through the warehouse
 * picker to the counting screen of a new sheet. count types a number into one row's InputDialog,
 * and newest reads the last sheet stored on the server. The first test seeds a second warehouse
 * and an open sheet before the list opens, so the list loads them along with the finished sheet.
 * The other two tests start a fresh sheet and follow it from its first saved count to finishing,
 * or through search and the screen filter.
 */
package com.dalsazo.pmanagement.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.common.InventoryActivity;
import com.dalsazo.pmanagement.activity.main.stockinventory.StockActivity;
import com.dalsazo.pmanagement.activity.main.stockinventory.create.CreateInventoryActivity;
import com.dalsazo.pmanagement.activity.main.stockinventory.details.StockDetailsActivity;
import com.dalsazo.pmanagement.dialog.InputDialog;
import com.dalsazo.server.Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 仓库盘点: the sheet list, counting a new sheet, the details of a finished one. */
public class StockCheckTest extends StockTestSupport {

    /** 仓库盘点 → 新建 → the warehouse 总仓 → the counting screen of a new sheet. */
    private CreateInventoryActivity openNewCheck() throws Exception {
        StockActivity list = openTile(PHONE, R.string.menu_storeroom_inventory_label);
        click(list, R.id.btn_bottom);
        InventoryActivity picker = next(list);
        // The wait expects exactly one warehouse row before its name is tapped, so adding another
        // warehouse to the data first would keep this wait from ending.
        clickIn(rows(picker.getWindow().getDecorView(), R.id.rv_store_house, 1), 0, R.id.tv_warehouse);
        click(picker, R.id.btn_ok);
        CreateInventoryActivity counting = next(picker);
        // Returns only once the goods list holds both rows, so callers can tap a row position
        // straight away.
        rows(counting.getWindow().getDecorView(), R.id.rv_goods, 2);
        return counting;
    }

    /** Types count into the InputDialog of row `position`. */
    private static void count(CreateInventoryActivity counting, int position, String count) {
        // The row's edit icon opens the InputDialog; clickIn idles the main looper, so the dialog
        // is already showing when dialog() looks it up.
        clickIn(counting.findViewById(R.id.rv_goods), position, R.id.img_modify);
        InputDialog dialog = dialog(InputDialog.class);
        ((EditText) dialog.findViewById(R.id.edittext)).setText(count);
        // No wait here: callers wait for the toast that a save shows, or check a refusal toast at
        // once.
        tap(dialog.findViewById(R.id.tv_sure));
    }

    private Data.StockCheck newest() {
        // The last sheet in the server's list is taken as the newest one; with no sheets, get(-1)
        // throws.
        return server.data().stockChecks.get(server.data().stockChecks.size() - 1);
    }

    @Test
    public void sheetListContinuesOpenSheetsAndSearchedRowsOpenTheirDetails() throws Exception {
        // Warehouse number 2 gives the open sheet below a name to show in its title.
        Data.Warehouse other = new Data.Warehouse();
        other.warehouseNumber = 2;
        other.warehouseName = "分仓";
        server.data().warehouses.add(other);
        Data.StockCheck open = new Data.StockCheck();
        open.checkNumber = 2;
        open.warehouseNumber = 2;
        open.watchmaker = "李四";
        // State 1 is the open state, shown below as 盘点中, while the finished seeded sheet shows
        // 已盘点.
        open.state = 1;
        open.createTime = "2026-12-10 09:00:00";
        server.data().stockChecks.add(open);

        StockActivity list = openTile(PHONE, R.string.menu_storeroom_inventory_label);
        // Two rows: the open sheet added here and the finished one already in the data, with the
        // open sheet expected first.
        RecyclerView rows = rows(list.getWindow().getDecorView(), R.id.recycleview, 2);
        assertEquals("盘点仓库：分仓", text(row(rows, 0), R.id.tv_mission_title));
        assertEquals("盘点中", text(row(rows, 0), R.id.handle));
        assertEquals("已盘点", text(row(rows, 1), R.id.handle));

        clickIn(rows, 0, R.id.handle);
        // getNextStartedActivity only reads the recorded Intent, so the list stays in front; both
        // numbers travel as strings.
        Intent counting = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateInventoryActivity.class.getName(), counting.getComponent().getClassName());
        assertEquals("2", counting.getStringExtra("checkNumber"));
        assertEquals("2", counting.getStringExtra("warehouseNumber"));

        // Because the counting screen was only recorded and not started, the list's own search box
        // can still be typed into; 总仓 leaves just the finished sheet.
        type(list, R.id.edittext, "总仓");
        rows(list.getWindow().getDecorView(), R.id.recycleview, 1);
        // rows still refers to the same RecyclerView, now holding one row, so position 0 is the
        // finished sheet and its handle opens the details.
        clickIn(rows, 0, R.id.handle);
        StockDetailsActivity details = next(list);
        rows(details.getWindow().getDecorView(), R.id.rv_goods, 2);
        // These totals belong to the seeded finished sheet: 0 items over, 2 items short, and 25.0
        // short in value.
        assertEquals("总仓", text(details, R.id.tv_warehouse));
        assertEquals("张三", text(details, R.id.tv_person));
        assertEquals("0", text(details, R.id.tv_profit));
        assertEquals("2", text(details, R.id.tv_deficit));
        assertEquals("25.0", text(details, R.id.tv_deficit_amount));
    }

    @Test
    public void newSheetIsSavedAtTheFirstCountAndFinishedWhenAllAreCounted() throws Exception {
        CreateInventoryActivity counting = openNewCheck();
        assertEquals("共计2项物品", text(counting, R.id.tv_count));
        // Finish stays off until every row has a count.
        assertFalse(counting.findViewById(R.id.btn_finish).isEnabled());
        // The number of sheets before the first count lets the save below be shown to add exactly
        // one.
        int sheets = server.data().stockChecks.size();

        // The first count creates the sheet on the server in state 1, holding just that item with
        // 48.
        count(counting, 0, "48");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.StockCheck sheet = newest();
        assertEquals(sheets + 1, server.data().stockChecks.size());
        assertEquals(1, sheet.state);
        assertEquals(48, sheet.items.get(0).actualNumber);
        assertFalse(counting.findViewById(R.id.btn_finish).isEnabled());

        // Clearing the toast makes the next wait need the second save's own toast; otherwise the
        // first 保存成功 would end it at once.
        ShadowToast.reset();
        count(counting, 1, "12");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sheets + 1, server.data().stockChecks.size()); // the same sheet
        // The second count goes into the same sheet, which now has two items.
        assertEquals(2, sheet.items.size());
        assertEquals("2", text(counting, R.id.tv_profit));
        assertEquals("2", text(counting, R.id.tv_deficit));
        assertEquals("25.0", text(counting, R.id.tv_deficit_amount));
        // With both rows counted, finish turns on.
        assertTrue(counting.findViewById(R.id.btn_finish).isEnabled());

        // Finishing closes the screen, sets the sheet to state 2 and writes the counted numbers
        // into the stock: 48 for the first goods and 12 for the second.
        click(counting, R.id.btn_finish);
        waitFor(counting::isFinishing);
        assertEquals("盘点完成", ShadowToast.getTextOfLatestToast());
        assertEquals(2, sheet.state);
        assertEquals(48, server.data().stock.get(0).number);
        assertEquals(12, server.data().stock.get(1).number);
    }

    @Test
    public void searchedRowIsTheOneSavedAndFilteringKeepsFinishOff() throws Exception {
        CreateInventoryActivity counting = openNewCheck();
        // An empty count is refused with a toast before anything is sent, so the assertion needs
        // no wait.
        count(counting, 0, "");
        assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast());

        // After the search only 拖把 is left, so position 0 is that goods; goodsrepertoryNumber 2 on
        // the saved item shows the count went to the filtered row and not to the first row of the
        // full list.
        type(counting, R.id.edittext, "拖把");
        rows(counting.getWindow().getDecorView(), R.id.rv_goods, 1);
        count(counting, 0, "9");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Data.StockCheckItem saved = newest().items.get(0);
        assertEquals(2, saved.goodsrepertoryNumber);
        assertEquals(9, saved.actualNumber);

        // Clearing the search brings both rows back before the filter is tried.
        type(counting, R.id.edittext, "");
        rows(counting.getWindow().getDecorView(), R.id.rv_goods, 2);
        // The finished-state filter keeps only the counted row. Finish must stay off because 灯泡 is
        // still uncounted, even though every row on view is counted.
        click(counting, R.id.tv_screen);
        click(counting, R.id.tv_status_finsh);
        click(counting, R.id.btn_ok);
        RecyclerView rows = rows(counting.getWindow().getDecorView(), R.id.rv_goods, 1);
        assertEquals("拖把", text(row(rows, 0), R.id.tv_title));
        assertFalse(counting.findViewById(R.id.btn_finish).isEnabled());

        click(counting, R.id.tv_screen); // every state of the class 五金
        click(counting, R.id.tv_status_all);
        // With all states chosen, tapping the first type row narrows the list by type alone,
        // leaving 灯泡.
        clickIn(counting.findViewById(R.id.rv_type), 0, R.id.rootview);
        click(counting, R.id.btn_ok);
        rows = rows(counting.getWindow().getDecorView(), R.id.rv_goods, 1);
        assertEquals("灯泡", text(row(rows, 0), R.id.tv_title));
    }
}
