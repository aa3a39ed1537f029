// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * communityguard/v1/{companyId}/community/...: the community's notices. The list call answers
 * JSON; GET .../community/noticeDetail?type=&noticeNumber= is the notice's page, loaded by the
 * app's web view (the server counts the read).
 */
public class CommunityHandler implements Handler {

    private final Data data;

    public CommunityHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryCommunitNoticeList":
                return notices(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** Notices of communityNumber (and of noticeType when sent); pinned first, then newest first. */
    private Object notices(Req req) {
        String community = req.param("communityNumber", data.community.communityNumber);
        int type = req.intParam("noticeType", -1);
        List<Data.Notice> list = new ArrayList<>();
        for (Data.Notice n : data.notices) {
            if (community.equals(n.communityNumber) && (type == -1 || n.noticeType == type)) list.add(n);
        }
        list.sort(Comparator.comparingInt((Data.Notice n) -> n.isTop).reversed()
                .thenComparing((Data.Notice n) -> n.createTime, Comparator.reverseOrder()));
        return req.page(list);
    }

    /** The page of noticeNumber, else 404. */
    public static MockResponse page(Data data, RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        synchronized (data) {
            for (Data.Notice n : data.notices) {
                if (!String.valueOf(n.noticeNumber).equals(url.queryParameter("noticeNumber"))) continue;
                n.readCount++;
                return Handlers.page(n.title, n.createTime, n.readCount, n.content);
            }
        }
        return Handlers.pageNotFound("通知不存在");
    }
}
