// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * One request as the handlers see it: query fields, multipart text parts and files, the token
 * and the caller it names, and the company id of the path.
 */
public class Req {

    private static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    public final RecordedRequest raw;
    public final HttpUrl url;
    /** Multipart text parts by name. */
    public final Map<String, String> parts = new HashMap<>();
    /** Multipart file parts. */
    public final List<Upload> files = new ArrayList<>();
    public final String token;
    public String companyId;
    /** Set by the server once the token is checked; null on calls that need no token. */
    public Data.Worker caller;
    /** The size of a list before paging, sent as sumsize; null = the size of data. */
    public Integer total;

    public Req(RecordedRequest raw) throws IOException {
        this.raw = raw;
        this.url = raw.getRequestUrl();
        this.token = readToken(raw);
        String type = raw.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) readParts(type);
    }

    /** The header "token", else the cookie "token". */
    private static String readToken(RecordedRequest raw) {
        String token = raw.getHeader("token");
        if (token != null && !token.isEmpty()) return token;
        for (String cookies : raw.getHeaders().values("Cookie")) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("token") && !pair[1].isEmpty()) return pair[1];
            }
        }
        return null;
    }

    private void readParts(String type) throws IOException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) return;
        Buffer body = raw.getBody().clone();
        try (MultipartReader reader = new MultipartReader(body, m.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition == null) continue;
                Matcher name = DISPOSITION_NAME.matcher(disposition);
                if (!name.find()) continue;
                Matcher file = DISPOSITION_FILE.matcher(disposition);
                if (file.find()) {
                    Upload upload = new Upload();
                    upload.name = name.group(1);
                    upload.filename = file.group(1);
                    upload.contentType = part.headers().get("Content-Type");
                    upload.bytes = part.body().readByteArray();
                    files.add(upload);
                } else {
                    parts.put(name.group(1), part.body().readUtf8());
                }
            }
        }
    }

    /** A query field, else a multipart text part; null when the request has neither. */
    public String param(String name) {
        String value = url.queryParameter(name);
        return value != null ? value : parts.get(name);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("参数错误: " + name);
        }
    }

    /** A parameter the call cannot do without. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) throw new ApiException("缺少参数: " + name);
        return value;
    }

    /**
     * The slice startIndex..startIndex+length of a list (all of it when the request has no
     * length); the full size goes to sumsize.
     */
    public <T> List<T> page(List<T> list) {
        total = list.size();
        int start = Math.max(0, intParam("startIndex", 0));
        int length = intParam("length", -1);
        int end = length < 0 ? list.size() : Math.min(list.size(), start + length);
        if (start >= end) return new ArrayList<>();
        return new ArrayList<>(list.subList(start, end));
    }

    public static class Upload {
        public String name;
        public String filename;
        public String contentType;
        public byte[] bytes;
    }
}
