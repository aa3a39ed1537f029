/*
 * Tests the document library screen reached through main(PHONE) and openTile: type tabs, search,
 * and a details screen that records on the server who read and who downloaded a file. A download
 * is started by the details screen as a service and run here by hand through DownAPKService. The
 * file is then saved under Prefs.getAppDir() and opened with ACTION_VIEW. The seed data has two
 * files: row 0 is a .doc file with no download button, and row 1 is file 1, a PDF whose upload is
 * rules.pdf.
 */
package com.dalsazo.pmanagement.ops2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalsazo.Prefs;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.documents.DocumentsActivity;
import com.dalsazo.pmanagement.activity.main.documents.details.DocumentsDetailsActivity;
import com.dalsazo.pmanagement.service.DownAPKService;
import com.dalsazo.server.Data;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** 文档库: type tabs, files, search, details with read/download counts, download and open. */
@Config(shadows = PostingResultReceiver.class)
public class DocumentsTest extends OpsSupport {

    private DocumentsActivity openDocuments() throws Exception {
        DocumentsActivity documents = openTile(main(PHONE), R.string.menu_file_label);
        // The 全部 tab shows both seeded files.
        waitFor(() -> rows(documents, R.id.rv_documents) == 2);
        return documents;
    }

    private Data.FileLib file(int number) {
        for (Data.FileLib f : server.data().fileLibs) if (f.fileNumber == number) return f;
        // Unlike the inspection lookup in QualityMeterTest, a missing file fails the test here
        // instead of returning null.
        throw new AssertionError();
    }

    /** Runs the service the screen started, as the system would. */
    private void runDownload(DocumentsDetailsActivity details) {
        // Robolectric only records startService calls. This skips the recorded intents until it
        // reaches the DownAPKService one. If that intent was never started, the null returned once
        // no more are recorded makes the loop throw a NullPointerException.
        Intent service = shadowOf(details).getNextStartedService();
        while (!DownAPKService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(details).getNextStartedService(); // the push service started first
        }
        // The service is created and given its start intent with flags 0 and startId 1, so the
        // download actually runs.
        Robolectric.buildService(DownAPKService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void downloadAndOpenDocument() throws Exception {
        DocumentsActivity documents = openDocuments();
        TabLayout tabs = documents.findViewById(R.id.tab);
        // Three tabs: 全部 first, then the two file types.
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("水泵操作手册", rowText(documents, R.id.rv_documents, 0, R.id.tv_file_title));

        // Tab 1 narrows the list to the single PDF.
        tabs.getTabAt(1).select();
        waitFor(() -> rows(documents, R.id.rv_documents) == 1);
        assertEquals("物业服务规范", rowText(documents, R.id.rv_documents, 0, R.id.tv_file_title));
        clickRow(documents, R.id.rv_documents, 0, R.id.btn_details);
        DocumentsDetailsActivity details = next(documents);
        assertEquals("物业服务规范.pdf", text(details, R.id.tv_title_type));
        assertEquals("张三", text(details, R.id.tv_file_person));
        // Opening the details alone adds W001 to file 1's readers on the server.
        waitFor(() -> file(1).readers.contains("W001"));
        assertEquals("下载", text(details, R.id.tv_download));

        click(details, R.id.tv_download);
        runDownload(details);
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100%", text(details, R.id.tv_process));
        // The file is saved under its title plus extension, and its bytes decoded as UTF-8 must
        // equal the server's fileText.
        File saved = new File(Prefs.getAppDir(), "物业服务规范.pdf");
        assertEquals(file(1).fileText, new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8"));
        // After a successful download the button reads 打开, and the server records the downloader.
        assertEquals("打开", text(details, R.id.tv_download));
        waitFor(() -> file(1).downloaders.contains("W001"));

        // With the file present, the same button opens it with ACTION_VIEW and the PDF MIME type.
        click(details, R.id.tv_download);
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void searchFiltersByTitleAndType() throws Exception {
        DocumentsActivity documents = openDocuments();
        // The keyword does not appear in the title 物业服务规范, so this match must come from the file's
        // type.
        type(documents, R.id.et_documents, "规章");
        waitFor(() -> rows(documents, R.id.rv_documents) == 1);
        assertEquals("物业服务规范", rowText(documents, R.id.rv_documents, 0, R.id.tv_file_title));
        type(documents, R.id.et_documents, "手册");
        waitFor(() -> "水泵操作手册".equals(rowText(documents, R.id.rv_documents, 0, R.id.tv_file_title)));
    }

    @Test
    public void fileThatCannotBeDownloadedHasNoButton() throws Exception {
        DocumentsActivity documents = openDocuments();
        clickRow(documents, R.id.rv_documents, 0, R.id.btn_details);
        DocumentsDetailsActivity details = next(documents);
        assertEquals("水泵操作手册.doc", text(details, R.id.tv_title_type));
        assertFalse(shown(details, R.id.tv_download));
    }

    @Test
    public void failedDownloadSaysSoAndKeepsDownloadLabel() throws Exception {
        DocumentsActivity documents = openDocuments();
        // Removing rules.pdf from the uploads after the details open makes the download fail. The
        // label stays 下载 and no downloader is recorded.
        clickRow(documents, R.id.rv_documents, 1, R.id.btn_details);
        DocumentsDetailsActivity details = next(documents);
        synchronized (server.data()) {
            server.data().uploads.remove("rules.pdf");
        }
        click(details, R.id.tv_download);
        runDownload(details);
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载", text(details, R.id.tv_download));
        assertTrue(file(1).downloaders.isEmpty());
    }

    @Test
    public void noFileTypesShowsNoData() throws Exception {
        // The types are cleared before the screen opens, so no lock is taken. With no types there
        // are no tabs, and the no-data layout shows.
        server.data().fileTypes.clear();
        DocumentsActivity documents = openTile(main(PHONE), R.string.menu_file_label);
        waitFor(() -> shown(documents, R.id.layout_nodata));
        assertEquals(0, ((TabLayout) documents.findViewById(R.id.tab)).getTabCount());
    }
}
