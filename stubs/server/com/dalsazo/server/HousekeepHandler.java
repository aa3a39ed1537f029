// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * communityguard/v1/{companyId}/housekeep/...: the caller's to-do list and the contacts tree.
 */
public class HousekeepHandler implements Handler {

    private final Data data;

    public HousekeepHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryTodoList":
                return todoList(req);
            case "queryDepMailList":
                return departments(req.param("parentDep", "0"));
            default:
                return Handlers.UNKNOWN;
        }
    }

    /**
     * The caller's open work: repairs not finished (dealState 0/1), patrols, checks and
     * inspections still to do (state 0). firstToDoType = the type (0 repair, 1 patrol, 2 check,
     * 3 inspection) of the first non-empty list.
     */
    private Object todoList(Req req) {
        String me = req.caller.workerNumber;
        JsonArray repairs = new JsonArray();
        for (Data.Repair r : data.repairs) if (me.equals(r.workerNumber) && r.dealState < 2) repairs.add(repair(r));
        JsonArray patrols = new JsonArray();
        for (Data.PatrolRecord p : data.patrolRecords) if (me.equals(p.workerNumber) && p.state == 0) patrols.add(patrol(p));
        JsonArray checks = new JsonArray();
        for (Data.CheckRecord c : data.checkRecords) if (me.equals(c.workerNumber) && c.state == 0) checks.add(check(c));
        JsonArray inspections = new JsonArray();
        for (Data.Inspection i : data.inspections) if (me.equals(i.workerNumber) && i.state == 0) inspections.add(inspection(i));

        JsonObject todo = new JsonObject();
        todo.add("repairList", repairs);
        todo.add("patrolList", patrols);
        todo.add("checkList", checks);
        todo.add("inspectionList", inspections);
        int first = 0;
        if (repairs.size() == 0) first = patrols.size() > 0 ? 1 : checks.size() > 0 ? 2 : inspections.size() > 0 ? 3 : 0;
        todo.addProperty("firstToDoType", first);
        return todo;
    }

    /** A repair as the app's WorkBean, with the names of its house's area, building and unit. */
    JsonObject repair(Data.Repair r) {
        JsonObject json = StubServer.GSON.toJsonTree(r).getAsJsonObject();
        json.addProperty("communityNumber", data.community.communityNumber);
        json.addProperty("communityName", data.community.name);
        Data.House house = data.house(r.houseNumber);
        Data.BuildUnit unit = house == null ? null : data.buildUnit(house.buildUnitNumber);
        Data.Building building = unit == null ? null : data.building(unit.buildingNumber);
        Data.BuildingArea area = building == null ? null : data.buildingArea(building.buildingAreaNumber);
        json.addProperty("houseName", house == null ? "" : house.name);
        json.addProperty("buildUnitName", unit == null ? "" : unit.name);
        json.addProperty("buildingName", building == null ? "" : building.name);
        json.addProperty("buildingAreaName", area == null ? "" : area.name);
        Data.Worker worker = r.workerNumber == null ? null : data.worker(r.workerNumber);
        if (worker != null) json.addProperty("dealName", worker.name);
        json.add("recordList", new JsonArray());
        return json;
    }

    /** A patrol as the app's PatrolRecordBean, points named from the patrol points. */
    JsonObject patrol(Data.PatrolRecord p) {
        JsonObject json = StubServer.GSON.toJsonTree(p).getAsJsonObject();
        json.addProperty("workerName", workerName(p.workerNumber));
        json.addProperty("isHistory", p.state != 0);
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        JsonArray points = new JsonArray();
        for (Data.PatrolRecordPoint rp : p.recordPointList) {
            Data.PatrolPoint point = data.patrolPoint(rp.patrolPointId);
            String name = point == null ? "" : point.patrolPointName;
            names.add(name);
            ids.add(rp.patrolPointId);
            JsonObject pj = StubServer.GSON.toJsonTree(rp).getAsJsonObject();
            pj.addProperty("patrolDataNumber", p.dataNumber);
            pj.addProperty("patrolPointName", name);
            pj.addProperty("createTime", p.createTime);
            points.add(pj);
        }
        json.addProperty("patrolPointNames", String.join(",", names));
        json.addProperty("patrolPointIds", String.join(",", ids));
        json.add("recordPointList", points);
        return json;
    }

    /** A check as the app's CheckRecordBean, devices filled in from the device list. */
    JsonObject check(Data.CheckRecord c) {
        JsonObject json = StubServer.GSON.toJsonTree(c).getAsJsonObject();
        json.addProperty("workerName", workerName(c.workerNumber));
        json.addProperty("isHistory", c.state != 0);
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        JsonArray devices = new JsonArray();
        for (Data.CheckRecordDevice rd : c.recordDeviceList) {
            Data.Device device = data.device(rd.deviceId);
            JsonObject dj = StubServer.GSON.toJsonTree(rd).getAsJsonObject();
            dj.addProperty("checkDataNumber", c.dataNumber);
            dj.addProperty("createTime", c.createTime);
            if (device != null) {
                names.add(device.deviceName);
                dj.addProperty("deviceName", device.deviceName);
                dj.addProperty("deviceNumber", device.deviceNumber);
                dj.addProperty("model", device.model);
                dj.addProperty("intallAddress", device.intallAddress);
            }
            ids.add(rd.deviceId);
            if (rd.checkResult == null || rd.checkResult.isEmpty()) {
                JsonArray items = new JsonArray();
                if (device != null) {
                    for (String item : device.checkItems) {
                        JsonObject ij = new JsonObject();
                        ij.addProperty("checkItem", item);
                        ij.add("result", JsonNull.INSTANCE);
                        items.add(ij);
                    }
                }
                dj.addProperty("checkResult", items.toString());
            }
            devices.add(dj);
        }
        json.addProperty("deviceNames", String.join(",", names));
        json.addProperty("deviceIds", String.join(",", ids));
        json.add("recordDeviceList", devices);
        return json;
    }

    /** An inspection as the app's QualityBean, with the worker's department. */
    JsonObject inspection(Data.Inspection i) {
        JsonObject json = StubServer.GSON.toJsonTree(i).getAsJsonObject();
        json.addProperty("communityNumber", data.community.communityNumber);
        json.addProperty("isHistory", i.state != 0);
        Data.Worker worker = data.worker(i.workerNumber);
        if (worker != null) {
            json.addProperty("workerName", worker.name);
            json.addProperty("workPhoneNumber", worker.phoneNumber);
            json.addProperty("departmentNumber", worker.departmentNumber);
            json.addProperty("departmentName", data.departmentName(worker.departmentNumber));
        }
        return json;
    }

    private String workerName(String workerNumber) {
        Data.Worker worker = workerNumber == null ? null : data.worker(workerNumber);
        return worker == null ? "" : worker.name;
    }

    /**
     * The departments under parentDep ("0" = the top), each with its workers and its whole
     * subtree; workerList and childs are always arrays.
     */
    private List<JsonObject> departments(String parentDep) {
        Data.Department parent = data.department(parentDep);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Department d : data.departments) {
            if (!parentDep.equals(d.parentDep)) continue;
            JsonObject json = new JsonObject();
            json.addProperty("communityNumber", data.community.communityNumber);
            json.addProperty("departmentNumber", d.departmentNumber);
            json.addProperty("name", d.name);
            json.addProperty("parentDep", d.parentDep);
            json.addProperty("parentName", parent == null ? "" : parent.name);
            json.addProperty("createTime", d.createTime);
            JsonArray workers = new JsonArray();
            for (Data.Worker w : data.workers) {
                if (d.departmentNumber.equals(w.departmentNumber)) workers.add(Handlers.person(data, w));
            }
            json.add("workerList", workers);
            JsonArray childs = new JsonArray();
            for (JsonObject child : departments(d.departmentNumber)) childs.add(child);
            json.add("childs", childs);
            list.add(json);
        }
        return list;
    }
}
