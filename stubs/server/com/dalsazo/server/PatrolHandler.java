// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

/**
 * communityguard/v1/{companyId}/housekeep/...: the caller's patrols (巡更): the current or history
 * list, one patrol with its points, and the submitted points.
 */
public class PatrolHandler implements Handler {

    private final Data data;
    /** Writes records in the shape the app reads (shared with the to-do list). */
    private final HousekeepHandler shapes;

    public PatrolHandler(Data data) {
        this.data = data;
        this.shapes = new HousekeepHandler(data);
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryPatrol":
                return list(req);
            case "queryPatrolDetail":
                return shapes.patrol(record(req.intParam("dataNumber", 0)));
            case "scanPatrolRecord":
                return submit(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** isHistory=false: the caller's patrols still to do (state 0); true: the others. */
    private Object list(Req req) {
        return Handlers.tasks(req, data.patrolRecords, p -> p.workerNumber, p -> p.state, shapes::patrol);
    }

    private Data.PatrolRecord record(int dataNumber) {
        for (Data.PatrolRecord p : data.patrolRecords) if (p.dataNumber == dataNumber) return p;
        throw new ApiException("巡更记录不存在");
    }

    /** Stores each recordPointList[i] (dataNumber, description, dealTime) and closes the patrol. */
    private Object submit(Req req) {
        Data.PatrolRecord p = record(Integer.parseInt(req.required("dataNumber")));
        if (!req.caller.workerNumber.equals(p.workerNumber)) throw new ApiException("不是您的巡更任务");
        if (p.state != 0) throw new ApiException("该巡更已提交");
        for (int i = 0; req.param("recordPointList[" + i + "].dataNumber") != null; i++) {
            String prefix = "recordPointList[" + i + "].";
            int number = req.intParam(prefix + "dataNumber", 0);
            Data.PatrolRecordPoint point = null;
            for (Data.PatrolRecordPoint rp : p.recordPointList) if (rp.dataNumber == number) point = rp;
            if (point == null) throw new ApiException("巡更点不存在: " + number);
            point.state = 1;
            point.description = req.param(prefix + "description");
            point.dealTime = req.param(prefix + "dealTime", Handlers.now());
        }
        p.state = 1;
        return null;
    }
}
