// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

/**
 * communityguard/v1/{companyId}/housekeep/...: the caller's device checks (设备巡检): the current or
 * history list, one check with its devices, and the submitted results.
 */
public class CheckHandler implements Handler {

    private final Data data;
    /** Writes records in the shape the app reads (shared with the to-do list). */
    private final HousekeepHandler shapes;

    public CheckHandler(Data data) {
        this.data = data;
        this.shapes = new HousekeepHandler(data);
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryCheck":
                return list(req);
            case "queryCheckDetail":
                return shapes.check(record(req.intParam("dataNumber", 0)));
            case "scanCheckRecord":
                return submit(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** isHistory=false: the caller's checks still to do (state 0); true: the others. */
    private Object list(Req req) {
        return Handlers.tasks(req, data.checkRecords, c -> c.workerNumber, c -> c.state, shapes::check);
    }

    private Data.CheckRecord record(int dataNumber) {
        for (Data.CheckRecord c : data.checkRecords) if (c.dataNumber == dataNumber) return c;
        throw new ApiException("巡检记录不存在");
    }

    /**
     * Stores each recordDeviceList[i] (dataNumber, isQualified, exceptionDesc, checkResult,
     * dealTime, img) on the record's device and closes the record with the overall isQualified.
     */
    private Object submit(Req req) {
        Data.CheckRecord c = record(Integer.parseInt(req.required("dataNumber")));
        if (!req.caller.workerNumber.equals(c.workerNumber)) throw new ApiException("不是您的巡检任务");
        if (c.state != 0) throw new ApiException("该巡检已提交");
        for (int i = 0; req.param("recordDeviceList[" + i + "].dataNumber") != null; i++) {
            String prefix = "recordDeviceList[" + i + "].";
            int number = req.intParam(prefix + "dataNumber", 0);
            Data.CheckRecordDevice device = null;
            for (Data.CheckRecordDevice d : c.recordDeviceList) if (d.dataNumber == number) device = d;
            if (device == null) throw new ApiException("巡检设备不存在: " + number);
            device.state = 1;
            device.isQualified = req.intParam(prefix + "isQualified", 1);
            device.exceptionDesc = req.param(prefix + "exceptionDesc");
            String checkResult = req.param(prefix + "checkResult");
            if (checkResult != null && !checkResult.isEmpty()) device.checkResult = checkResult;
            device.dealTime = req.param(prefix + "dealTime", Handlers.now());
            device.img = req.param(prefix + "img", null);
        }
        c.isQualified = req.intParam("isQualified", 1);
        c.state = 1;
        return null;
    }
}
