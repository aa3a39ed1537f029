// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

/**
 * communityguard/v1/{companyId}/housekeep/...: the caller's quality inspections (质检): the current
 * or history list, one inspection, and its result.
 */
public class QualityHandler implements Handler {

    private final Data data;
    /** Writes records in the shape the app reads (shared with the to-do list). */
    private final HousekeepHandler shapes;

    public QualityHandler(Data data) {
        this.data = data;
        this.shapes = new HousekeepHandler(data);
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryInspection":
                return list(req);
            case "queryInspectionDetail":
                return shapes.inspection(record(req.intParam("dataNumber", 0)));
            case "saveInspection":
                return save(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** isHistory=false: the caller's inspections still to do (state 0); true: the others. */
    private Object list(Req req) {
        return Handlers.tasks(req, data.inspections, i -> i.workerNumber, i -> i.state, shapes::inspection);
    }

    private Data.Inspection record(int dataNumber) {
        for (Data.Inspection i : data.inspections) if (i.dataNumber == dataNumber) return i;
        throw new ApiException("质检记录不存在");
    }

    /** The result: isQualified 1/0, description (for a failed one), photos img1..img5; state 1. */
    private Object save(Req req) {
        Data.Inspection i = record(Integer.parseInt(req.required("dataNumber")));
        if (!req.caller.workerNumber.equals(i.workerNumber)) throw new ApiException("不是您的质检任务");
        if (i.state != 0) throw new ApiException("该质检已提交");
        i.isQualified = Integer.parseInt(req.required("isQualified"));
        i.description = req.param("description");
        i.img1 = req.param("img1");
        i.img2 = req.param("img2");
        i.img3 = req.param("img3");
        i.img4 = req.param("img4");
        i.img5 = req.param("img5");
        i.dealTime = Handlers.now();
        i.state = 1;
        return null;
    }
}
