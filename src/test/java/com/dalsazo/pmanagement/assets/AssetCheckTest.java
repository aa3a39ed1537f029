/*
 * Exercises the asset-check (资产盘点) screens against the stub server: the list of checks, the
 * warehouse picker that starts a new check, and the check screen where each asset row is counted
 * in or out and saved one row at a time. It also covers the details of a finished check and the QR
 * scan that counts in a scanned asset. Tests seed Data objects directly, then assert both what the
 * screens show and how those same server-side objects changed. The seed data holds one finished
 * check of 总仓 and two assets in it.
 */
package com.dalsazo.pmanagement.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.common.InventoryActivity;
import com.dalsazo.pmanagement.activity.main.assetsinventory.AssetsActivity;
import com.dalsazo.pmanagement.activity.main.assetsinventory.create.AssetsCreateActivity;
import com.dalsazo.pmanagement.activity.main.assetsinventory.details.AssetsDetailsActivity;
import com.dalsazo.pmanagement.activity.main.assetsinventory.scan.AssetsScanActivity;
import com.dalsazo.pmanagement.adapter.ImageAdapter;
import com.dalsazo.server.Data;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 资产盘点: the check list, doing a check, a finished check's details, scanning an asset. */
public class AssetCheckTest extends AssetsTestSupport {

    /** A check in progress of warehouse 1 by 张三 with 梯子 (asset 1) counted in. */
    private Data.AssetCheck runningCheck() {
        // state 1 is a check in progress, whose row reads 盘点中; finishing sets 2. The check is
        // appended after the seeded one, so it sits at index 1 of assetChecks.
        Data.AssetCheck check = new Data.AssetCheck();
        check.checkNumber = 50;
        check.warehouseNumber = 1;
        check.watchmaker = "张三";
        check.watchmakerNumber = "W001";
        check.state = 1;
        check.createTime = "2024-05-08 09:00:00";
        Data.AssetCheckItem item = new Data.AssetCheckItem();
        item.dataNumber = 51;
        item.assetDataNumber = 1;
        item.state = 1;
        check.items.add(item);
        server.data().assetChecks.add(check);
        return check;
    }

    /** The check screen of runningCheck, opened from its 盘点中 row. */
    private AssetsCreateActivity continueCheck() throws Exception {
        runningCheck();
        AssetsActivity list = openTile(PHONE, "资产盘点");
        // With the seeded check the list has two rows. This new one is row 0, so the list puts it
        // first.
        View row = row(rows(list, R.id.recycleview, 2), 0);
        assertEquals("盘点中", text(row, R.id.handle));
        clickIn(row, R.id.handle);
        AssetsCreateActivity check = next(list);
        // Waits until both asset rows are bound before the check screen is handed back.
        rows(check, R.id.rv_goods, 2);
        return check;
    }

    @Test
    public void newCheckIsPickedSavedRowByRowAndFinished() throws Exception {
        AssetsActivity list = openTile(PHONE, "资产盘点");
        View seeded = row(rows(list, R.id.recycleview, 1), 0);
        assertEquals("盘点仓库：总仓", text(seeded, R.id.tv_mission_title));
        assertEquals("已盘点", text(seeded, R.id.handle));
        click(list, R.id.btn_bottom);
        InventoryActivity picker = next(list);
        // Confirming before a warehouse is picked is refused with a toast, and the picker stays
        // open.
        click(picker, R.id.btn_ok);
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());
        clickText(row(rows(picker, R.id.rv_store_house, 1), 0), "总仓");
        click(picker, R.id.btn_ok);
        assertTrue(picker.isFinishing());

        AssetsCreateActivity check = next(picker);
        RecyclerView items = rows(check, R.id.rv_goods, 2);
        // Counting the first asset in creates a new check on the server at index 1: in progress,
        // one item. Finish stays disabled while the second asset is still uncounted.
        clickIn(row(items, 0), R.id.tv_in_ware);
        waitToast("保存成功");
        Data.AssetCheck saved = server.data().assetChecks.get(1);
        assertEquals(1, saved.state);
        assertEquals(1, saved.items.size());
        assertFalse(check.findViewById(R.id.btn_finish).isEnabled());

        // Counting out asks for a remark in a dialog. The save goes to the same check object, as
        // the unchanged check count below confirms.
        clickIn(row(items, 1), R.id.tv_out_ware);
        answerDialog(R.id.ed_remarks, "外借未还");
        waitFor(() -> saved.items.size() == 2);
        assertEquals("外借未还", saved.items.get(1).remark);
        assertEquals(2, server.data().assetChecks.size()); // the first save's check number is used
        // Finish enables only once every row is counted, here one in and one out.
        waitFor(() -> check.findViewById(R.id.btn_finish).isEnabled());
        assertEquals("1", text(check, R.id.tv_inware_count));
        assertEquals("1", text(check, R.id.tv_outware_count));

        click(check, R.id.btn_finish);
        waitToast("盘点完成");
        // Finishing marks the check 2 and sets the counted-out second asset's state to 0 on the
        // server.
        assertEquals(2, saved.state);
        assertEquals(0, server.data().assets.get(1).state);
        assertTrue(check.isFinishing());
    }

    @Test
    public void checkInProgressContinuesAndSearchMarksTheRowShown() throws Exception {
        AssetsCreateActivity check = continueCheck();
        assertEquals("1", text(check, R.id.tv_inware_count));
        // Searching 电钻 narrows the rows to one, the second asset. Counting it in adds an item with
        // assetDataNumber 2 to the running check, so both assets are now counted and finish
        // enables.
        type(check, R.id.edittext, "电钻");
        RecyclerView items = rows(check, R.id.rv_goods, 1);
        clickIn(row(items, 0), R.id.tv_in_ware);
        waitToast("保存成功");
        Data.AssetCheck saved = server.data().assetChecks.get(1);
        assertEquals(2, saved.items.size());
        assertEquals(2, saved.items.get(1).assetDataNumber);
        assertEquals(2, server.data().assetChecks.size());
        assertTrue(check.findViewById(R.id.btn_finish).isEnabled());
        assertEquals("2", text(check, R.id.tv_inware_count));
    }

    @Test
    public void refusedSaveLeavesTheRowUncounted() throws Exception {
        AssetsCreateActivity check = continueCheck();
        server.data().assetChecks.get(1).state = 2; // finished elsewhere meanwhile
        clickIn(row(check.findViewById(R.id.rv_goods), 1), R.id.tv_in_ware);
        // The server's refusal is shown as a toast. The row's layout_1 stays visible and the in
        // count stays 1, so a refused save counts nothing.
        waitToast("盘点已完成");
        assertEquals(View.VISIBLE, row(check.findViewById(R.id.rv_goods), 1).findViewById(R.id.layout_1).getVisibility());
        assertEquals("1", text(check, R.id.tv_inware_count));
    }

    @Test
    public void searchedListRowOpensTheFinishedCheckItShows() throws Exception {
        // A second warehouse takes the running check. Searching 总仓 then leaves only the seeded
        // finished check, whose row opens its details rather than the check screen.
        Data.Warehouse tools = new Data.Warehouse();
        tools.warehouseNumber = 2;
        tools.warehouseName = "工具仓";
        server.data().warehouses.add(tools);
        runningCheck().warehouseNumber = 2;
        AssetsActivity list = openTile(PHONE, "资产盘点");
        rows(list, R.id.recycleview, 2);
        type(list, R.id.edittext, "总仓");
        View row = row(rows(list, R.id.recycleview, 1), 0);
        clickIn(row, R.id.handle);

        AssetsDetailsActivity details = next(list);
        RecyclerView items = details.findViewById(R.id.rv_goods);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("总仓", text(details, R.id.tv_warehouse));
        assertEquals("王五", text(details, R.id.tv_person));
        assertEquals("已盘点", text(details, R.id.tv_status));
        assertEquals("1", text(details, R.id.tv_inware_count));
        assertEquals("1", text(details, R.id.tv_outware_count));
        assertEquals("状态：未借用", text(row(items, 0), R.id.tv_status));
        assertEquals("备注：送修", text(row(items, 1), R.id.tv_status));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedAssetShowsAndIsCountedIn() throws Exception {
        AssetsCreateActivity check = continueCheck();
        click(check, R.id.btn_scanning);
        // Peeking keeps the request queued so next can still find the scanner. request is kept so
        // the scanner's result can be returned to check later.
        Intent request = shadowOf(check).peekNextStartedActivityForResult().intent;
        AssetsScanActivity scanner = next(check);
        scan(scanner, "ZC002");
        waitFor(() -> "物品编号：ZC002".equals(text(scanner, R.id.tv_goods_number)));
        assertEquals("物品名称：电钻", text(scanner, R.id.tv_goods_title));
        assertEquals("所在仓库：总仓", text(scanner, R.id.tv_goods_warehouse));
        assertEquals("物品单价：260.0", text(scanner, R.id.tv_goods_price));
        ImageAdapter images = (ImageAdapter) ((RecyclerView) scanner.findViewById(R.id.recycleview)).getAdapter();
        // The regex leaves the host open but requires the stub server's port and the asset's image
        // path.
        assertTrue(images.get(0).toString().matches("http://.*:" + server.port() + "/upload/asset-2.png"));
        click(scanner, R.id.btn_ok);
        assertTrue(scanner.isFinishing());

        // The scanner's result code and intent are handed back to check together with the original
        // request, as a returning activity result would be.
        shadowOf(check).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitToast("保存成功");
        assertEquals(2, server.data().assetChecks.get(1).items.get(1).assetDataNumber);
        assertEquals("2", text(check, R.id.tv_inware_count));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCodeWithoutAssetClosesTheScan() throws Exception {
        AssetsCreateActivity check = continueCheck();
        click(check, R.id.btn_scanning);
        AssetsScanActivity scanner = next(check);
        // A code that matches no asset in the warehouse gives a toast and closes the scanner.
        scan(scanner, "ZC999");
        waitToast("当前仓库没有找到该对应的物品");
        assertTrue(scanner.isFinishing());
    }
}
