// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * communityguard/v1/{companyId}/purchase/...: the goods catalogue, goods added by workers and
 * purchase orders with their approval. qstate is relative to the caller: 1 awaiting my approval,
 * 2 mine under review, 3 finished.
 */
public class PurchaseHandler implements Handler {

    private final Data data;

    public PurchaseHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryClassify":
                return classifies(req);
            case "queryGoods":
                return goodsList(req);
            case "addGoods":
                return addGoods(req);
            case "queryPurchase":
                return purchases(req);
            case "queryPurchaseDetail":
                return purchase(req, purchase(req.required("purchaseNumber")));
            case "approvalPurchase":
                return save(req, null);
            case "updatePurchase":
                return save(req, purchase(req.required("purchaseNumber")));
            case "checkPurchase":
                return agree(req);
            case "deletePurchase":
                return delete(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** The classifications of classifyType (all when it is not sent). */
    private Object classifies(Req req) {
        int type = req.intParam("classifyType", -1);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Classify c : data.classifications) {
            if (type >= 0 && c.classifyType != type) continue;
            JsonObject json = new JsonObject();
            json.addProperty("classifyNumber", c.classifyNumber);
            json.addProperty("classifyName", c.name);
            json.addProperty("classifyType", c.classifyType);
            list.add(json);
        }
        return list;
    }

    /** Goods of classifyNumber in state (1 = listed), each filter only when sent. */
    private Object goodsList(Req req) {
        int classify = req.intParam("classifyNumber", -1);
        int state = req.intParam("state", -1);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Goods g : data.goods) {
            if ((classify < 0 || g.classifyNumber == classify) && (state < 0 || g.state == state)) list.add(goods(req, g));
        }
        return req.page(list);
    }

    /** A goods in the keys of the app's GoodsBean: specifications is the JSON array text of {name}. */
    private JsonObject goods(Req req, Data.Goods g) {
        JsonObject json = new JsonObject();
        json.addProperty("goodsSNumber", String.valueOf(g.goodsNumber));
        json.addProperty("goodsBarCode", g.goodsBarCode == null ? "" : g.goodsBarCode);
        json.addProperty("name", g.name);
        JsonArray specs = new JsonArray();
        for (String spec : (g.specification == null ? "" : g.specification).split(",")) {
            if (spec.trim().isEmpty()) continue;
            JsonObject specJson = new JsonObject();
            specJson.addProperty("name", spec.trim());
            specs.add(specJson);
        }
        json.addProperty("specifications", specs.toString());
        json.addProperty("classifyNumber", g.classifyNumber);
        json.addProperty("supplierNumber", g.supplierNumber);
        json.addProperty("supplierName", g.supplierName == null ? "" : g.supplierName);
        json.addProperty("brand", g.brand == null ? "" : g.brand);
        json.addProperty("pic", StockHandler.pic(req, g.pic));
        json.addProperty("price", g.price);
        int stock = 0;
        for (Data.Stock s : data.stock) if (s.goodsNumber == g.goodsNumber) stock += s.number;
        json.addProperty("number", stock);
        json.addProperty("remark", g.remark == null ? "" : g.remark);
        json.addProperty("state", g.state);
        return json;
    }

    /** A goods the worker names (not listed in the catalogue, state 0), answered with its one spec. */
    private Object addGoods(Req req) {
        Data.Goods g = new Data.Goods();
        g.name = req.required("name");
        g.brand = req.param("brand", "");
        g.specification = req.required("specifications");
        try {
            g.price = Double.parseDouble(req.required("price"));
        } catch (NumberFormatException e) {
            throw new ApiException("参数错误: price");
        }
        g.pic = req.param("pic", "");
        g.remark = "";
        g.supplierName = "";
        for (Data.Goods other : data.goods) g.goodsNumber = Math.max(g.goodsNumber, other.goodsNumber);
        g.goodsNumber++;
        g.goodsBarCode = "";
        g.state = 0;
        data.goods.add(g);
        return goods(req, g);
    }

    /** The caller's purchases (qState 1/2/3 or all), newest first. */
    private Object purchases(Req req) {
        int wanted = req.intParam("qState", 0);
        List<JsonObject> list = new ArrayList<>();
        for (int i = data.purchases.size() - 1; i >= 0; i--) {
            Data.Purchase p = data.purchases.get(i);
            int qstate = qstate(req, p);
            if (qstate != 0 && (wanted == 0 || qstate == wanted)) list.add(purchase(req, p));
        }
        return req.page(list);
    }

    private JsonObject purchase(Req req, Data.Purchase p) {
        JsonObject json = StubServer.GSON.toJsonTree(p).getAsJsonObject();
        JsonArray lines = new JsonArray();
        for (Data.SubPurchase s : p.subpurchaseList) lines.add(StockHandler.subPurchase(req, s));
        json.add("subpurchaseList", lines);
        json.addProperty("qstate", qstate(req, p));
        return json;
    }

    /** 0 = none of the caller's business. */
    private static int qstate(Req req, Data.Purchase p) {
        return Handlers.qstate(req.caller.workerNumber, p.watchmakerNumber, p.checkByNumber, p.state == 0);
    }

    /**
     * A new purchase (order null) or the caller's own one under review, from the parts; its lines
     * are subpurchaseList[i].*, each priced number × price.
     */
    private Object save(Req req, Data.Purchase order) {
        if (order != null && (!req.caller.workerNumber.equals(order.watchmakerNumber) || order.state != 0)) {
            throw new ApiException("该采购单不能修改");
        }
        Data.Worker approver = Handlers.approver(data, req, "请选择审批领导");
        Data.Purchase p = order != null ? order : new Data.Purchase();
        if (order == null) {
            p.purchaseNumber = "CG" + data.newNumber();
            p.watchmaker = req.caller.name;
            p.watchmakerNumber = req.caller.workerNumber;
            p.createTime = Handlers.now();
        }
        List<Data.SubPurchase> lines = new ArrayList<>();
        double sum = 0;
        for (int i : StockHandler.indices(req, "subpurchaseList[")) {
            String at = "subpurchaseList[" + i + "].";
            Data.SubPurchase line = new Data.SubPurchase();
            line.subPurchaseNumber = p.purchaseNumber + "-" + (lines.size() + 1);
            line.purchaseNumber = p.purchaseNumber;
            line.supplierNumber = req.intParam(at + "supplierNumber", 0);
            line.createTime = Handlers.now();
            Data.PurchaseItem item = line.purchaseItem;
            item.dataNumber = data.newNumber();
            item.goodsSNumber = req.required(at + "purchaseItem.goodsSNumber");
            item.goodsBarCode = req.param(at + "purchaseItem.goodsBarCode", "");
            item.name = req.param(at + "purchaseItem.name", "");
            item.specification = req.param(at + "purchaseItem.specification", "");
            item.classifyNumber = req.intParam(at + "purchaseItem.classifyNumber", 0);
            item.price = Double.parseDouble(req.param(at + "purchaseItem.price", "0"));
            item.number = req.intParam(at + "purchaseItem.number", 0);
            item.amount = item.price * item.number;
            line.sumNumber = item.number;
            line.sumAmount = item.amount;
            for (Data.Goods g : data.goods) if (String.valueOf(g.goodsNumber).equals(item.goodsSNumber)) line.pic = g.pic;
            sum += item.amount;
            lines.add(line);
        }
        if (lines.isEmpty()) throw new ApiException("请添加商品");
        p.orderDate = req.param("orderDate", Handlers.now().substring(0, 10));
        p.departmentNumber = req.param("departmentNumber", "");
        p.departmentName = req.param("departmentName", "");
        p.checkBy = approver.name;
        p.checkByNumber = approver.workerNumber;
        p.remark = req.param("remark", "");
        p.state = 0;
        p.sumAmount = sum;
        p.subpurchaseList = lines;
        if (order == null) data.purchases.add(p);
        return purchase(req, p);
    }

    /** The approver agrees: the order is finished and its lines wait to be stored. */
    private Object agree(Req req) {
        Data.Purchase p = purchase(req.required("purchaseNumber"));
        if (qstate(req, p) != 1) throw new ApiException("无权审批该采购单");
        p.state = 1;
        p.checkTime = Handlers.now();
        for (Data.SubPurchase s : p.subpurchaseList) s.state = 1;
        return purchase(req, p);
    }

    /** The applicant withdraws an order still under review. */
    private Object delete(Req req) {
        Data.Purchase p = purchase(req.required("purchaseNumber"));
        if (qstate(req, p) != 2) throw new ApiException("该采购单不能删除");
        data.purchases.remove(p);
        return null;
    }

    private Data.Purchase purchase(String purchaseNumber) {
        for (Data.Purchase p : data.purchases) if (p.purchaseNumber.equals(purchaseNumber)) return p;
        throw new ApiException("采购单不存在");
    }
}
