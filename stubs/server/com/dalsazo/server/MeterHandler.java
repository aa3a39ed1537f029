// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The community's buildings and houses (communityguard/v1/base/queryBuildingAreaTree, queryHouse)
 * and meter readings (communityguard/v1/{companyId}/inputrecord/...: the last reading of a
 * house's meter, a new reading).
 */
public class MeterHandler implements Handler {

    private final Data data;

    public MeterHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryBuildingAreaTree":
                return Handlers.ofCommunity(data, req) ? tree() : new ArrayList<>();
            case "queryHouse":
                return Handlers.ofCommunity(data, req) ? houses() : new ArrayList<>();
            case "queryDataByPaymentDay":
                return lastReading(req.intParam("houseNumber", 0), req.intParam("numberType", 0));
            case "save":
                return save(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** Areas → buildings → units; children is always an array. */
    private List<JsonObject> tree() {
        List<JsonObject> areas = new ArrayList<>();
        for (Data.BuildingArea a : data.buildingAreas) {
            JsonObject area = node(a.buildingAreaNumber, 0, 0, a.name);
            JsonArray buildings = new JsonArray();
            for (Data.Building b : data.buildings) {
                if (b.buildingAreaNumber != a.buildingAreaNumber) continue;
                JsonObject building = node(a.buildingAreaNumber, b.buildingNumber, 0, b.name);
                JsonArray units = new JsonArray();
                for (Data.BuildUnit u : data.buildUnits) {
                    if (u.buildingNumber != b.buildingNumber) continue;
                    JsonObject unit = node(a.buildingAreaNumber, b.buildingNumber, u.buildUnitNumber, u.name);
                    unit.add("children", new JsonArray());
                    units.add(unit);
                }
                building.add("children", units);
                buildings.add(building);
            }
            area.add("children", buildings);
            areas.add(area);
        }
        return areas;
    }

    private JsonObject node(int areaNumber, int buildingNumber, int unitNumber, String name) {
        JsonObject json = new JsonObject();
        json.addProperty("communityNumber", data.community.communityNumber);
        json.addProperty("buildingAreaNumber", areaNumber);
        if (buildingNumber != 0) json.addProperty("buildingNumber", buildingNumber);
        if (unitNumber != 0) json.addProperty("buildUnitNumber", unitNumber);
        json.addProperty("name", name);
        return json;
    }

    /** Every house with the numbers and names of its area, building and unit. */
    private List<JsonObject> houses() {
        List<JsonObject> list = new ArrayList<>();
        for (Data.House h : data.houses) {
            Data.BuildUnit unit = data.buildUnit(h.buildUnitNumber);
            Data.Building building = unit == null ? null : data.building(unit.buildingNumber);
            Data.BuildingArea area = building == null ? null : data.buildingArea(building.buildingAreaNumber);
            JsonObject json = node(area == null ? 0 : area.buildingAreaNumber, building == null ? 0 : building.buildingNumber,
                    h.buildUnitNumber, h.name);
            json.addProperty("houseNumber", h.houseNumber);
            json.addProperty("buildingAreanName", area == null ? "" : area.name);
            json.addProperty("buildingName", building == null ? "" : building.name);
            json.addProperty("buildUnitName", unit == null ? "" : unit.name);
            list.add(json);
        }
        return list;
    }

    /** The newest reading of the house's meter of that type, or null when it has none. */
    private Object lastReading(int houseNumber, int numberType) {
        Data.InputRecord last = null;
        for (Data.InputRecord r : data.inputRecords) {
            if (r.houseNumber == houseNumber && r.numberType == numberType) last = r;
        }
        if (last == null) return null;
        JsonObject json = StubServer.GSON.toJsonTree(last).getAsJsonObject();
        json.addProperty("communityNumber", data.community.communityNumber);
        json.addProperty("communityName", data.community.name);
        return json;
    }

    /** A new reading: houseNumber, numberType, startPoint, endPoint, quantity, paymentDay, remark, image. */
    private Object save(Req req) {
        Data.InputRecord r = new Data.InputRecord();
        r.houseNumber = req.intParam("houseNumber", 0);
        if (data.house(r.houseNumber) == null) throw new ApiException("房屋不存在");
        r.numberType = req.intParam("numberType", 0);
        if (r.numberType < 7 || r.numberType > 9) throw new ApiException("表类型错误");
        try {
            r.startPoint = Float.parseFloat(req.param("startPoint", "0"));
            r.endPoint = Float.parseFloat(req.required("endPoint"));
            r.quantity = Float.parseFloat(req.param("quantity", "0"));
        } catch (NumberFormatException e) {
            throw new ApiException("读数错误");
        }
        r.paymentDay = req.param("paymentDay");
        r.remark = req.param("remark");
        r.image = req.param("image");
        r.personNumber = req.caller.workerNumber;
        r.personName = req.caller.name;
        r.createTime = Handlers.now();
        r.dataNumber = data.newNumber();
        data.inputRecords.add(r);
        return null;
    }
}
