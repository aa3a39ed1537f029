// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * communityguard/v1/{companyId}/goodsrepertory/...: the stock goods can be requested from, and
 * requisitions (领用单, Data.OutOrder): an applicant lists stock rows and quantities, the leader
 * named agrees (state 2: the order then waits in the warehouse's outbound list, StockHandler).
 */
public class ReceiveHandler implements Handler {

    private final Data data;

    public ReceiveHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryGoodsrepertory":
                return stockRows(req);
            case "queryOutOrder":
                return orders(req);
            case "queryOutOrderDetail":
                return order(req, Handlers.outOrder(data, req.required("outNumber")));
            case "approvalOutOrder":
                return saveOrder(req, new Data.OutOrder());
            case "updateOutOrder":
                return saveOrder(req, myOrderUnderReview(req));
            case "checkOutOrder":
                return agree(req);
            case "deleteOutOrder":
                data.outOrders.remove(myOrderUnderReview(req));
                return null;
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** The stock rows of warehouseNumber and classifyNumber (absent or "" = any) that hold goods. */
    private Object stockRows(Req req) {
        int warehouse = req.intParam("warehouseNumber", -1);
        int classify = req.intParam("classifyNumber", -1);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Stock stock : data.stock) {
            Data.Goods goods = data.goods(stock.goodsNumber);
            if (goods == null || stock.number <= 0) continue;
            if (warehouse >= 0 && stock.warehouseNumber != warehouse) continue;
            if (classify >= 0 && goods.classifyNumber != classify) continue;
            list.add(stockRow(req, stock));
        }
        return list;
    }

    /** A stock row in the keys of the app's GoodsRepertoryBean; stockNumber = number = the count in stock. */
    private JsonObject stockRow(Req req, Data.Stock stock) {
        JsonObject json = Handlers.stockRow(data, req, stock);
        json.addProperty("stockNumber", stock.number);
        return json;
    }

    /** The orders the caller applied for or is to approve, by qState (absent = all), newest first. */
    private Object orders(Req req) {
        String qState = req.param("qState", "");
        List<JsonObject> list = new ArrayList<>();
        for (int i = data.outOrders.size() - 1; i >= 0; i--) {
            Data.OutOrder o = data.outOrders.get(i);
            int q = qstate(req, o);
            if (q == 0 || (!qState.isEmpty() && !qState.equals(String.valueOf(q)))) continue;
            list.add(order(req, o));
        }
        return req.page(list);
    }

    /** 1 awaiting the caller's approval, 2 the caller's under review, 3 finished; 0 not the caller's. */
    private static int qstate(Req req, Data.OutOrder o) {
        return Handlers.qstate(req.caller.workerNumber, o.watchmakerNumber, o.checkByNumber, o.state == 1);
    }

    /** The order with each line's goods and stock row (Handlers.outOrder) and the caller's qstate. */
    private JsonObject order(Req req, Data.OutOrder o) {
        JsonObject json = Handlers.outOrder(data, req, o);
        json.addProperty("qstate", qstate(req, o));
        return json;
    }

    /** A new order (state 1) or the caller's own under review, from the form's parts. */
    private Object saveOrder(Req req, Data.OutOrder o) {
        Data.Worker leader = Handlers.approver(data, req, "审批领导不存在");
        List<Data.OutOrderItem> items = new ArrayList<>();
        for (int i : StockHandler.indices(req, "outOrderItemList[")) {
            String p = "outOrderItemList[" + i + "].";
            Data.Stock stock = data.stock(req.intParam(p + "goodsrepertoryNumber", 0));
            if (stock == null) throw new ApiException("库存物品不存在");
            Data.OutOrderItem item = new Data.OutOrderItem();
            item.goodsrepertoryNumber = stock.dataNumber;
            item.number = req.intParam(p + "number", 0);
            if (item.number <= 0 || item.number > stock.number) throw new ApiException("领用数量超出库存");
            Data.Goods goods = data.goods(stock.goodsNumber);
            item.price = goods == null ? 0 : goods.price;
            item.amount = item.price * item.number;
            items.add(item);
        }
        if (items.isEmpty()) throw new ApiException("请添加物品");
        o.orderDate = req.param("orderDate", Handlers.now().substring(0, 10));
        o.departmentNumber = req.param("departmentNumber", req.caller.departmentNumber);
        o.departmentName = req.param("departmentName", "");
        o.checkBy = leader.name;
        o.checkByNumber = leader.workerNumber;
        o.remark = req.param("remark");
        o.outOrderItemList = items;
        o.sumNumber = 0;
        o.sumAmount = 0;
        for (Data.OutOrderItem item : items) {
            o.sumNumber += item.number;
            o.sumAmount += item.amount;
        }
        if (o.outNumber == null) {
            o.outNumber = UUID.randomUUID().toString().replace("-", "");
            o.createTime = Handlers.now();
            o.watchmaker = req.caller.name;
            o.watchmakerNumber = req.caller.workerNumber;
            o.state = 1;
            data.outOrders.add(o);
        }
        return null;
    }

    /** The leader named agrees: the order waits to leave the warehouse (state 2). */
    private Object agree(Req req) {
        Data.OutOrder o = Handlers.outOrder(data, req.required("outNumber"));
        if (o.state != 1 || !req.caller.workerNumber.equals(o.checkByNumber)) throw new ApiException("无权审批该领用单");
        o.state = 2;
        o.checkTime = Handlers.now();
        return order(req, o);
    }

    private Data.OutOrder myOrderUnderReview(Req req) {
        Data.OutOrder o = Handlers.outOrder(data, req.required("outNumber"));
        if (o.state != 1 || !req.caller.workerNumber.equals(o.watchmakerNumber)) throw new ApiException("该领用单不能修改");
        return o;
    }
}
