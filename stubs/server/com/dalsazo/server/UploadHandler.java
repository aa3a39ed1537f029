// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * communityguard/v1/{companyId}/housekeep/uploadAttachFile: stores the file part "attachfile" and
 * answers {"fileurl": url}; GET of that url (/upload/{name}) serves the stored bytes back.
 */
public class UploadHandler implements Handler {

    private final Data data;

    public UploadHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        if (!"uploadAttachFile".equals(action)) return Handlers.UNKNOWN;
        Req.Upload file = null;
        for (Req.Upload upload : req.files) if ("attachfile".equals(upload.name)) file = upload;
        if (file == null || file.bytes == null || file.bytes.length == 0) throw new ApiException("请选择上传的文件");
        String filename = file.filename == null ? "" : file.filename;
        int dot = filename.lastIndexOf('.');
        String name = data.newNumber() + (dot < 0 ? "" : filename.substring(dot).toLowerCase());
        data.uploads.put(name, file);
        JsonObject json = new JsonObject();
        json.addProperty("fileurl", req.url.newBuilder("/upload/" + name).build().toString());
        return json;
    }

    /** GET /upload/{name}: the stored file with its content type, else 404. */
    public static MockResponse serve(Data data, RecordedRequest request) {
        List<String> segments = request.getRequestUrl().pathSegments();
        Req.Upload file = null;
        if (segments.size() == 2 && segments.get(0).equals("upload")) {
            synchronized (data) {
                file = data.uploads.get(segments.get(1));
            }
        }
        if (file == null) return new MockResponse().setResponseCode(404);
        return new MockResponse()
                .setHeader("Content-Type", file.contentType == null ? "application/octet-stream" : file.contentType)
                .setBody(new Buffer().write(file.bytes));
    }
}
