// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

/**
 * communityguard/api/softwarepackage/...: the update check. data null = no newer build.
 */
public class SoftwareHandler implements Handler {

    private final Data data;

    public SoftwareHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "checkupdatesoftware":
                return newest(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** The highest build of the caller's businesstype above currentsofwareversioncode, else null. */
    private Object newest(Req req) {
        String type = req.param("businesstype", "");
        int current = req.intParam("currentsofwareversioncode", 0);
        Data.SoftwarePackage best = null;
        for (Data.SoftwarePackage p : data.softwarePackages) {
            if (!type.equals(p.businesstype) || p.versioncode <= current) continue;
            if (best == null || p.versioncode > best.versioncode) best = p;
        }
        return best;
    }
}
