/*
 * Robolectric tests of the purchase screens, checked against the server data in server.data() and
 * the local cart in CartStore. They cover the catalogue tabs and search, adding goods from their
 * details to the cart, cart totals and line removal, creating new goods with a photo, sending
 * checked lines for approval, and the approver's and applicant's views of an order. Helpers open
 * the catalogue from its workbench tile and wait for the first tab, build goods or a whole order
 * directly, and walk from the order list to an order's details. Cart line ids are the goods number
 * followed by the specification, as in "1LED 9W", and the id assertions rely on this.
 */
package com.dalsazo.pmanagement.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.main.purchase.CartStore;
import com.dalsazo.pmanagement.activity.main.purchase.GoodsCartHelper;
import com.dalsazo.pmanagement.activity.main.purchase.PurChaseActivity;
import com.dalsazo.pmanagement.activity.main.purchase.PurChaseCartActivity;
import com.dalsazo.pmanagement.activity.main.purchase.add.AddGoodsActivity;
import com.dalsazo.pmanagement.activity.main.purchase.approval.ApprovalActivity;
import com.dalsazo.pmanagement.activity.main.purchase.details.GoodsDetailsActivity;
import com.dalsazo.pmanagement.activity.main.purchase.details.PurChaseOrderDetailsActivity;
import com.dalsazo.pmanagement.activity.main.purchase.order.PurChaseOrderActivity;
import com.dalsazo.pmanagement.dialog.NotServiceDialog;
import com.dalsazo.pmanagement.dialog.PhotoDialog;
import com.dalsazo.pmanagement.entity.GoodsBean;
import com.dalsazo.pmanagement.entity.ShoppingCartItem;
import com.dalsazo.pmanagement.utils.AppInitializer;
import com.dalsazo.server.Data;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** 采购: catalogue, goods details, the local cart, new goods, approval and the orders. */
public class PurchaseTest extends StockTestSupport {

    /**
     * The spec is pasted into the JSON unquoted, so it must contain no double quote or backslash.
     */
    private static GoodsBean goods(String number, String name, String spec, double price) {
        GoodsBean goods = new GoodsBean();
        goods.setGoodsSNumber(number);
        goods.setName(name);
        goods.setPrice(price);
        goods.setSpecifications("[{\"name\":\"" + spec + "\"}]");
        goods.setPic("");
        return goods;
    }

    /** 采购 → the catalogue once its first tab has loaded. */
    private static PurChaseActivity catalogue(String phone) throws Exception {
        // Waits until the tabs exist and the grid is shown, since the classes and goods arrive
        // from the server after the screen opens.
        PurChaseActivity catalogue = openTile(phone, R.string.menu_goods_purchase_label);
        waitFor(() -> ((TabLayout) catalogue.findViewById(R.id.tab)).getTabCount() > 0
                && catalogue.findViewById(R.id.rv_purchase).isShown());
        return catalogue;
    }

    private static PurChaseCartActivity cart(String phone) throws Exception {
        PurChaseActivity catalogue = catalogue(phone);
        // Tapping layout_purchase opens the cart, and next returns the activity it started.
        click(catalogue, R.id.layout_purchase);
        return next(catalogue);
    }

    private static void select(Activity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(tab).select();
        // Idles after the tab change so the tab listener's work runs before the caller checks
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts a ready-made order with number CG0002 straight into the server data. It holds lineCount
     * lines of the same goods at 2 × 12.5 = 25 each, with W003 as the maker and W001 as the
     * checker.
     */
    private Data.Purchase order(int lineCount) {
        Data.Purchase p = new Data.Purchase();
        p.purchaseNumber = "CG0002";
        p.watchmaker = "王五";
        p.watchmakerNumber = "W003";
        p.checkBy = "张三";
        p.checkByNumber = "W001";
        p.departmentName = "仓储部";
        p.orderDate = "2026-12-10";
        p.createTime = "2026-12-10 09:00:00";
        for (int i = 0; i < lineCount; i++) {
            Data.SubPurchase line = new Data.SubPurchase();
            line.subPurchaseNumber = "CG0002-" + (i + 1);
            line.purchaseNumber = p.purchaseNumber;
            line.sumNumber = 2;
            line.purchaseItem.goodsSNumber = "1";
            line.purchaseItem.name = "灯泡";
            line.purchaseItem.specification = "LED 9W";
            line.purchaseItem.price = 12.5;
            line.purchaseItem.number = 2;
            line.purchaseItem.amount = 25;
            p.subpurchaseList.add(line);
        }
        server.data().purchases.add(p);
        return p;
    }

    /** My orders → the tab, once it shows `count` rows → the details of the first (newest) row. */
    private static PurChaseOrderDetailsActivity orderDetails(String phone, int tab, int count) throws Exception {
        PurChaseActivity catalogue = catalogue(phone);
        click(catalogue, R.id.layout_order);
        PurChaseOrderActivity orders = next(catalogue);
        waitFor(() -> orders.findViewById(R.id.rv_pus_order).isShown()); // the first tab (all) has loaded
        select(orders, tab);
        // rows is given the expected row count for the chosen tab and returns the list. clickIn
        // then taps the handle of its first row.
        clickIn(rows(orders.getWindow().getDecorView(), R.id.rv_pus_order, count), 0, R.id.handle);
        PurChaseOrderDetailsActivity details = next(orders);
        // The details load after the screen opens, so the wait is for the order number. Every
        // order these tests open is CG0002.
        waitFor(() -> "CG0002".equals(text(details, R.id.tv_order_number)));
        return details;
    }

    @Test
    public void catalogueHasATabPerClassWithItsListedGoodsAndSearches() throws Exception {
        // Adds a goods with state 1 and one with state left at its default, both in class 1. Only
        // the first reaches the grid, which shows the seeded lamp and the screw as two rows.
        Data.Goods screw = new Data.Goods();
        screw.goodsNumber = 3;
        screw.name = "螺丝";
        screw.classifyNumber = 1;
        screw.specification = "M4";
        screw.state = 1;
        server.data().goods.add(screw);
        Data.Goods unlisted = new Data.Goods();
        unlisted.goodsNumber = 4;
        unlisted.name = "自购";
        unlisted.classifyNumber = 1;
        server.data().goods.add(unlisted);

        PurChaseActivity catalogue = catalogue(PHONE_WANG);
        TabLayout tabs = catalogue.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("清洁用品", tabs.getTabAt(1).getText().toString());
        RecyclerView grid = rows(catalogue.getWindow().getDecorView(), R.id.rv_purchase, 2);
        assertEquals("灯泡", text(row(grid, 0), R.id.tv_description));

        // Search narrows the grid to one row. Clearing it brings both rows back, and tab 1 shows
        // its single goods.
        type(catalogue, R.id.et_purchase, "螺丝");
        rows(catalogue.getWindow().getDecorView(), R.id.rv_purchase, 1);
        assertEquals("螺丝", text(row(grid, 0), R.id.tv_description));

        type(catalogue, R.id.et_purchase, "");
        rows(catalogue.getWindow().getDecorView(), R.id.rv_purchase, 2);
        select(catalogue, 1);
        rows(catalogue.getWindow().getDecorView(), R.id.rv_purchase, 1);
        assertEquals("拖把", text(row(grid, 0), R.id.tv_description));
    }

    @Test
    public void workerWithoutTheGoodsFunctionIsToldItIsNotOpen() throws Exception {
        MainActivity main = workbench("13800000002"); // 李四: goodsFunc 0
        // Tapping the purchase tile shows NotServiceDialog with the not-open text and starts no
        // activity.
        tap(find(main.findViewById(R.id.rv_main), main.getString(R.string.menu_goods_purchase_label), true));
        assertEquals("此功能暂未开通!", text(dialog(NotServiceDialog.class).findViewById(R.id.tv_content), R.id.tv_content));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailsShowTheGoodsAndAddTheChosenSpecAndCountToTheCart() throws Exception {
        PurChaseActivity catalogue = catalogue(PHONE_WANG);
        clickIn(rows(catalogue.getWindow().getDecorView(), R.id.rv_purchase, 1), 0, R.id.rootview);
        GoodsDetailsActivity details = next(catalogue);
        // The seeded lamp's details show two banner pages and the stock, supplier and remark from
        // the server data.
        assertEquals("2", text(details, R.id.tv_total));
        ViewPager pages = (ViewPager) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("50", text(details, R.id.tv_stock));
        assertEquals("示范五金店", text(details, R.id.tv_supplier));
        assertTrue(text(details, R.id.tv_remark).contains("节能灯泡"));

        // The spec sheet refuses to add without a chosen spec and keeps the count at 1 or more.
        // Adding closes it with a toast.
        click(details, R.id.layout_add_purchase);
        assertTrue(details.findViewById(R.id.layout_spec).isShown());
        click(details, R.id.dialog_add_purchase);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        clickIn(details.findViewById(R.id.rv_spec), 0, R.id.tv_spec);
        click(details, R.id.btn_sub);
        assertEquals("数量不能少于1", ShadowToast.getTextOfLatestToast());
        click(details, R.id.btn_add);
        assertEquals("2", text(details, R.id.tv_choose_count));
        click(details, R.id.dialog_add_purchase);
        assertEquals("已加入采购车", ShadowToast.getTextOfLatestToast());
        assertFalse(details.findViewById(R.id.layout_spec).isShown());

        // The sheet reopens with the same spec and count, so adding again puts 2 more on the same
        // id. The result is one line of 4, also written to the saved cart JSON.
        click(details, R.id.layout_add_purchase);
        click(details, R.id.dialog_add_purchase);
        List<ShoppingCartItem> items = CartStore.getItems();
        assertEquals(1, items.size());
        assertEquals("1LED 9W", items.get(0).getId());
        assertEquals(4, items.get(0).getPurchaseItem().getNumber());
        assertTrue(AppInitializer.getString("purchase_cart").contains("\"number\":4")); // saved too
    }

    @Test
    public void cartSumsFollowTheCheckedLinesAndCountsAndZeroRemovesALine() throws Exception {
        GoodsCartHelper.addGoodsToCart(goods("1", "灯泡", "LED 9W", 12.5), "LED 9W", 2);
        GoodsCartHelper.addGoodsToCart(goods("2", "拖把", "棉线", 25), "棉线", 1);
        PurChaseCartActivity cart = cart(PHONE_WANG);
        // The cart lists the newer line first.
        RecyclerView lines = rows(cart.getWindow().getDecorView(), R.id.rc_cart, 2);
        // With nothing checked, approval is refused.
        click(cart, R.id.btn_approval);
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());

        clickIn(lines, 1, R.id.checkbox); // 灯泡, added first
        // Only checked lines count toward the total: 2 × 12.5 = 25.0. One more lamp makes 3 × 12.5
        // = 37.5, and the line's own totals follow.
        assertEquals("25.0", text(cart, R.id.tv_all_goods_amount));
        clickIn(lines, 1, R.id.btn_add);
        assertEquals("37.5", text(cart, R.id.tv_all_goods_amount));
        ShoppingCartItem lamp = CartStore.findItemById("1LED 9W");
        assertEquals(3, lamp.getSumNumber());
        assertEquals(37.5, lamp.getSumAmount(), 0);

        // Lowering the mop line from 1 to 0 removes it from the list, from CartStore and from the
        // saved JSON.
        clickIn(lines, 0, R.id.btn_sub);
        rows(cart.getWindow().getDecorView(), R.id.rc_cart, 1);
        assertEquals(1, CartStore.getItems().size());
        assertFalse(AppInitializer.getString("purchase_cart").contains("棉线"));
    }

    @Test
    public void newGoodsIsCheckedUploadedAddedAndPutInTheCart() throws Exception {
        PurChaseCartActivity cart = cart(PHONE_WANG);
        click(cart, R.id.btn_add_goods);
        // The request is peeked rather than taken, so next can still open the add screen and the
        // cart can later receive a result for this same intent.
        Intent request = shadowOf(cart).peekNextStartedActivityForResult().intent;
        AddGoodsActivity add = next(cart);
        // Submits are refused in order, the name first and then the picture.
        click(add, R.id.btn_ok);
        assertEquals("请输入物品名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_goods_name, "胶带");
        type(add, R.id.tv_goods_brand, "示范");
        type(add, R.id.tv_goods_spec, "宽 5cm");
        type(add, R.id.tv_goods_price, "3.5");
        click(add, R.id.btn_ok);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        click(add, R.id.img_goods);
        tap(dialog(PhotoDialog.class).findViewById(R.id.tv_photo_album));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = new File(add.getFilesDir(), "tape.jpg");
        // ImageIO.write returns false when no writer handled the format, hence the assert.
        assertTrue(ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(add, R.id.btn_ok);
        waitFor(add::isFinishing);
        // The add screen finishes with RESULT_OK. The new goods is stored with state 0, and its
        // picture names a stored upload.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        Data.Goods added = server.data().goods.get(server.data().goods.size() - 1);
        assertEquals("胶带", added.name);
        assertEquals(0, added.state);
        // The regex keeps the text after /upload/ up to the next double quote. For
        // {"url":"/upload/a.jpg"} it yields a.jpg; with no match, the whole string is returned and
        // the lookup fails.
        assertTrue(server.data().uploads.containsKey(added.pic.replaceAll(".*/upload/([^\"]+)\".*", "$1")));
        // Feeding the add screen's OK back to the cart reloads it with the new goods as its only
        // line.
        shadowOf(cart).receiveResult(request, Activity.RESULT_OK, null);
        RecyclerView lines = rows(cart.getWindow().getDecorView(), R.id.rc_cart, 1);
        assertEquals("宽 5cm", text(row(lines, 0), R.id.tv_goods_spec));
    }

    @Test
    public void checkedLinesGoToTheChosenApproverAndLeaveTheCart() throws Exception {
        // The mop is added first, so the lamp is row 0, and only the lamp is checked.
        GoodsCartHelper.addGoodsToCart(goods("2", "拖把", "棉线", 25), "棉线", 1);
        GoodsCartHelper.addGoodsToCart(goods("1", "灯泡", "LED 9W", 12.5), "LED 9W", 2);
        PurChaseCartActivity cart = cart(PHONE_WANG);
        clickIn(rows(cart.getWindow().getDecorView(), R.id.rc_cart, 2), 0, R.id.checkbox);
        click(cart, R.id.btn_approval);
        ApprovalActivity approval = next(cart);
        click(approval, R.id.btn_sumbit);
        // Submitting without an approver is refused.
        assertEquals("请选择审批领导", ShadowToast.getTextOfLatestToast());

        // The company list must be loaded before the approver picker is opened and searched.
        waitFor(() -> AppSettings.getCompanyList() != null);
        click(approval, R.id.layout_leader);
        type(approval, R.id.et_contacts, "张三");
        RecyclerView contacts = approval.findViewById(R.id.rv_contacts);
        waitFor(() -> find(contacts, "张三", true) != null);
        tap(find(contacts, "张三", true));
        assertEquals("张三", text(approval, R.id.tv_leader));
        type(approval, R.id.ed_description, "月度采购");
        click(approval, R.id.btn_sumbit);
        waitFor(approval::isFinishing);

        // The new purchase carries the applicant's and approver's worker numbers and only the
        // checked line, 2 × 12.5 = 25.0. The unchecked mop stays in CartStore while the cart
        // screen closes.
        Data.Purchase p = server.data().purchases.get(server.data().purchases.size() - 1);
        assertEquals("W003", p.watchmakerNumber);
        assertEquals("W001", p.checkByNumber);
        assertEquals("月度采购", p.remark);
        assertEquals(1, p.subpurchaseList.size());
        assertEquals("LED 9W", p.subpurchaseList.get(0).purchaseItem.specification);
        assertEquals(25.0, p.sumAmount, 0);
        assertTrue(cart.isFinishing());
        assertEquals(1, CartStore.getItems().size());
        assertEquals("2棉线", CartStore.getItems().get(0).getId());
    }

    @Test
    public void approverSeesTheOrderAwaitingHimAndAgrees() throws Exception {
        Data.Purchase p = order(1);
        // The approver opens tab 1, which has one row. Agree is offered there but modify is not.
        PurChaseOrderDetailsActivity details = orderDetails(PHONE, 1, 1);
        assertTrue(details.findViewById(R.id.btn_agree).isShown());
        assertFalse(details.findViewById(R.id.layout_modify).isShown());
        click(details, R.id.btn_agree);
        waitFor(details::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Agreeing sets the order and its line to state 1.
        assertEquals(1, p.state);
        assertEquals(1, p.subpurchaseList.get(0).state); // now waiting to be stored

        PurChaseOrderDetailsActivity finished = orderDetails(PHONE_WANG, 3, 2); // the applicant's 已完成, with the seed's CG0001
        // The finished order shows no bottom bar.
        assertFalse(finished.findViewById(R.id.layout_bottom).isShown());
    }

    @Test
    public void applicantDeletesHisOrderUnderReview() throws Exception {
        Data.Purchase p = order(1);
        // As the applicant, on tab 2, agree is hidden. Deleting removes the order from the server
        // data.
        PurChaseOrderDetailsActivity details = orderDetails(PHONE_WANG, 2, 1);
        assertFalse(details.findViewById(R.id.btn_agree).isShown());
        click(details, R.id.layout_delete);
        waitFor(details::isFinishing);
        assertFalse(server.data().purchases.contains(p));
    }

    @Test
    public void modifyingAnOrderMergesTheCartWithoutDoublingItsLines() throws Exception {
        Data.Purchase p = order(1);
        // The cart already holds 5 lamps under the same id as the order's line.
        GoodsCartHelper.addGoodsToCart(goods("1", "灯泡", "LED 9W", 12.5), "LED 9W", 5);
        GoodsCartHelper.addGoodsToCart(goods("2", "拖把", "棉线", 25), "棉线", 1);
        PurChaseOrderDetailsActivity details = orderDetails(PHONE_WANG, 2, 1);
        click(details, R.id.layout_modify);
        PurChaseCartActivity cart = next(details);
        RecyclerView lines = rows(cart.getWindow().getDecorView(), R.id.rc_cart, 2); // the order's 灯泡 + the cart's 拖把
        // The merged lamp row shows the order's own count of 2, not 2 + 5 = 7. Adding goods is
        // hidden while an order is being modified.
        assertEquals("2", text(row(lines, 0), R.id.tv_choose_count));
        assertFalse(cart.findViewById(R.id.btn_add_goods).isShown());
        clickIn(lines, 0, R.id.checkbox);
        // Checks the lamp and raises it to 3. Approval then opens with the order's number and
        // approver already filled in.
        clickIn(lines, 0, R.id.btn_add);
        click(cart, R.id.btn_approval);
        ApprovalActivity approval = next(cart);
        assertEquals("CG0002", text(approval, R.id.tv_pur_number));
        assertEquals("张三", text(approval, R.id.tv_leader));
        click(approval, R.id.btn_sumbit);
        waitFor(approval::isFinishing);

        // The update keeps a single line, 3 × 12.5 = 37.5, and closes the details screen.
        assertEquals(1, p.subpurchaseList.size());
        assertEquals(3, p.subpurchaseList.get(0).purchaseItem.number);
        assertEquals(37.5, p.sumAmount, 0);
        assertTrue(details.isFinishing());
        assertEquals(2, CartStore.getItems().size()); // an update leaves the cart as it is
    }
}
