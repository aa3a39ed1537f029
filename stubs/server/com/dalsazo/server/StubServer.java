// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The replacement backend: MockWebServer on 127.0.0.1 with a Dispatcher that routes
 * POST .../communityguard/v1/base/{action}, .../communityguard/v1/{companyId}/{area}/{action} and
 * .../communityguard/api/softwarepackage/{action} to one Handler per area, over the in-memory Data
 * seeded from seed.json. Every answer is the envelope {"code","message","sumsize","data"}.
 *
 * Run: java com.dalsazo.server.StubServer [port (0 = any free port)] [seed file]
 * In tests: StubServer s = StubServer.start(0); s.baseUrl(); s.data(); s.shutdown();
 */
public class StubServer {

    /** Where the seed is read from unless the system property stubserver.seed names another file. */
    public static final String SEED = "stubs/server/seed.json";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Calls answered without a token. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "base/workerLogin", "base/refreshWorkerToken", "base/forgetWorkerPassword", "api/softwarepackage/checkupdatesoftware"));

    /** Drops nulls inside beans; the envelope itself is written with its nulls. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson ENVELOPE = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final MockWebServer server = new MockWebServer();
    private final Data data;
    /** Several handlers may share an area (one per feature): the first that knows the action answers. */
    private final Map<String, List<Handler>> handlers = new HashMap<>();

    private StubServer(Data data) {
        this.data = data;
        add("base", new BaseHandler(data));
        add("worker", new WorkerHandler(data));
        add("housekeep", new HousekeepHandler(data));
        add("housekeep", new UploadHandler(data));
        add("housekeep", new CheckHandler(data));
        add("housekeep", new PatrolHandler(data));
        add("housekeep", new QualityHandler(data));
        add("base", new MeterHandler(data));
        add("inputrecord", new MeterHandler(data));
        add("housekeep", new RepairHandler(data));
        add("community", new RepairServiceHandler(data));
        add("filedoclib", new FileDocLibHandler(data));
        add("community", new CommunityHandler(data));
        add("attendance", new AttendanceHandler(data));
        add("attendance", new AttendanceApplyHandler(data));
        add("assets", new AssetsHandler(data));
        add("goodsrepertory", new ReceiveHandler(data));
        add("api/softwarepackage", new SoftwareHandler(data));
        add("goodsrepertory", new StockHandler(data));
        add("purchase", new PurchaseHandler(data));
    }

    private void add(String area, Handler handler) {
        handlers.computeIfAbsent(area, a -> new java.util.ArrayList<>()).add(handler);
    }

    public static StubServer start(int port) throws IOException {
        return start(port, loadSeed());
    }

    public static StubServer start(int port, Path seed) throws IOException {
        return start(port, Data.load(seed));
    }

    public static StubServer start(int port, Data data) throws IOException {
        StubServer stub = new StubServer(data);
        stub.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return stub.answer(request);
            }
        });
        stub.server.start(InetAddress.getByName("127.0.0.1"), port);
        return stub;
    }

    /** The seed named by stubserver.seed, else stubs/server/seed.json, else seed.json on the class path. */
    public static Data loadSeed() throws IOException {
        Path path = Paths.get(System.getProperty("stubserver.seed", SEED));
        if (Files.exists(path)) return Data.load(path);
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed file not found: " + path.toAbsolutePath());
            return Data.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /** e.g. http://127.0.0.1:41234/ — the value for the app's server-address setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public int port() {
        return server.getPort();
    }

    /** The live data; lock on it when changing it while requests may run. */
    public Data data() {
        return data;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        try {
            if ("GET".equals(request.getMethod()) && request.getPath().startsWith("/upload/")) return UploadHandler.serve(data, request);
            if ("GET".equals(request.getMethod()) && request.getPath().contains("/filedoclib/docLibDetail?")) return FileDocLibHandler.page(data, request);
            if ("GET".equals(request.getMethod()) && request.getPath().contains("/community/noticeDetail?")) return CommunityHandler.page(data, request);
            Req req = new Req(request);
            List<String> segments = req.url.pathSegments();
            int at = segments.indexOf("communityguard");
            if (at < 0 || !"POST".equals(request.getMethod())) return notFound(request);
            List<String> rest = segments.subList(at + 1, segments.size());
            String area;
            String action;
            if (rest.size() == 3 && rest.get(0).equals("v1") && rest.get(1).equals("base")) {
                area = "base";
                action = rest.get(2);
            } else if (rest.size() == 4 && rest.get(0).equals("v1")) {
                req.companyId = rest.get(1);
                area = rest.get(2);
                action = rest.get(3);
            } else if (rest.size() == 3 && rest.get(0).equals("api")) {
                area = "api/" + rest.get(1);
                action = rest.get(2);
            } else {
                return notFound(request);
            }
            List<Handler> areaHandlers = handlers.get(area);
            if (areaHandlers == null) return notFound(request);
            Object result = Handlers.UNKNOWN;
            synchronized (data) {
                if (!OPEN.contains(area + "/" + action)) authorize(req);
                for (Handler handler : areaHandlers) {
                    result = handler.handle(action, req);
                    if (result != Handlers.UNKNOWN) break;
                }
            }
            if (result == Handlers.UNKNOWN) return notFound(request);
            return envelope(200, "0", "成功", result, req.total);
        } catch (ApiException e) {
            return envelope(200, e.code, e.getMessage(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, "500", "服务器错误: " + e, null, null);
        }
    }

    /** The token must name a live session; a path company id must be the caller's company. */
    private void authorize(Req req) {
        Data.Session session = req.token == null ? null : data.sessions.get(req.token);
        if (session == null || session.expireAt < System.currentTimeMillis()) {
            throw new ApiException(ApiException.TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        req.caller = data.worker(session.workerNumber);
        if (req.caller == null) throw new ApiException(ApiException.LOGGED_OUT, "账号已退出，请重新登录");
        if (req.companyId != null && !req.companyId.equals(data.company.companyId)) {
            throw new ApiException("单位不存在");
        }
    }

    private static MockResponse notFound(RecordedRequest request) {
        return envelope(404, "404", "接口不存在: " + request.getMethod() + " " + request.getPath(), null, null);
    }

    private static MockResponse envelope(int status, String code, String message, Object data, Integer total) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        JsonElement tree = data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data);
        int sumsize = total != null ? total : data instanceof Collection ? ((Collection<?>) data).size() : 0;
        body.addProperty("sumsize", sumsize);
        body.add("data", tree);
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(ENVELOPE.toJson(body));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Data data = args.length > 1 ? Data.load(Paths.get(args[1])) : loadSeed();
        StubServer stub = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                stub.shutdown();
            } catch (IOException ignored) {
            }
        }));
        System.out.println(stub.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
