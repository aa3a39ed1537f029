// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * What several handlers share: the "no such action" answer, times, sessions and the user the
 * login and detail calls return.
 */
public final class Handlers {

    /** Returned by a handler for an action it does not know: the server answers 404. */
    public static final Object UNKNOWN = new Object();

    private Handlers() {
    }

    public static String format(long millis) {
        return new SimpleDateFormat(StubServer.DATE_TIME).format(new Date(millis));
    }

    public static String now() {
        return format(System.currentTimeMillis());
    }

    /** A new token for the worker, valid for data.tokenMinutes. */
    public static Data.Session newSession(Data data, Data.Worker worker) {
        Data.Session session = new Data.Session();
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.workerNumber = worker.workerNumber;
        session.expireAt = System.currentTimeMillis() + data.tokenMinutes * 60_000L;
        data.sessions.put(session.token, session);
        return session;
    }

    /** The worker as the app's CommonPersonBean: no password, plus parentName = department name. */
    public static JsonObject person(Data data, Data.Worker worker) {
        JsonObject json = new JsonObject();
        json.addProperty("workerNumber", worker.workerNumber);
        json.addProperty("name", worker.name);
        json.addProperty("icCard", worker.icCard);
        json.addProperty("idCard", worker.idCard);
        json.addProperty("sex", worker.sex);
        json.addProperty("phoneNumber", worker.phoneNumber);
        json.addProperty("position", worker.position);
        json.addProperty("email", worker.email);
        json.addProperty("createTime", worker.createTime);
        json.addProperty("state", worker.state);
        Data.Department department = data.department(worker.departmentNumber);
        if (department != null) json.addProperty("parentName", department.name);
        return json;
    }

    /** The worker as the app's UserPersonBean: person plus company, community and department. */
    public static JsonObject user(Data data, Data.Worker worker) {
        JsonObject json = person(data, worker);
        json.addProperty("companyId", data.company.companyId);
        json.addProperty("companyName", data.company.companyName);
        json.addProperty("communityNumber", data.community.communityNumber);
        json.addProperty("communityName", data.community.name);
        json.addProperty("communityTel", data.community.communityTel);
        json.addProperty("wifiConfig", data.community.wifiConfig);
        json.addProperty("departmentNumber", worker.departmentNumber);
        Data.Department department = data.department(worker.departmentNumber);
        json.addProperty("departmentName", department == null ? "" : department.name);
        json.add("functionExtendInfo", StubServer.GSON.toJsonTree(worker.functionExtendInfo));
        json.addProperty("isSuperManage", worker.isSuperManage);
        json.addProperty("neteaseToken", worker.neteaseToken == null ? "" : worker.neteaseToken);
        json.add("faceList", StubServer.GSON.toJsonTree(worker.faceList));
        String face = worker.faceImage;
        if ((face == null || face.isEmpty()) && !worker.faceList.isEmpty()) face = worker.faceList.get(0).faceImage;
        json.addProperty("faceImage", face);
        long personCount = 0;
        for (Data.House house : data.houses) personCount += house.personCount;
        json.addProperty("buildingCount", data.buildings.size());
        json.addProperty("houseCount", data.houses.size());
        json.addProperty("personCount", personCount);
        return json;
    }
}
