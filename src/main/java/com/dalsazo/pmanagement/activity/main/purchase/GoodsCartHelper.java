package com.dalsazo.pmanagement.activity.main.purchase;

import com.dalsazo.pmanagement.entity.GoodsBean;
import com.dalsazo.pmanagement.entity.PurchaseItemBean;
import com.dalsazo.pmanagement.entity.ShoppingCartItem;

/**
 * Adds goods from the purchase screen to the local cart.
 */
public class GoodsCartHelper {

    /**
     * 添加商品
     * @param gb 商品数据
     * @param spce 规格
     * @param count 数量
     * @return 是否成功
     */
    public static boolean addGoodsToCart(GoodsBean gb, String spce, int count) {
        // 看看本地购物车有没有这个商品，然后做下判断
        ShoppingCartItem cartItem = CartStore.findItemById(gb.getGoodsSNumber() + spce);
        // The cart id is the goods number followed by the specification, so "G1" with "red" gives
        // "G1red". Each specification is its own cart line, and the lookup ignores case.
        if (cartItem == null) {
            // 如果不存在，加到最顶部
            cartItem = new ShoppingCartItem();
            PurchaseItemBean bean = new PurchaseItemBean();
            cartItem.setPic(gb.getPic());
            cartItem.setPurchaseItem(bean);
            cartItem.setId(gb.getGoodsSNumber() + spce);
            cartItem.setSupplierNumber(gb.getSupplierNumber());
            cartItem.setSumNumber(count);
            cartItem.setSumAmount(count * gb.getPrice());
            bean.setGoodsSNumber(gb.getGoodsSNumber());
            bean.setGoodsBarCode(gb.getGoodsBarCode());
            bean.setName(gb.getName());
            bean.setSpecification(spce);
            bean.setClassifyNumber(gb.getClassifyNumber());
            bean.setPrice(gb.getPrice());
            bean.setNumber(count);
            bean.setAmount(count * gb.getPrice());

            // CartStore.addItem inserts the new line at the top and saves.
            return CartStore.addItem(cartItem);
        } else {
            // 如果存在的话，将其的数量修改一下即可
            cartItem.setChecked(true);
            PurchaseItemBean bean = cartItem.getPurchaseItem();
            // Adds to the stored count and re-prices with the current goods price: 3 stored plus 2
            // at 4.0 gives 5 and 20.0. The line is checked again and the cart saved.
            int number = bean.getNumber() + count;  //购物车里面该订单有多少数量
            cartItem.setSumNumber(number);
            cartItem.setSumAmount(number * gb.getPrice());

            bean.setNumber(number);
            bean.setAmount(number * gb.getPrice());
            return CartStore.saveItems();
        }
    }
}
