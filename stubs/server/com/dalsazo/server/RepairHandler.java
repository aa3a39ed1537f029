// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * communityguard/v1/{companyId}/housekeep/...: work orders (repairs). Quick reports create them
 * (dealState 0), the dispatcher assigns them (1) or ends them (2), the assignee finishes them (2)
 * or backs off (back to 0). Each step adds a record {action, createTime, remark, operator}.
 * repairType 1 = reported by an owner, 2 = reported by a worker (self).
 */
public class RepairHandler implements Handler {

    private final Data data;
    private final HousekeepHandler housekeep;

    public RepairHandler(Data data) {
        this.data = data;
        this.housekeep = new HousekeepHandler(data);
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryMyOrder":
                return dispatchList(req);
            case "queryMyRepair":
                return myRepairs(req);
            case "queryRepairDetail":
                return repair(find(req.required("dataNumber")));
            case "assigneRepair":
                return assign(req);
            case "finishRepair":
                return finish(req);
            case "backRepair":
                return backOff(req);
            case "addRepair":
                return add(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** The dispatcher's orders: dealState 0 = waiting for dispatch, 1 = history (dispatched or finished). */
    private Object dispatchList(Req req) {
        int dealState = req.intParam("dealState", 0);
        int repairType = req.intParam("repairType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Repair r : newestFirst()) {
            if ((dealState == 0) != (r.dealState == 0)) continue;
            if (repairType != 0 && r.repairType != repairType) continue;
            list.add(repair(r));
        }
        return req.page(list);
    }

    /** The caller's assigned orders: dealState 1 = unfinished, 2 = finished. */
    private Object myRepairs(Req req) {
        int dealState = req.intParam("dealState", 1);
        int repairType = req.intParam("repairType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Repair r : newestFirst()) {
            if (!req.caller.workerNumber.equals(r.workerNumber) || r.dealState != dealState) continue;
            if (repairType != 0 && r.repairType != repairType) continue;
            list.add(repair(r));
        }
        return req.page(list);
    }

    private Object assign(Req req) {
        Data.Repair r = find(req.required("dataNumber"));
        if (r.dealState != 0) throw new ApiException("工单已派发");
        Data.Worker worker = data.worker(req.required("workerNumber"));
        if (worker == null) throw new ApiException("指派人员不存在");
        int priority = req.intParam("priority", r.priority);
        if (priority < 0 || priority > 3) throw new ApiException("参数错误: priority");
        r.workerNumber = worker.workerNumber;
        r.priority = priority;
        r.dealState = 1;
        record(r, 1, "指派给" + worker.name, req);
        return repair(r);
    }

    /** The dispatcher ends a waiting order; the assignee completes an order being handled. */
    private Object finish(Req req) {
        Data.Repair r = find(req.required("dataNumber"));
        if (r.dealState == 2) throw new ApiException("工单已完成");
        if (r.dealState == 1 && !req.caller.workerNumber.equals(r.workerNumber)) throw new ApiException("不是您的工单");
        r.dealState = 2;
        r.dealTime = Handlers.now();
        record(r, 2, req.param("remark"), req);
        return repair(r);
    }

    /** The assignee hands the order back: it waits for dispatch again. */
    private Object backOff(Req req) {
        Data.Repair r = find(req.required("dataNumber"));
        if (r.dealState != 1 || !req.caller.workerNumber.equals(r.workerNumber)) throw new ApiException("不是您的工单");
        r.dealState = 0;
        r.workerNumber = "";
        record(r, 5, req.param("remark"), req);
        return repair(r);
    }

    /** A quick report by the caller: serviceNumber 0 = internal order (no house). */
    private Object add(Req req) {
        String description = req.required("description");
        int serviceNumber = req.intParam("serviceNumber", -1);
        Data.RepairService service = null;
        for (Data.RepairService s : data.repairServices) if (s.serviceNumber == serviceNumber) service = s;
        if (serviceNumber != 0 && service == null) throw new ApiException("工单类型不存在");
        int houseNumber = 0;
        if (serviceNumber != 0) {
            houseNumber = req.intParam("houseNumber", -1);
            if (data.house(houseNumber) == null) throw new ApiException("房间不存在");
        }
        Data.Repair r = new Data.Repair();
        r.dataNumber = "R" + data.newNumber();
        r.serviceNumber = serviceNumber;
        r.description = description;
        r.houseNumber = houseNumber;
        r.workerNumber = "";
        r.dealState = 0;
        r.repairType = 2;
        r.personName = req.caller.name;
        r.personNumber = req.caller.workerNumber;
        r.contact = req.caller.name;
        r.phoneNumber = req.caller.phoneNumber;
        r.createTime = Handlers.now();
        JsonArray images = new JsonArray();
        for (Req.Upload upload : req.files) {
            if (!"imageFile".equals(upload.name) || upload.bytes == null || upload.bytes.length == 0) continue;
            String name = data.newNumber() + ".jpg";
            data.uploads.put(name, upload);
            JsonObject image = new JsonObject();
            image.addProperty("img", req.url.newBuilder("/upload/" + name).build().toString());
            image.addProperty("index", images.size() + 1);
            images.add(image);
        }
        r.image = images.toString();
        data.repairs.add(r);
        record(r, 0, null, req);
        return null;
    }

    private void record(Data.Repair r, int action, String remark, Req req) {
        Data.RepairRecord record = new Data.RepairRecord();
        record.action = action;
        record.createTime = Handlers.now();
        record.remark = remark;
        record.operator = req.param("operator", req.caller.name);
        r.recordList.add(record);
    }

    private Data.Repair find(String dataNumber) {
        for (Data.Repair r : data.repairs) if (r.dataNumber.equals(dataNumber)) return r;
        throw new ApiException("工单不存在");
    }

    private List<Data.Repair> newestFirst() {
        List<Data.Repair> list = new ArrayList<>(data.repairs);
        list.sort(Comparator.comparing((Data.Repair r) -> r.createTime).reversed());
        return list;
    }

    /** The app's WorkBean: the location names, the service title and the records. */
    private JsonObject repair(Data.Repair r) {
        JsonObject json = housekeep.repair(r);
        for (Data.RepairService s : data.repairServices) {
            if (s.serviceNumber == r.serviceNumber) json.addProperty("serviceName", s.title);
        }
        json.add("recordList", StubServer.GSON.toJsonTree(r.recordList));
        return json;
    }
}
