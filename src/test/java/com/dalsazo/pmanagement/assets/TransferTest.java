/*
 * Exercises the asset transfer screens against the in-process server: transfer() seeds records
 * straight into server.data().assetBorrows, and then a seed worker opens the 资产调拨 tile. Each test
 * drives the list, the creation form with its asset chooser and filter drawer, or the details
 * screen, and checks both the views and the server's records. selectTab and openChooser wrap the
 * steps that several tests repeat. Every test seeds its records before opening the tile and reads
 * back the same Data objects the server changed.
 */
package com.dalsazo.pmanagement.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.borrow.BorrowActivity;
import com.dalsazo.pmanagement.activity.main.borrow.create.CreateBorrowActivity;
import com.dalsazo.pmanagement.activity.main.borrow.details.BorrowDetailsActivity;
import com.dalsazo.server.Data;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 资产调拨: the list by tab, a transfer made from chosen assets, its approval, change and removal. */
public class TransferTest extends AssetsTestSupport {

    /** A transfer of the assets (dataNumber) applied for by one worker, for the other to approve. */
    private Data.AssetBorrow transfer(String number, String applicant, String leader, int state, Integer... assets) {
        // Both names are looked up from the seed workers, so applicant and leader must be worker
        // numbers that the seed holds. The record skips the app and is appended directly to the
        // server's list, so later asserts can read the same object back.
        Data.AssetBorrow b = new Data.AssetBorrow();
        b.borrowNumber = number;
        b.orderDate = "2024-05-08";
        b.createTime = "2024-05-08 09:00:00";
        b.watchmakerNumber = applicant;
        b.watchmaker = server.data().worker(applicant).name;
        b.checkByNumber = leader;
        b.checkBy = server.data().worker(leader).name;
        b.departmentName = "工程部";
        // In these tests state 1 is a transfer waiting for its leader, and agreeing turns it into
        // 2, which the leader test asserts.
        b.state = state;
        // Asset data numbers are kept in the order given, and duplicates are not filtered out.
        b.assetDataNumbers.addAll(Arrays.asList(assets));
        server.data().assetBorrows.add(b);
        return b;
    }

    /**
     * Tab positions, as the first test shows: 0 all of the caller's transfers, 1 those awaiting
     * the caller's approval, 2 the caller's own ones under review, 3 finished ones. A position
     * past the last tab makes getTabAt return null.
     */
    static void selectTab(Activity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(position).select();
    }

    /** The chooser's list, opened from 添加物品 once it holds count assets. */
    static RecyclerView openChooser(Activity form, int count) {
        click(form, R.id.layout_add_goods);
        RecyclerView chooser = form.findViewById(R.id.flv_contain1).findViewById(R.id.recyclerView);
        // The count must match exactly, so callers pass the number of assets on offer, which is
        // two in the seed unless a filter narrows it.
        waitFor(() -> chooser.getAdapter().getItemCount() == count);
        return chooser;
    }

    @Test
    public void tabsListTheCallersTransfersByState() throws Exception {
        transfer("B1", "W001", "W003", 1, 1);
        transfer("B2", "W003", "W001", 1, 2);
        transfer("B3", "W001", "W003", 2, 1);
        // Tab 0 should list B1, B2 and B3 but never B4, because the caller (W001) is neither its
        // applicant nor its leader.
        transfer("B4", "W002", "W003", 1, 2); // neither 张三's nor for him
        BorrowActivity list = openTile(PHONE, "资产调拨");
        // The create button is labelled 新建借用, even though the tile is 资产调拨.
        assertEquals("新建借用", text(list, R.id.btn_create));
        rows(list, R.id.rv_borrow, 3);
        selectTab(list, 1);
        assertEquals("借用单：B2", text(row(rows(list, R.id.rv_borrow, 1), 0), R.id.tv_mission_title));
        selectTab(list, 3);
        assertEquals("借用单：B3", text(row(rows(list, R.id.rv_borrow, 1), 0), R.id.tv_mission_title));
        selectTab(list, 2);
        View row = row(rows(list, R.id.rv_borrow, 1), 0);
        assertEquals("借用单：B1", text(row, R.id.tv_mission_title));
        // B1 is the caller's own pending transfer, so its details offer modification and hide the
        // agree button.
        clickIn(row, R.id.handle);
        BorrowDetailsActivity details = next(list);
        waitFor(() -> "B1".equals(text(details, R.id.tv_number)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_modify).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btn_agree).getVisibility());
    }

    @Test
    public void transferIsMadeFromChosenAssetsForTheLeader() throws Exception {
        BorrowActivity list = openTile(PHONE, "资产调拨");
        click(list, R.id.btn_create);
        CreateBorrowActivity form = next(list);
        // Validation runs in a fixed order: the leader is checked before the goods. This is why
        // the first submit complains about the leader even though no goods have been added yet.
        click(form, R.id.btn_sumbit);
        assertEquals("请选择审批领导", ShadowToast.getTextOfLatestToast());
        pickLeader(form, "王五");
        assertEquals("王五", text(form, R.id.tv_leader));
        click(form, R.id.btn_sumbit);
        assertEquals("请添加物品", ShadowToast.getTextOfLatestToast());

        // The chooser offers both seed assets.
        RecyclerView chooser = openChooser(form, 2);
        clickIn(row(chooser, 0), R.id.img_addto);
        assertEquals("已加入物品表", ShadowToast.getTextOfLatestToast());
        // Adding the same row a second time is refused with a toast, and the count stays
        // unchanged.
        clickIn(row(chooser, 0), R.id.img_addto);
        assertEquals("已经添加过无需再添加了", ShadowToast.getTextOfLatestToast());
        clickIn(row(chooser, 1), R.id.img_addto);
        // Closing the chooser panel returns to the form, whose count now shows the two distinct
        // assets.
        clickIn(form.findViewById(R.id.flv_contain1), R.id.ll_back);
        assertEquals("2", text(form, R.id.tv_count));
        // New goods appear at the top of rv_goods, so row 0 is the second asset. Deleting it
        // leaves only asset 1.
        clickIn(row(form.findViewById(R.id.rv_goods), 0), R.id.img_delete); // 电钻, added last
        assertEquals("1", text(form, R.id.tv_count));

        type(form, R.id.ed_remarks, "维修借用");
        click(form, R.id.btn_sumbit);
        waitToast("上报成功");
        assertTrue(form.isFinishing());
        // assetBorrows starts empty in this test, so index 0 is the transfer just submitted.
        Data.AssetBorrow made = server.data().assetBorrows.get(0);
        assertEquals(Arrays.asList(1), made.assetDataNumbers);
        // The leader was picked by name, yet it is stored as worker number W003.
        assertEquals("W003", made.checkByNumber);
        assertEquals("张三", made.watchmaker);
        assertEquals("维修借用", made.remark);
        assertEquals(1, made.state);
    }

    @Test
    public void filterDrawerNarrowsTheAssetsOffered() throws Exception {
        // Moving the second asset to another category lets the warehouse-plus-category filter
        // below keep just one of the two.
        server.data().assets.get(1).classifyNumber = 2;
        BorrowActivity list = openTile(PHONE, "资产调拨");
        click(list, R.id.btn_create);
        CreateBorrowActivity form = next(list);
        RecyclerView chooser = openChooser(form, 2);
        click(form, R.id.tv_screen);
        View drawer = form.findViewById(R.id.flv_contain_2);
        clickText(drawer, "总仓");
        clickText(drawer, "清洁用品");
        clickIn(drawer, R.id.btn_ok);
        // The filter is applied asynchronously, so the test waits until the chooser's count drops
        // from 2 to 1.
        waitFor(() -> chooser.getAdapter().getItemCount() == 1);
        assertEquals("ZC002", text(row(chooser, 0), R.id.tv_row_1));
    }

    @Test
    public void leaderAgreesAndTheApplicantSeesItFinished() throws Exception {
        Data.AssetBorrow b = transfer("B1", "W001", "W003", 1, 1, 2);
        // PHONE3 sees B1 in its awaiting-approval tab, which makes it the leader W003.
        BorrowActivity list = openTile(PHONE3, "资产调拨");
        selectTab(list, 1);
        clickIn(row(rows(list, R.id.rv_borrow, 1), 0), R.id.handle);
        BorrowDetailsActivity details = next(list);
        RecyclerView items = details.findViewById(R.id.recycleview);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("张三", text(details, R.id.tv_person));
        assertEquals("2", text(details, R.id.tv_count));
        // The approver cannot delete someone else's transfer.
        assertEquals(View.GONE, details.findViewById(R.id.layout_delete).getVisibility());
        click(details, R.id.btn_agree);
        waitToast("操作成功");
        assertTrue(details.isFinishing());
        // b is the very object held by the server, so the approval's change of state shows up here
        // without a reload.
        assertEquals(2, b.state);
        // Agreeing also marks the transferred asset as borrowed.
        assertEquals(1, server.data().assets.get(0).borrowState);

        // The applicant on PHONE then finds the transfer under its finished tab.
        BorrowActivity mine = openTile(PHONE, "资产调拨");
        selectTab(mine, 3);
        assertEquals("借用单：B1", text(row(rows(mine, R.id.rv_borrow, 1), 0), R.id.tv_mission_title));
    }

    @Test
    public void applicantChangesAndRemovesTransfersUnderReview() throws Exception {
        Data.AssetBorrow b = transfer("B1", "W001", "W003", 1, 1);
        transfer("B2", "W001", "W003", 1, 2);
        BorrowActivity list = openTile(PHONE, "资产调拨");
        selectTab(list, 2);
        // Tab 2 lists B2 first, so row 1 is B1, which was seeded earlier.
        clickIn(row(rows(list, R.id.rv_borrow, 2), 1), R.id.handle);
        BorrowDetailsActivity details = next(list);
        waitFor(() -> "B1".equals(text(details, R.id.tv_number)));
        click(details, R.id.layout_modify);
        CreateBorrowActivity form = next(details);
        // The edit form arrives prefilled with the transfer's number, its leader's name and its
        // current asset count.
        assertEquals("B1", text(form, R.id.tv_number));
        assertEquals("王五", text(form, R.id.tv_leader));
        assertEquals("1", text(form, R.id.tv_count));
        RecyclerView chooser = openChooser(form, 2);
        // Row 0 of the chooser is asset 1, which the transfer already holds, so it is refused as a
        // duplicate.
        clickIn(row(chooser, 0), R.id.img_addto); // 梯子, already in the transfer
        assertEquals("已经添加过无需再添加了", ShadowToast.getTextOfLatestToast());
        clickIn(row(chooser, 1), R.id.img_addto);
        click(form, R.id.btn_sumbit);
        waitToast("上报成功");
        // Submitting from the edit form also finishes the details screen it was opened from.
        assertTrue(details.isFinishing());
        // The newly added asset comes first, ahead of the one that was already there.
        assertEquals(Arrays.asList(2, 1), b.assetDataNumbers);
        // The edit replaces B1 in place, so no third record is created.
        assertEquals(2, server.data().assetBorrows.size());

        // The details screen is opened directly from extras, without the list: borrowNumber picks
        // the record, and state 2 matches the tab of transfers under review.
        Intent open = new Intent().putExtra("borrowNumber", "B2").putExtra("state", 2);
        BorrowDetailsActivity other = launch(BorrowDetailsActivity.class, open);
        waitFor(() -> "B2".equals(text(other, R.id.tv_number)));
        click(other, R.id.layout_delete);
        waitToast("操作成功");
        // Deleting B2 removes it from the server, leaving only B1.
        assertEquals(1, server.data().assetBorrows.size());
    }
}
