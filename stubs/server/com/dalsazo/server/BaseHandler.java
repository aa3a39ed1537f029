package com.dalsazo.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * communityguard/v1/base/...: login, token refresh, the community.
 */
public class BaseHandler implements Handler {

    private final Data data;

    public BaseHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "workerLogin":
                return login(req);
            case "refreshWorkerToken":
                return refreshToken(req);
            case "communityQuery":
                return communities(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** userName = phone; a right password gets a new token with the user. */
    private Object login(Req req) {
        Data.Worker worker = checkPassword(req.param("userName", ""), req.param("password", ""));
        Data.Session session = Handlers.newSession(data, worker);
        JsonObject user = Handlers.user(data, worker);
        user.addProperty("token", session.token);
        user.addProperty("expireTime", Handlers.format(session.expireAt));
        return user;
    }

    /**
     * The old token (query field token, expired or not) or the phone and password name the
     * worker; the old token stops working and a new one is issued.
     */
    private Object refreshToken(Req req) {
        String oldToken = req.param("token", "");
        Data.Session old = data.sessions.get(oldToken);
        Data.Worker worker = old == null ? null : data.worker(old.workerNumber);
        String phone = req.param("userName", "");
        if (!phone.isEmpty()) {
            Data.Worker named = checkPassword(phone, req.param("password", ""));
            if (worker != null && worker != named) throw new ApiException("用户名或密码错误");
            worker = named;
        }
        if (worker == null) throw new ApiException(ApiException.TOKEN_EXPIRED, "登录已过期，请重新登录");
        data.sessions.remove(oldToken);
        Data.Session session = Handlers.newSession(data, worker);
        JsonObject token = new JsonObject();
        token.addProperty("token", session.token);
        token.addProperty("expireTime", Handlers.format(session.expireAt));
        return token;
    }

    private Data.Worker checkPassword(String phone, String password) {
        Data.Worker worker = data.workerByPhone(phone);
        if (worker == null || !worker.password.equals(password)) throw new ApiException("用户名或密码错误");
        return worker;
    }

    /** The community of communityNumber (every community when it is not sent). */
    private Object communities(Req req) {
        String number = req.param("communityNumber", "");
        List<JsonObject> list = new ArrayList<>();
        Data.Community community = data.community;
        if (number.isEmpty() || number.equals(community.communityNumber)) {
            JsonObject json = new JsonObject();
            json.addProperty("communityNumber", community.communityNumber);
            json.addProperty("name", community.name);
            json.addProperty("communityName", community.name);
            json.addProperty("communityTel", community.communityTel);
            json.addProperty("wifiConfig", community.wifiConfig);
            list.add(json);
        }
        return req.page(list);
    }
}
