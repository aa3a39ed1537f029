// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * communityguard/v1/{companyId}/goodsrepertory/...: warehouses, stock checks (仓库盘点), storing
 * purchased goods (入库) and delivering agreed out orders (出库).
 */
public class StockHandler implements Handler {

    private final Data data;

    public StockHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryWarehouse":
                return warehouses();
            case "queryGoodsrepertoryCheck":
                return checks(req);
            case "queryGoodsrepertoryCheckItem":
                return checkItems(req);
            case "saveInventory":
                return saveInventory(req);
            case "finishInventory":
                return finishInventory(req);
            case "queryPurchaseItem":
                return purchaseItems(req);
            case "storage":
                return storage(req);
            case "queryDeliveryList":
                return deliveryList(req);
            case "queryOutOrderItemDetail":
                return outOrderDetail(req);
            case "deliveryOutOrder":
                return deliver(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    private Object warehouses() {
        List<JsonObject> list = new ArrayList<>();
        for (Data.Warehouse w : data.warehouses) list.add(StubServer.GSON.toJsonTree(w).getAsJsonObject());
        return list;
    }

    /** Every check, newest first. */
    private Object checks(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = data.stockChecks.size() - 1; i >= 0; i--) list.add(Handlers.check(data, data.stockChecks.get(i)));
        return req.page(list);
    }

    /**
     * The rows of a check: a finished check its counted rows; a check being counted (or a new one,
     * named by warehouseNumber alone) every stock row of the warehouse, counted ones with their
     * count (checkState 1), the others at their book count (checkState 0). classifyNumber and
     * checkState filter when not empty.
     */
    private Object checkItems(Req req) {
        String number = req.param("checkNumber", "");
        Data.StockCheck check = number.isEmpty() ? null : check(req.intParam("checkNumber", 0));
        int warehouse = check != null ? check.warehouseNumber : req.intParam("warehouseNumber", -1);
        if (check == null && data.warehouse(warehouse) == null) throw new ApiException("请选择仓库");
        int classify = req.intParam("classifyNumber", -1);
        int state = req.intParam("checkState", -1);
        List<JsonObject> list = new ArrayList<>();
        if (check != null && check.state == 2) {
            for (Data.StockCheckItem item : check.items) {
                Data.Stock stock = data.stock(item.goodsrepertoryNumber);
                if (stock != null && matches(stock, classify, state, 1)) list.add(checkItem(req, check, stock, item));
            }
        } else {
            for (Data.Stock stock : data.stock) {
                if (stock.warehouseNumber != warehouse) continue;
                Data.StockCheckItem item = check == null ? null : item(check, stock.dataNumber);
                if (matches(stock, classify, state, item == null ? 0 : 1)) list.add(checkItem(req, check, stock, item));
            }
        }
        return req.page(list);
    }

    private boolean matches(Data.Stock stock, int classify, int state, int checkState) {
        Data.Goods goods = data.goods(stock.goodsNumber);
        return (classify < 0 || (goods != null && goods.classifyNumber == classify)) && (state < 0 || state == checkState);
    }

    private JsonObject checkItem(Req req, Data.StockCheck check, Data.Stock stock, Data.StockCheckItem item) {
        JsonObject json = Handlers.stockRow(data, req, stock);
        int book = item == null ? stock.number : item.number;
        double price = item == null ? json.get("price").getAsDouble() : item.price;
        int actual = item == null ? book : item.actualNumber;
        json.addProperty("dataNumber", item == null ? 0 : item.dataNumber);
        json.addProperty("checkNumber", check == null ? 0 : check.checkNumber);
        json.addProperty("goodsrepertoryNumber", stock.dataNumber);
        json.addProperty("checkState", item == null ? 0 : 1);
        json.addProperty("price", price);
        json.addProperty("number", book);
        json.addProperty("amount", book * price);
        json.addProperty("actualNumber", actual);
        json.addProperty("actualAmount", actual * price);
        json.addProperty("differenceNumber", actual - book);
        json.addProperty("differenceAmount", (actual - book) * price);
        return json;
    }

    /**
     * Saves the counted rows goodsrepertoryCheckItemList[i].*; without a checkNumber a new check of
     * warehouseNumber is made first (the answer names it). The book count is the stock's.
     */
    private Object saveInventory(Req req) {
        Data.StockCheck check;
        if (req.param("checkNumber", "").isEmpty()) {
            int warehouse = req.intParam("warehouseNumber", -1);
            if (data.warehouse(warehouse) == null) throw new ApiException("请选择仓库");
            check = Handlers.openCheck(data, new Data.StockCheck(), warehouse, req.caller);
            data.stockChecks.add(check);
        } else {
            check = check(req.intParam("checkNumber", 0));
            if (check.state != 1) throw new ApiException("盘点已完成");
        }
        String prefix = "goodsrepertoryCheckItemList[";
        for (int i : indices(req, prefix)) {
            String at = prefix + i + "].";
            Data.Stock stock = data.stock(req.intParam(at + "goodsrepertoryNumber", -1));
            if (stock == null || stock.warehouseNumber != check.warehouseNumber) throw new ApiException("物品不在该仓库");
            Data.StockCheckItem item = item(check, stock.dataNumber);
            if (item == null) {
                item = new Data.StockCheckItem();
                item.dataNumber = data.newNumber();
                item.goodsrepertoryNumber = stock.dataNumber;
                check.items.add(item);
            }
            item.number = stock.number;
            item.price = Double.parseDouble(req.param(at + "price", "0"));
            item.actualNumber = req.intParam(at + "actualNumber", 0);
        }
        return Handlers.check(data, check);
    }

    /** The check is finished and its counts become the stock. */
    private Object finishInventory(Req req) {
        Data.StockCheck check = check(req.intParam("checkNumber", 0));
        if (check.state != 1) throw new ApiException("盘点已完成");
        check.state = 2;
        for (Data.StockCheckItem item : check.items) {
            Data.Stock stock = data.stock(item.goodsrepertoryNumber);
            if (stock != null) stock.number = item.actualNumber;
        }
        return Handlers.check(data, check);
    }

    /** Purchase lines in the state asked (1 = agreed, waiting to be stored). */
    private Object purchaseItems(Req req) {
        int state = req.intParam("state", 1);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Purchase p : data.purchases) {
            for (Data.SubPurchase s : p.subpurchaseList) if (s.state == state) list.add(subPurchase(req, s));
        }
        return req.page(list);
    }

    static JsonObject subPurchase(Req req, Data.SubPurchase s) {
        JsonObject json = StubServer.GSON.toJsonTree(s).getAsJsonObject();
        json.addProperty("pic", pic(req, s.pic));
        return json;
    }

    /**
     * Stores the lines subpurchaseList[i].subPurchaseNumber in warehouseNumber as inputType
     * (1 asset, 2 non-asset): each line is marked stored and its number added to the stock.
     */
    private Object storage(Req req) {
        int warehouse = req.intParam("warehouseNumber", -1);
        if (data.warehouse(warehouse) == null) throw new ApiException("请选择仓库");
        int inputType = req.intParam("inputType", 2);
        List<Data.SubPurchase> lines = new ArrayList<>();
        for (int i : indices(req, "subpurchaseList[")) {
            String number = req.required("subpurchaseList[" + i + "].subPurchaseNumber");
            Data.SubPurchase line = null;
            for (Data.Purchase p : data.purchases) {
                for (Data.SubPurchase s : p.subpurchaseList) if (s.subPurchaseNumber.equals(number)) line = s;
            }
            if (line == null || line.state != 1) throw new ApiException("物品不可入库: " + number);
            lines.add(line);
        }
        if (lines.isEmpty()) throw new ApiException("请选择需要入库的物品");
        for (Data.SubPurchase line : lines) {
            Data.Goods goods = goodsBySNumber(line.purchaseItem.goodsSNumber);
            if (goods == null) throw new ApiException("物品不存在");
            Data.Stock stock = null;
            for (Data.Stock s : data.stock) {
                if (s.warehouseNumber == warehouse && s.goodsNumber == goods.goodsNumber) stock = s;
            }
            if (stock == null) {
                stock = new Data.Stock();
                stock.dataNumber = data.newNumber();
                stock.warehouseNumber = warehouse;
                stock.goodsNumber = goods.goodsNumber;
                data.stock.add(stock);
            }
            stock.number += line.purchaseItem.number;
            line.state = 2;
            line.warehouseNumber = warehouse;
            line.inputType = inputType;
        }
        return null;
    }

    /** Out orders in the state asked (2 = agreed, waiting to leave the warehouse), newest first. */
    private Object deliveryList(Req req) {
        int state = req.intParam("state", 2);
        List<JsonObject> list = new ArrayList<>();
        for (int i = data.outOrders.size() - 1; i >= 0; i--) {
            Data.OutOrder o = data.outOrders.get(i);
            if (o.state == state) list.add(Handlers.outOrder(data, req, o));
        }
        return req.page(list);
    }

    private Object outOrderDetail(Req req) {
        return Handlers.outOrder(data, req, Handlers.outOrder(data, req.required("outNumber")));
    }

    /** 出库: every line's number leaves its stock row; the order becomes delivered (3). */
    private Object deliver(Req req) {
        Data.OutOrder order = Handlers.outOrder(data, req.required("outNumber"));
        if (order.state != 2) throw new ApiException("该领用单不能出库");
        for (Data.OutOrderItem item : order.outOrderItemList) {
            Data.Stock stock = data.stock(item.goodsrepertoryNumber);
            if (stock == null || stock.number < item.number) throw new ApiException("库存不足");
        }
        for (Data.OutOrderItem item : order.outOrderItemList) data.stock(item.goodsrepertoryNumber).number -= item.number;
        order.state = 3;
        return null;
    }

    /** pic (JSON array text of {img, index}) with each img starting with "/" made a URL of this server. */
    static String pic(Req req, String pic) {
        if (pic == null || pic.isEmpty()) return "";
        JsonArray images = JsonParser.parseString(pic).getAsJsonArray();
        for (JsonElement image : images) {
            JsonObject json = image.getAsJsonObject();
            String img = json.has("img") ? json.get("img").getAsString() : "";
            if (img.startsWith("/")) json.addProperty("img", req.url.resolve(img).toString());
        }
        return images.toString();
    }

    /** The indices i of the parts prefix + i + "]...", in order (the app may leave gaps). */
    static TreeSet<Integer> indices(Req req, String prefix) {
        Pattern pattern = Pattern.compile("^" + Pattern.quote(prefix) + "(\\d+)\\]");
        TreeSet<Integer> indices = new TreeSet<>();
        for (String name : req.parts.keySet()) {
            Matcher m = pattern.matcher(name);
            if (m.find()) indices.add(Integer.parseInt(m.group(1)));
        }
        return indices;
    }

    private Data.StockCheck check(int checkNumber) {
        for (Data.StockCheck c : data.stockChecks) if (c.checkNumber == checkNumber) return c;
        throw new ApiException("盘点单不存在");
    }

    private static Data.StockCheckItem item(Data.StockCheck check, int stockNumber) {
        for (Data.StockCheckItem item : check.items) if (item.goodsrepertoryNumber == stockNumber) return item;
        return null;
    }

    private Data.Goods goodsBySNumber(String goodsSNumber) {
        for (Data.Goods g : data.goods) if (String.valueOf(g.goodsNumber).equals(goodsSNumber)) return g;
        return null;
    }
}
