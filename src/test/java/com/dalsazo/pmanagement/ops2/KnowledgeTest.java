/*
 * Tests the knowledge library. The platform library is shown first, with two type tabs; the
 * enterprise library is switched in with layout_enterprise. Searching by keyword and choosing a
 * tab both filter the rows. Tapping a row starts WebViewActivity with a docLibDetail URL. openRow
 * launches that screen with the same intent to confirm its WebView loaded the URL, and some tests
 * also fetch the URL from the test server with OkHttp to check the page body.
 */
package com.dalsazo.pmanagement.ops2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.WebViewActivity;
import com.dalsazo.pmanagement.activity.main.knowledge.KnowledgeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** 知识库: platform and enterprise libraries, type tabs, search, a document's page. */
public class KnowledgeTest extends OpsSupport {

    private KnowledgeActivity openKnowledge() throws Exception {
        KnowledgeActivity knowledge = openTile(main(PHONE), R.string.menu_knowledge_label);
        // The first platform tab holds two documents.
        waitFor(() -> rows(knowledge, R.id.rv_knowledge) == 2);
        return knowledge;
    }

    /** Taps the row and checks the web-view intent; returns its url. */
    private String openRow(KnowledgeActivity knowledge, int position) throws Exception {
        // ll_root is the row's tappable root, whose click starts the web screen.
        clickRow(knowledge, R.id.rv_knowledge, position, R.id.ll_root);
        Intent intent = shadowOf(knowledge).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("知识库", intent.getStringExtra("title"));
        String url = intent.getStringExtra("url");
        // the notices' web-view screen loads the page
        WebViewActivity web = launch(WebViewActivity.class, intent);
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        return url;
    }

    private static Response get(String url) throws Exception {
        // A blocking OkHttp call; the caller closes the Response with try-with-resources.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void platformDocumentOpensItsPage() throws Exception {
        KnowledgeActivity knowledge = openKnowledge();
        TabLayout tabs = knowledge.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("维修知识", tabs.getTabAt(0).getText().toString());
        assertEquals("电梯困人处置流程", rowText(knowledge, R.id.rv_knowledge, 0, R.id.tv_property_title)); // pinned
        // 0 is View.VISIBLE: iv_top is visible on the pinned first row.
        assertTrue(row(knowledge.findViewById(R.id.rv_knowledge), 0).findViewById(R.id.iv_top).getVisibility() == 0);

        String url = openRow(knowledge, 0);
        // The platform library sends communityNumber=0, and docNumber=2 is the pinned document.
        assertEquals(server.baseUrl() + "communityguard/v1/1001/filedoclib/docLibDetail?communityNumber=0&docNumber=2", url);
        try (Response page = get(url)) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("安抚被困人员，联系维保单位。"));
        }
    }

    @Test
    public void enterpriseLibraryHasTheCompanyTypes() throws Exception {
        KnowledgeActivity knowledge = openKnowledge();
        click(knowledge, R.id.layout_enterprise);
        waitFor(() -> rows(knowledge, R.id.rv_knowledge) == 1
                && "员工考勤制度".equals(rowText(knowledge, R.id.rv_knowledge, 0, R.id.tv_property_title)));
        TabLayout tabs = knowledge.findViewById(R.id.tab);
        assertEquals(1, tabs.getTabCount());
        assertEquals("公司制度", tabs.getTabAt(0).getText().toString());
        String url = openRow(knowledge, 0);
        // The enterprise library sends communityNumber=2001 in place of 0.
        assertTrue(url, url.endsWith("docLibDetail?communityNumber=2001&docNumber=4"));
    }

    @Test
    public void tabsAndSearchPickTheDocuments() throws Exception {
        KnowledgeActivity knowledge = openKnowledge();
        type(knowledge, R.id.et_knowledge, "漏水");
        waitFor(() -> rows(knowledge, R.id.rv_knowledge) == 1);
        assertEquals("水管漏水应急处理", rowText(knowledge, R.id.rv_knowledge, 0, R.id.tv_property_title));
        // The keyword is cleared before the tab change, so the single row on tab 1 comes from the
        // type filter alone.
        type(knowledge, R.id.et_knowledge, "");
        ((TabLayout) knowledge.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> "消防器材检查要点".equals(rowText(knowledge, R.id.rv_knowledge, 0, R.id.tv_property_title)));
        assertEquals(1, rows(knowledge, R.id.rv_knowledge));
    }

    @Test
    public void emptyLibraryShowsNoData() throws Exception {
        // Removes every doc type whose companyNumber is not 0. The platform library still loads
        // its two rows, but the enterprise library ends up with no tabs and shows the no-data
        // layout.
        server.data().docTypes.removeIf(t -> t.companyNumber != 0);
        KnowledgeActivity knowledge = openKnowledge();
        click(knowledge, R.id.layout_enterprise);
        waitFor(() -> shown(knowledge, R.id.layout_nodata));
        assertEquals(0, ((TabLayout) knowledge.findViewById(R.id.tab)).getTabCount());
    }
}
