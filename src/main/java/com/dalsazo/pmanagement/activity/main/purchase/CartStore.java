/*
 * Keeps the purchase cart as one static list for the whole process, loaded lazily from the
 * "purchase_cart" string entry through AppInitializer and written back as JSON by saveItems. Every
 * reader goes through getItems, which reloads whenever the cached list is null or empty. Mutators
 * change that shared list in place and then persist it. Callers holding the returned list may also
 * edit it and then call saveItems. Items are matched by id, ignoring case.
 */
package com.dalsazo.pmanagement.activity.main.purchase;

import com.alibaba.fastjson.JSON;
import com.dalsazo.pmanagement.entity.PurchaseItemBean;
import com.dalsazo.pmanagement.entity.ShoppingCartItem;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.AppInitializer;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CartStore {
    /**
     * Stays null until storage holds a non-empty entry or addItem creates a list; getItems hands
     * out this same object.
     */
    private static List<ShoppingCartItem> cartItems;

    public static boolean addItem(ShoppingCartItem item) {
        List<ShoppingCartItem> data = getItems();

        // With nothing stored getItems gives null, so a new list becomes the cache before the item
        // is added.
        if (data == null) {
            data = new ArrayList<>();
            cartItems = data;
        }

        boolean hasAdd = false;
        String id = item.getId();
        for (ShoppingCartItem cartItem : data) {
            PurchaseItemBean goodsBean = cartItem.getPurchaseItem();
            if (id.equalsIgnoreCase(cartItem.getId())) {
                int number = goodsBean.getNumber();
                // 有，就将数量+1
                goodsBean.setNumber(number + 1);
                // Adds exactly one whatever the incoming item's number: number 3 at price 2.0
                // becomes 4 and 8.0.
                goodsBean.setAmount((number + 1) * goodsBean.getPrice());
                hasAdd = true;
                break;
            }
        }
        if (!hasAdd) {
            // Unknown ids go to the top of the list.
            data.add(0, item);
        }

        return saveItems();
    }

    public static List<ShoppingCartItem> getItems() {
        if (cartItems == null || (cartItems != null && cartItems.size() == 0)) {
            AppInitializer.init();
            String data = AppInitializer.getString("purchase_cart");
            if (StringUtils.isNotEmpty(data)) {
                cartItems = JSON.parseArray(data, ShoppingCartItem.class);
            }
        }
        return cartItems;
    }


    public static List<ShoppingCartItem> getCheckedItems() {
        List<ShoppingCartItem> data = new ArrayList<>();
        List<ShoppingCartItem> totalData = getItems();
        if (totalData != null) {
            for (ShoppingCartItem item : totalData) {
                if (item.isChecked()) {
                    data.add(item);
                }
            }
        }
        return data;
    }


    public static ShoppingCartItem findItemById(String id) {
        ShoppingCartItem data = null;
        List<ShoppingCartItem> items = getItems();
        if (items != null) {
            for (ShoppingCartItem item : items) {
                if (item.getId().equalsIgnoreCase(id)) {
                    data = item;
                    break;
                }
            }
        }
        return data;
    }

    public static void removeCheckedItems() {
        List<ShoppingCartItem> data = getItems();
        if (data != null) {
            // Walks backward so each removal leaves the indexes still to visit unchanged.
            for (int i = data.size() - 1; i >= 0; i--) {
                ShoppingCartItem item = data.get(i);
                if (item.isChecked()) {
                    data.remove(item);
                }
            }
        }
        saveItems();
    }

    public static boolean saveItems() {
        String json = JsonUtils.toJson(cartItems);
        AppInitializer.init();
        return AppInitializer.putString("purchase_cart", json);
    }
}
