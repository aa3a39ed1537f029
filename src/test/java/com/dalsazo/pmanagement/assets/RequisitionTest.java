/*
 * Tests requisitions (领用单) from the 收货 tile. It covers making one from the stock chooser within
 * the stock available, a leader's approval that moves it onto the warehouse's outbound list, and
 * the applicant changing and deleting orders still under review. Data.OutOrder objects are seeded
 * on the stub server and read back after each action. The chooser and tab helpers come from
 * TransferTest.
 */
package com.dalsazo.pmanagement.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.receive.GoodsReceiveActivity;
import com.dalsazo.pmanagement.activity.main.receive.create.CreateReceiveActivity;
import com.dalsazo.pmanagement.activity.main.receive.details.ReceiveDetailsActivity;
import com.dalsazo.server.Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 收货 (领用单): a requisition made within the stock, its approval, change and removal. */
public class RequisitionTest extends AssetsTestSupport {

    /** 张三's requisition of `number` 灯泡 (stock row 1) for 王五 to approve. */
    private Data.OutOrder requisition(String outNumber, int number) {
        // state 1 is awaiting the leader, and agreeing sets 2. The amount is price times count,
        // e.g. 3 × 12.5 = 37.5.
        Data.OutOrder o = new Data.OutOrder();
        o.outNumber = outNumber;
        o.state = 1;
        o.orderDate = "2024-05-08";
        o.createTime = "2024-05-08 09:00:00";
        o.departmentName = "工程部";
        o.watchmaker = "张三";
        o.watchmakerNumber = "W001";
        o.checkBy = "王五";
        o.checkByNumber = "W003";
        o.sumNumber = number;
        Data.OutOrderItem item = new Data.OutOrderItem();
        item.goodsrepertoryNumber = 1;
        item.number = number;
        item.price = 12.5;
        item.amount = 12.5 * number;
        o.outOrderItemList.add(item);
        server.data().outOrders.add(o);
        return o;
    }

    @Test
    public void requisitionIsMadeWithinTheStock() throws Exception {
        // Two units of stock make a third add exceed the limit.
        server.data().stock.get(1).number = 2; // 拖把
        GoodsReceiveActivity list = openTile(PHONE, "收货");
        assertEquals("新建领用", text(list, R.id.btn_create));
        click(list, R.id.btn_create);
        CreateReceiveActivity form = next(list);
        RecyclerView chooser = TransferTest.openChooser(form, 2);
        assertEquals("库存：2", text(row(chooser, 1), R.id.tv_row_4));
        // Two adds take the whole stock of 2. A third is refused with a toast, and the total stays
        // 2.
        clickIn(row(chooser, 1), R.id.img_addto);
        clickIn(row(chooser, 1), R.id.img_addto);
        assertEquals("2", text(form, R.id.tv_count));
        clickIn(row(chooser, 1), R.id.img_addto);
        assertEquals("增加商品的数量不能超出库存量", ShadowToast.getTextOfLatestToast());
        // One 灯泡 is added as well, making the total 3.
        clickIn(row(chooser, 0), R.id.img_addto);
        // ll_back closes the chooser panel and returns to the form's line list.
        clickIn(form.findViewById(R.id.flv_contain1), R.id.ll_back);

        RecyclerView goods = form.findViewById(R.id.rv_goods);
        View mop = row(goods, 1);
        assertEquals("2", text(mop, R.id.tv_choose_count));
        assertTrue(mop.findViewById(R.id.tv_row_2).getWidth() > 0); // name readable beside the count
        assertTrue(mop.findViewById(R.id.img_delete).getRight() <= mop.getWidth());
        // In the form, + past the stock of 2 is refused, − takes the line down to 1, and a further
        // − below 1 is refused. The total falls from 3 to 2.
        clickIn(mop, R.id.btn_add);
        assertEquals("数量不能超过库存", ShadowToast.getTextOfLatestToast());
        clickIn(mop, R.id.btn_sub);
        assertEquals("1", text(row(goods, 1), R.id.tv_choose_count));
        clickIn(row(goods, 1), R.id.btn_sub);
        assertEquals("数量不能少于1", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(form, R.id.tv_count));

        pickLeader(form, "王五");
        click(form, R.id.btn_sumbit);
        waitToast("上报成功");
        List<Data.OutOrder> orders = server.data().outOrders;
        Data.OutOrder made = orders.get(orders.size() - 1);
        assertEquals(2, made.outOrderItemList.size());
        assertEquals(1, made.outOrderItemList.get(1).number);
        assertEquals(37.5, made.sumAmount, 0.001);
        assertEquals("W003", made.checkByNumber);
        assertEquals(1, made.state);
    }

    @Test
    public void filterDrawerNarrowsTheStockOffered() throws Exception {
        GoodsReceiveActivity list = openTile(PHONE, "收货");
        click(list, R.id.btn_create);
        CreateReceiveActivity form = next(list);
        RecyclerView chooser = TransferTest.openChooser(form, 2);
        click(form, R.id.tv_screen);
        View drawer = form.findViewById(R.id.flv_contain_2);
        clickText(drawer, "总仓");
        clickText(drawer, "清洁用品");
        // The chosen warehouse and category apply together on btn_ok, narrowing the chooser from 2
        // rows to 1.
        clickIn(drawer, R.id.btn_ok);
        waitFor(() -> chooser.getAdapter().getItemCount() == 1);
        assertEquals("库存：10", text(row(chooser, 0), R.id.tv_row_4)); // 拖把
    }

    @Test
    public void leaderAgreesAndTheRequisitionAwaitsOutbound() throws Exception {
        Data.OutOrder o = requisition("O1", 3);
        // PHONE3 signs in as 王五, who finds the order on tab 1 as its approver.
        GoodsReceiveActivity list = openTile(PHONE3, "收货");
        TransferTest.selectTab(list, 1);
        clickIn(row(rows(list, R.id.rv_borrow, 1), 0), R.id.handle);
        ReceiveDetailsActivity details = next(list);
        RecyclerView items = details.findViewById(R.id.recycleview);
        waitFor(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("3", text(row(items, 0), R.id.tv_choose_count));
        click(details, R.id.btn_agree);
        waitToast("操作成功");
        assertEquals(2, o.state);
        // the warehouse's 出库 list (出入库 tile) now holds it
        View inout = openTile(PHONE, "出入库").getWindow().getDecorView();
        waitFor(() -> {
            // Lays out on every poll so the list makes the row showing the order number.
            layout(inout);
            return find(inout, "出库单：O1") != null;
        });
    }

    @Test
    public void applicantChangesAndRemovesRequisitionsUnderReview() throws Exception {
        Data.OutOrder o = requisition("O1", 3);
        Data.OutOrder o2 = requisition("O2", 1);
        GoodsReceiveActivity list = openTile(PHONE, "收货");
        // On tab 2 the applicant sees both orders. O1 is the second row, so the later-added order
        // is listed first.
        TransferTest.selectTab(list, 2);
        clickIn(row(rows(list, R.id.rv_borrow, 2), 1), R.id.handle);
        ReceiveDetailsActivity details = next(list);
        waitFor(() -> "O1".equals(text(details, R.id.tv_number)));
        // The approve button is hidden for the applicant.
        assertEquals(View.GONE, details.findViewById(R.id.btn_agree).getVisibility());
        click(details, R.id.layout_modify);
        CreateReceiveActivity form = next(details);
        assertEquals("3", text(form, R.id.tv_count));
        RecyclerView chooser = TransferTest.openChooser(form, 2);
        clickIn(row(chooser, 0), R.id.img_addto); // 灯泡 again: its line counts one more
        clickIn(form.findViewById(R.id.flv_contain1), R.id.ll_back);
        // The repeated goods merge into the existing line instead of adding a second one. O1's
        // line goes from 3 to 4, and its sum from 3 × 12.5 to 4 × 12.5 = 50.0.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        click(form, R.id.btn_sumbit);
        waitToast("上报成功");
        // Submitting the change also closes the details screen the form was opened from.
        assertTrue(details.isFinishing());
        assertEquals(1, o.outOrderItemList.size());
        assertEquals(4, o.outOrderItemList.get(0).number);
        assertEquals(50.0, o.sumAmount, 0.001);

        // The details screen is started directly from extras, without going through the list.
        Intent open = new Intent().putExtra("outNumber", "O2").putExtra("state", 2);
        ReceiveDetailsActivity other = launch(ReceiveDetailsActivity.class, open);
        waitFor(() -> "O2".equals(text(other, R.id.tv_number)));
        click(other, R.id.layout_delete);
        waitToast("操作成功");
        // Deleting removes only O2 from the server's orders.
        assertTrue(server.data().outOrders.contains(o));
        assertFalse(server.data().outOrders.contains(o2));
    }
}
