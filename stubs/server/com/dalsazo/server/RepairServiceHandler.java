// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import java.util.ArrayList;

/**
 * communityguard/v1/{companyId}/community/queryRepairSer: the community's repair types
 * {serviceNumber, title}.
 */
public class RepairServiceHandler implements Handler {

    private final Data data;

    public RepairServiceHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        if (!"queryRepairSer".equals(action)) return Handlers.UNKNOWN;
        return req.page(new ArrayList<>(data.repairServices));
    }
}
