// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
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
            case "forgetWorkerPassword":
                return forgetPassword(req);
            case "uploadFaceUrl":
                return uploadFace(req);
            case "validatePhone":
                return validatePhone(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** userName = phone; a right password gets a new token with the user. */
    private Object login(Req req) {
        Data.Worker worker = checkPassword(req.param("userName", ""), req.param("password", ""));
        worker.getuiCID = req.param("getuiCID", worker.getuiCID);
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
        List<JsonObject> list = new ArrayList<>();
        Data.Community community = data.community;
        if (Handlers.ofCommunity(data, req)) {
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

    /**
     * name, phoneNumber and idCard must name one worker; an empty password only checks them
     * (identity step of 忘记密码), otherwise it becomes the worker's password.
     */
    private Object forgetPassword(Req req) {
        Data.Worker worker = data.workerByPhone(req.param("phoneNumber", ""));
        if (worker == null || !worker.name.equals(req.param("name", ""))
                || !worker.idCard.equalsIgnoreCase(req.param("idCard", ""))) {
            throw new ApiException("身份信息不匹配");
        }
        String password = req.param("password", "");
        if (!password.isEmpty()) {
            if (password.length() < 6 || password.length() > 20) throw new ApiException("请输入6~20位密码");
            worker.password = password;
        }
        return null;
    }

    /**
     * Stores the JPEG or PNG part imageFile and answers its URL with the face data the worker
     * record keeps (here a digest of the image).
     */
    private Object uploadFace(Req req) {
        Req.Upload file = null;
        for (Req.Upload upload : req.files) if ("imageFile".equals(upload.name)) file = upload;
        byte[] b = file == null ? null : file.bytes;
        boolean jpeg = b != null && b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        boolean png = b != null && b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        if (!jpeg && !png) throw new ApiException("未检测到人脸");
        String name = data.newNumber() + (jpeg ? ".jpg" : ".png");
        file.contentType = jpeg ? "image/jpeg" : "image/png";
        data.uploads.put(name, file);
        String url = req.url.newBuilder("/upload/" + name).query(null).build().toString();
        JsonObject json = new JsonObject();
        json.addProperty("faceimage", url);
        json.addProperty("headfaceimage", url);
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(b);
            json.addProperty("facedata", java.util.Base64.getEncoder().encodeToString(digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** An 11-digit mobile number no other worker uses. */
    private Object validatePhone(Req req) {
        String phone = req.param("phoneNumber", "");
        if (!phone.matches("1\\d{10}")) throw new ApiException("请输入正确的手机号");
        Data.Worker owner = data.workerByPhone(phone);
        if (owner != null && owner != req.caller) throw new ApiException("该手机号已被使用");
        return null;
    }
}
