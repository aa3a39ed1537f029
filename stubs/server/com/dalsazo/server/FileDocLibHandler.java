// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * communityguard/v1/{companyId}/filedoclib/...: company documents (file types, files, read and
 * download counts; the files are stored uploads served by GET /upload/{fileName}) and the
 * knowledge base (document types and documents of the platform library, communityNumber =
 * companyNumber = 0, or of the company's library). GET .../filedoclib/docLibDetail is the
 * document's web page, opened without a token (a web view sends none).
 */
public class FileDocLibHandler implements Handler {

    private final Data data;

    public FileDocLibHandler(Data data) {
        this.data = data;
        for (Data.FileLib f : data.fileLibs) {
            if (f.fileName == null || data.uploads.containsKey(f.fileName)) continue;
            Req.Upload upload = new Req.Upload();
            upload.name = "file";
            upload.filename = f.fileName;
            upload.contentType = "application/octet-stream";
            upload.bytes = (f.fileText == null ? "" : f.fileText).getBytes(StandardCharsets.UTF_8);
            data.uploads.put(f.fileName, upload);
        }
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryFileType":
                return req.page(new ArrayList<>(data.fileTypes));
            case "queryFileLib":
                return files(req);
            case "readFileLibCount":
                return count(req, false);
            case "downloadFileLibCount":
                return count(req, true);
            case "queryDocType":
                return docTypes(req);
            case "queryDocLib":
                return docs(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** All files, or those of fileTypeId; newest first. */
    private Object files(Req req) {
        int fileTypeId = req.intParam("fileTypeId", -1);
        List<Data.FileLib> found = new ArrayList<>();
        for (Data.FileLib f : data.fileLibs) if (fileTypeId == -1 || f.fileTypeId == fileTypeId) found.add(f);
        found.sort(Comparator.comparing((Data.FileLib f) -> f.createTime).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (Data.FileLib f : found) list.add(file(f, req));
        return req.page(list);
    }

    /** readNumber names the file; the caller is counted once as a reader / downloader. */
    private Object count(Req req, boolean download) {
        Data.FileLib file = null;
        String readNumber = req.required("readNumber");
        for (Data.FileLib f : data.fileLibs) if (String.valueOf(f.fileNumber).equals(readNumber)) file = f;
        if (file == null) throw new ApiException("文档不存在");
        List<String> workers = download ? file.downloaders : file.readers;
        if (!workers.contains(req.caller.workerNumber)) workers.add(req.caller.workerNumber);
        List<JsonObject> list = new ArrayList<>();
        list.add(file(file, req));
        return list;
    }

    /** The app's FileLibBean; file = the absolute URL of the stored file. */
    private JsonObject file(Data.FileLib f, Req req) {
        JsonObject json = new JsonObject();
        json.addProperty("fileNumber", f.fileNumber);
        json.addProperty("title", f.title);
        json.addProperty("fileTypeId", f.fileTypeId);
        for (Data.FileType t : data.fileTypes) if (t.fileTypeId == f.fileTypeId) json.addProperty("fileTypeName", t.fileTypeName);
        json.addProperty("content", f.content);
        json.addProperty("file", req.url.newBuilder("/upload/" + f.fileName).query(null).build().toString());
        json.addProperty("canDownLoad", f.canDownLoad);
        json.addProperty("createBy", f.createBy);
        json.addProperty("departmentName", f.departmentName);
        json.addProperty("createTime", f.createTime);
        json.addProperty("companyNumber", Integer.parseInt(data.company.companyId));
        json.addProperty("communityNumber", Integer.parseInt(data.community.communityNumber));
        json.addProperty("readNumber", String.valueOf(f.fileNumber));
        json.addProperty("readState", f.readers.contains(req.caller.workerNumber) ? 1 : 0);
        json.addProperty("downloadState", f.downloaders.contains(req.caller.workerNumber) ? 1 : 0);
        return json;
    }

    /** communityNumber=0&companyNumber=0: the platform library; no numbers: the company's. */
    private boolean platform(Req req) {
        return "0".equals(req.param("communityNumber")) && "0".equals(req.param("companyNumber"));
    }

    private boolean inLibrary(Data.DocType type, boolean platform) {
        boolean platformType = type.communityNumber == 0 && type.companyNumber == 0;
        if (platform) return platformType;
        return !platformType && String.valueOf(type.companyNumber).equals(data.company.companyId);
    }

    private Object docTypes(Req req) {
        boolean platform = platform(req);
        List<Data.DocType> list = new ArrayList<>();
        for (Data.DocType t : data.docTypes) if (inLibrary(t, platform)) list.add(t);
        return req.page(list);
    }

    /** The documents of docTypeId in the library asked for: pinned first, then newest. */
    private Object docs(Req req) {
        Data.DocType type = docType(req.intParam("docTypeId", -1));
        if (type == null || !inLibrary(type, platform(req))) throw new ApiException("文档类型不存在");
        List<Data.DocLib> found = new ArrayList<>();
        for (Data.DocLib d : data.docLibs) if (d.docTypeId == type.docTypeId) found.add(d);
        found.sort(Comparator.comparing((Data.DocLib d) -> d.isTop).thenComparing(d -> d.createTime).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (Data.DocLib d : found) {
            JsonObject json = StubServer.GSON.toJsonTree(d).getAsJsonObject();
            json.addProperty("docTypeName", type.docTypeName);
            json.addProperty("communityNumber", type.communityNumber);
            json.addProperty("companyNumber", type.companyNumber);
            list.add(json);
        }
        return req.page(list);
    }

    private Data.DocType docType(int docTypeId) {
        for (Data.DocType t : data.docTypes) if (t.docTypeId == docTypeId) return t;
        return null;
    }

    /**
     * GET .../filedoclib/docLibDetail?communityNumber=&docNumber=: the document as an HTML page
     * (its library's community number must match: "0" for the platform); each view counts.
     */
    public static MockResponse page(Data data, RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        synchronized (data) {
            for (Data.DocLib d : data.docLibs) {
                if (!String.valueOf(d.docNumber).equals(url.queryParameter("docNumber"))) continue;
                Data.DocType type = null;
                for (Data.DocType t : data.docTypes) if (t.docTypeId == d.docTypeId) type = t;
                if (type == null || !String.valueOf(type.communityNumber).equals(url.queryParameter("communityNumber"))) break;
                d.viewCount++;
                return Handlers.page(d.title, d.createTime, d.viewCount, d.content);
            }
        }
        return Handlers.pageNotFound("文档不存在");
    }
}
