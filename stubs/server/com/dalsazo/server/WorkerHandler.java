// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

/**
 * communityguard/v1/{companyId}/worker/...: the caller's own record.
 */
public class WorkerHandler implements Handler {

    private final Data data;

    public WorkerHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryDetail":
                return Handlers.user(data, req.caller);
            case "updatePassword":
                return updatePassword(req);
            case "update":
                return update(req);
            case "updateWifiConfig":
                data.community.wifiConfig = req.required("wifiConfig");
                return null;
            default:
                return Handlers.UNKNOWN;
        }
    }

    private Object updatePassword(Req req) {
        if (!req.caller.password.equals(req.param("oldPassword", ""))) throw new ApiException("原密码错误");
        String password = req.param("newPassword", "");
        if (password.length() < 6 || password.length() > 20) throw new ApiException("请输入6~20位密码");
        req.caller.password = password;
        return null;
    }

    /**
     * The caller's own record: the fields sent replace the stored ones; faceList[i].faceImage /
     * faceData parts, when sent, replace the face list. Answers the updated user.
     */
    private Object update(Req req) {
        Data.Worker w = req.caller;
        String phone = req.param("phoneNumber", w.phoneNumber);
        Data.Worker owner = data.workerByPhone(phone);
        if (owner != null && owner != w) throw new ApiException("该手机号已被使用");
        w.phoneNumber = phone;
        w.name = req.param("name", w.name);
        w.idCard = req.param("idCard", w.idCard);
        w.sex = req.intParam("sex", w.sex);
        w.position = req.param("position", w.position);
        w.email = req.param("email", w.email);
        java.util.List<Data.Face> faces = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) {
            String image = req.param("faceList[" + i + "].faceImage");
            if (image == null) continue;
            Data.Face face = new Data.Face();
            face.id = data.newNumber();
            face.communityNumber = data.community.communityNumber;
            face.faceImage = image;
            face.faceData = req.param("faceList[" + i + "].faceData", "");
            faces.add(face);
        }
        if (!faces.isEmpty()) {
            w.faceList = faces;
            w.faceImage = faces.get(0).faceImage;
        }
        return Handlers.user(data, w);
    }
}
