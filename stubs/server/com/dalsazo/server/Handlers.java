// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import okhttp3.mockwebserver.MockResponse;

/**
 * What several handlers share: the "no such action" answer, times, sessions, the user the
 * login and detail calls return, approval states, task lists, stock rows, out orders and HTML pages.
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

    /** communityNumber names the seed community (or is not sent). */
    static boolean ofCommunity(Data data, Req req) {
        String number = req.param("communityNumber", "");
        return number.isEmpty() || number.equals(data.community.communityNumber);
    }

    /** Starts the check of the warehouse by the caller, numbered, state 1 (counting). */
    static <C extends Data.WarehouseCheck> C openCheck(Data data, C check, int warehouse, Data.Worker caller) {
        check.checkNumber = data.newNumber();
        check.warehouseNumber = warehouse;
        check.watchmaker = caller.name;
        check.watchmakerNumber = caller.workerNumber;
        check.state = 1;
        check.createTime = now();
        return check;
    }

    /** A check's head as the app's check list rows read it. */
    static JsonObject check(Data data, Data.WarehouseCheck c) {
        JsonObject json = new JsonObject();
        json.addProperty("checkNumber", c.checkNumber);
        json.addProperty("warehouseNumber", c.warehouseNumber);
        json.addProperty("warehouseName", data.warehouseName(c.warehouseNumber));
        json.addProperty("watchmaker", c.watchmaker);
        json.addProperty("watchmakerNumber", c.watchmakerNumber);
        json.addProperty("state", c.state);
        json.addProperty("createTime", c.createTime);
        return json;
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
        json.addProperty("departmentName", data.departmentName(worker.departmentNumber));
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

    /** The approver named by checkByNumber; missing = the error when there is no such worker. */
    public static Data.Worker approver(Data data, Req req, String missing) {
        Data.Worker approver = data.worker(req.param("checkByNumber", ""));
        if (approver == null) throw new ApiException(missing);
        return approver;
    }

    /**
     * An application's qstate relative to the caller me: 1 awaiting my approval, 2 mine under
     * review, 3 finished; 0 = none of the caller's business.
     */
    public static int qstate(String me, String applicant, String approver, boolean underReview) {
        if (!underReview) return me.equals(applicant) || me.equals(approver) ? 3 : 0;
        if (me.equals(approver)) return 1;
        return me.equals(applicant) ? 2 : 0;
    }

    /**
     * The caller's tasks (patrols, checks, inspections) in the app's shape, paged: isHistory=false
     * those still to do (state 0); true: the others.
     */
    public static <T> Object tasks(Req req, List<T> records, Function<T, String> workerNumber,
                                   ToIntFunction<T> state, Function<T, JsonObject> shape) {
        boolean history = Boolean.parseBoolean(req.param("isHistory", "false"));
        List<JsonObject> list = new ArrayList<>();
        for (T t : records) {
            if (req.caller.workerNumber.equals(workerNumber.apply(t)) && (state.applyAsInt(t) != 0) == history) list.add(shape.apply(t));
        }
        return req.page(list);
    }

    /** A stock row in the keys of the app's GoodsRepertoryBean. */
    public static JsonObject stockRow(Data data, Req req, Data.Stock stock) {
        Data.Goods goods = data.goods(stock.goodsNumber);
        JsonObject json = new JsonObject();
        json.addProperty("dataNumber", stock.dataNumber);
        json.addProperty("warehouseNumber", stock.warehouseNumber);
        json.addProperty("warehouseName", data.warehouseName(stock.warehouseNumber));
        json.addProperty("number", stock.number);
        if (goods != null) {
            json.addProperty("goodsSNumber", String.valueOf(goods.goodsNumber));
            json.addProperty("goodsBarCode", goods.goodsBarCode);
            json.addProperty("name", goods.name);
            json.addProperty("specification", goods.specification);
            json.addProperty("classifyNumber", goods.classifyNumber);
            json.addProperty("classifyName", data.classifyName(goods.classifyNumber));
            json.addProperty("supplierNumber", goods.supplierNumber);
            json.addProperty("price", goods.price);
            json.addProperty("amount", goods.price * stock.number);
            json.addProperty("pic", StockHandler.pic(req, goods.pic));
        }
        return json;
    }

    public static Data.OutOrder outOrder(Data data, String outNumber) {
        for (Data.OutOrder o : data.outOrders) if (o.outNumber.equals(outNumber)) return o;
        throw new ApiException("领用单不存在");
    }

    /** The out order with each line's goods and stock row (stockNumber: what the row holds now). */
    public static JsonObject outOrder(Data data, Req req, Data.OutOrder o) {
        JsonObject json = StubServer.GSON.toJsonTree(o).getAsJsonObject();
        JsonArray items = new JsonArray();
        for (Data.OutOrderItem item : o.outOrderItemList) {
            Data.Stock stock = data.stock(item.goodsrepertoryNumber);
            JsonObject line = stock == null ? new JsonObject() : stockRow(data, req, stock);
            line.addProperty("outNumber", o.outNumber);
            line.addProperty("dataNumber", item.goodsrepertoryNumber); // the stock row's, as the app matches lines
            line.addProperty("goodsrepertoryNumber", item.goodsrepertoryNumber);
            line.addProperty("stockNumber", stock == null ? 0 : stock.number);
            line.addProperty("number", item.number);
            line.addProperty("price", item.price);
            line.addProperty("amount", item.amount);
            items.add(line);
        }
        json.add("outOrderItemList", items);
        return json;
    }

    /** A web view page of a notice or document: title, time, read count and content. */
    public static MockResponse page(String title, String createTime, long readCount, String content) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h3>" + escape(title) + "</h3><p>" + escape(createTime)
                + " 阅读量" + readCount + "</p><div>" + escape(content).replace("\n", "<br>")
                + "</div></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8").setBody(html);
    }

    /** The 404 page for a notice or document that is not there. */
    public static MockResponse pageNotFound(String message) {
        return new MockResponse().setResponseCode(404).setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<html><body>" + message + "</body></html>");
    }

    private static String escape(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
