// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * communityguard/v1/{companyId}/assets/...: asset checks (资产盘点: a warehouse's assets counted in
 * or out one by one, then finished) and asset transfers (资产调拨: an applicant lists assets, the
 * leader named agrees, the assets are then lent out).
 */
public class AssetsHandler implements Handler {

    private final Data data;

    public AssetsHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryAssetsCheck":
                return checks();
            case "queryAssetsCheckItem":
                return checkItems(req);
            case "saveInventory":
                return saveInventory(req);
            case "finishInventory":
                return finishInventory(req);
            case "queryAssets":
                return assets(req);
            case "queryAssetsBorrow":
                return borrows(req);
            case "queryAssetsBorrowDetail":
                return borrow(req, borrow(req.required("borrowNumber")));
            case "approvalAssetsBorrow":
                return saveBorrow(req, new Data.AssetBorrow());
            case "updateAssetsBorrow":
                return saveBorrow(req, myBorrowUnderReview(req));
            case "checkAssetsBorrow":
                return agreeBorrow(req);
            case "deleteAssetsBorrow":
                data.assetBorrows.remove(myBorrowUnderReview(req));
                return null;
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** Every check, newest first. */
    private Object checks() {
        List<JsonObject> list = new ArrayList<>();
        for (int i = data.assetChecks.size() - 1; i >= 0; i--) list.add(Handlers.check(data, data.assetChecks.get(i)));
        return list;
    }

    /**
     * The rows of a check: a finished one's counted assets; otherwise every asset of the warehouse
     * (the check's, or warehouseNumber for a check not saved yet), counted or not. assetNumber
     * (a scanned code) narrows them to that asset.
     */
    private Object checkItems(Req req) {
        String number = req.param("checkNumber", "");
        Data.AssetCheck check = number.isEmpty() ? null : check(Integer.parseInt(number));
        int warehouse = check != null ? check.warehouseNumber : Integer.parseInt(req.required("warehouseNumber"));
        String code = req.param("assetNumber", "");
        List<JsonObject> list = new ArrayList<>();
        for (Data.Asset asset : data.assets) {
            Data.AssetCheckItem item = check == null ? null : item(check, asset.dataNumber);
            boolean listed = check != null && check.state == 2 ? item != null : asset.warehouseNumber == warehouse;
            if (!listed || (!code.isEmpty() && !code.equals(asset.assetNumber))) continue;
            JsonObject json = asset(req, asset);
            json.addProperty("assetDataNumber", asset.dataNumber);
            json.addProperty("checkNumber", check == null ? 0 : check.checkNumber);
            json.addProperty("dataNumber", item == null ? 0 : item.dataNumber);
            json.addProperty("checkState", item == null ? 0 : 1);
            if (item != null) {
                json.addProperty("state", item.state);
                json.addProperty("borrowState", item.borrowState);
                json.addProperty("price", item.price);
                json.addProperty("remark", item.remark);
            }
            list.add(json);
        }
        return list;
    }

    /**
     * Records the counted rows assetsCheckItemList[i]; without a checkNumber it first starts a
     * check of warehouseNumber by the caller. Answers the check (its checkNumber).
     */
    private Object saveInventory(Req req) {
        String number = req.param("checkNumber", "");
        Data.AssetCheck check;
        if (number.isEmpty()) {
            int warehouse = Integer.parseInt(req.required("warehouseNumber"));
            if (data.warehouse(warehouse) == null) throw new ApiException("仓库不存在");
            check = Handlers.openCheck(data, new Data.AssetCheck(), warehouse, req.caller);
        } else {
            check = check(Integer.parseInt(number));
            if (check.state != 1) throw new ApiException("盘点已完成");
        }
        List<Data.AssetCheckItem> counted = new ArrayList<>();
        for (int i : StockHandler.indices(req, "assetsCheckItemList[")) {
            String p = "assetsCheckItemList[" + i + "].";
            Data.Asset asset = assetByNumber(req.intParam(p + "assetDataNumber", 0));
            if (asset.warehouseNumber != check.warehouseNumber) throw new ApiException("物品不在该仓库");
            Data.AssetCheckItem item = new Data.AssetCheckItem();
            item.assetDataNumber = asset.dataNumber;
            item.state = req.intParam(p + "state", 1);
            item.borrowState = req.intParam(p + "borrowState", asset.borrowState);
            item.price = Double.parseDouble(req.param(p + "price", String.valueOf(asset.price)));
            item.remark = req.param(p + "remark");
            counted.add(item);
        }
        if (counted.isEmpty()) throw new ApiException("请编辑盘点物品数据");
        if (number.isEmpty()) data.assetChecks.add(check);
        for (Data.AssetCheckItem item : counted) {
            Data.AssetCheckItem old = item(check, item.assetDataNumber);
            item.dataNumber = old == null ? data.newNumber() : old.dataNumber;
            if (old != null) check.items.remove(old);
            check.items.add(item);
        }
        return Handlers.check(data, check);
    }

    /** Ends the check; each counted state becomes its asset's (1 in the warehouse, 0 not). */
    private Object finishInventory(Req req) {
        Data.AssetCheck check = check(Integer.parseInt(req.required("checkNumber")));
        if (check.state != 1) throw new ApiException("盘点已完成");
        check.state = 2;
        for (Data.AssetCheckItem item : check.items) assetByNumber(item.assetDataNumber).state = item.state;
        return Handlers.check(data, check);
    }

    /**
     * The assets of warehouseNumber and classifyNumber (absent or "" = any); state 1 = those that
     * can be lent: in the warehouse and not lent out.
     */
    private Object assets(Req req) {
        int warehouse = req.intParam("warehouseNumber", -1);
        int classify = req.intParam("classifyNumber", -1);
        int state = req.intParam("state", -1);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Asset asset : data.assets) {
            if (warehouse >= 0 && asset.warehouseNumber != warehouse) continue;
            if (classify >= 0 && asset.classifyNumber != classify) continue;
            if (state == 1 && (asset.state != 1 || asset.borrowState == 1)) continue;
            list.add(asset(req, asset));
        }
        return list;
    }

    /** An asset in the keys of the app's AssetsBean. */
    private JsonObject asset(Req req, Data.Asset asset) {
        JsonObject json = StubServer.GSON.toJsonTree(asset).getAsJsonObject();
        json.addProperty("pic", StockHandler.pic(req, asset.pic));
        json.addProperty("warehouseName", data.warehouseName(asset.warehouseNumber));
        json.addProperty("classifyName", data.classifyName(asset.classifyNumber));
        return json;
    }

    /** The transfers the caller applied for or is to approve, by qState (absent = all), newest first. */
    private Object borrows(Req req) {
        String qState = req.param("qState", "");
        List<JsonObject> list = new ArrayList<>();
        for (int i = data.assetBorrows.size() - 1; i >= 0; i--) {
            Data.AssetBorrow b = data.assetBorrows.get(i);
            int q = qstate(req, b);
            if (q == 0 || (!qState.isEmpty() && !qState.equals(String.valueOf(q)))) continue;
            list.add(borrow(req, b));
        }
        return req.page(list);
    }

    /** 1 awaiting the caller's approval, 2 the caller's under review, 3 finished; 0 not the caller's. */
    private static int qstate(Req req, Data.AssetBorrow b) {
        return Handlers.qstate(req.caller.workerNumber, b.watchmakerNumber, b.checkByNumber, b.state == 1);
    }

    private JsonObject borrow(Req req, Data.AssetBorrow b) {
        JsonObject json = StubServer.GSON.toJsonTree(b).getAsJsonObject();
        json.remove("assetDataNumbers");
        json.addProperty("qstate", qstate(req, b));
        json.addProperty("sumNumber", b.assetDataNumbers.size());
        JsonArray items = new JsonArray();
        for (int number : b.assetDataNumbers) {
            JsonObject item = asset(req, assetByNumber(number));
            item.addProperty("assetDataNumber", number);
            item.addProperty("borrowNumber", b.borrowNumber);
            items.add(item);
        }
        json.add("assetsLoanreturnformList", items);
        return json;
    }

    /** A new transfer (state 1) or the caller's own under review, from the form's parts. */
    private Object saveBorrow(Req req, Data.AssetBorrow b) {
        Data.Worker leader = Handlers.approver(data, req, "审批领导不存在");
        List<Integer> numbers = new ArrayList<>();
        for (int i : StockHandler.indices(req, "assetsLoanreturnformList[")) {
            Data.Asset asset = assetByNumber(req.intParam("assetsLoanreturnformList[" + i + "].assetDataNumber", 0));
            if (!numbers.contains(asset.dataNumber)) numbers.add(asset.dataNumber);
        }
        if (numbers.isEmpty()) throw new ApiException("请添加物品");
        b.orderDate = req.param("orderDate", Handlers.now().substring(0, 10));
        b.departmentNumber = req.param("departmentNumber", req.caller.departmentNumber);
        b.departmentName = req.param("departmentName", "");
        b.checkBy = leader.name;
        b.checkByNumber = leader.workerNumber;
        b.remark = req.param("remark");
        b.assetDataNumbers = numbers;
        if (b.borrowNumber == null) {
            b.borrowNumber = UUID.randomUUID().toString().replace("-", "");
            b.createTime = Handlers.now();
            b.watchmaker = req.caller.name;
            b.watchmakerNumber = req.caller.workerNumber;
            b.state = 1;
            data.assetBorrows.add(b);
        }
        return null;
    }

    /** The leader named agrees: the transfer is finished and its assets are lent out. */
    private Object agreeBorrow(Req req) {
        Data.AssetBorrow b = borrow(req.required("borrowNumber"));
        if (b.state != 1 || !req.caller.workerNumber.equals(b.checkByNumber)) throw new ApiException("无权审批该调拨单");
        b.state = 2;
        b.checkTime = Handlers.now();
        for (int number : b.assetDataNumbers) assetByNumber(number).borrowState = 1;
        return borrow(req, b);
    }

    private Data.AssetBorrow myBorrowUnderReview(Req req) {
        Data.AssetBorrow b = borrow(req.required("borrowNumber"));
        if (b.state != 1 || !req.caller.workerNumber.equals(b.watchmakerNumber)) throw new ApiException("该调拨单不能修改");
        return b;
    }

    private Data.AssetBorrow borrow(String borrowNumber) {
        for (Data.AssetBorrow b : data.assetBorrows) if (b.borrowNumber.equals(borrowNumber)) return b;
        throw new ApiException("调拨单不存在");
    }

    private Data.AssetCheck check(int checkNumber) {
        for (Data.AssetCheck c : data.assetChecks) if (c.checkNumber == checkNumber) return c;
        throw new ApiException("盘点单不存在");
    }

    private static Data.AssetCheckItem item(Data.AssetCheck check, int assetDataNumber) {
        for (Data.AssetCheckItem item : check.items) if (item.assetDataNumber == assetDataNumber) return item;
        return null;
    }

    private Data.Asset assetByNumber(int dataNumber) {
        for (Data.Asset a : data.assets) if (a.dataNumber == dataNumber) return a;
        throw new ApiException("物品不存在");
    }
}
