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
            default:
                return Handlers.UNKNOWN;
        }
    }
}
