// Robolectric shadow (stubs/shadows) standing in for a native library that can't load on the JVM: see the README.
package com.dalsazo.shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for pdfium's native core (libjniPdfium.so is Android-only) so PDFView opens a PDF on the JVM.
 * The document is read for its page count (its /Type /Page objects) and its first /MediaBox (page size in
 * points, US Letter when absent); every page has that size and renders as a blank white bitmap.
 * Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(value = PdfiumCore.class, isInAndroidSdk = false)
public class ShadowPdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    private static final AtomicLong nextHandle = new AtomicLong(1);
    /** descriptors handed out by getNumFd, by number */
    private static final Map<Integer, ParcelFileDescriptor> fds = new ConcurrentHashMap<>();
    private static final Map<Long, Doc> docs = new ConcurrentHashMap<>();
    /** page handle -> document handle */
    private static final Map<Long, Long> pages = new ConcurrentHashMap<>();

    private static class Doc {
        int pageCount;
        /** points */
        int width;
        int height;
    }

    @Resetter
    public static void reset() {
        fds.clear();
        docs.clear();
        pages.clear();
    }

    /** The real one reads FileDescriptor's private field, which the JVM's modules forbid. */
    @Implementation
    protected static int getNumFd(ParcelFileDescriptor fd) {
        int number = (int) nextHandle.getAndIncrement();
        fds.put(number, fd);
        return number;
    }

    /**
     * The password is never used, whereas real pdfium needs the right one to open an encrypted
     * document.
     */
    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws IOException {
        ParcelFileDescriptor pfd = fds.remove(fd);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileChannel channel = new FileInputStream(pfd.getFileDescriptor()).getChannel();
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        long position = 0;
        int read;
        while ((read = channel.read(buffer, position)) > 0) {
            out.write(buffer.array(), 0, read);
            position += read;
            buffer.clear();
        }
        return open(out.toByteArray());
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) {
        return open(data);
    }

    private static long open(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        Doc doc = new Doc();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            doc.pageCount++;
        }
        if (doc.pageCount == 0) {
            doc.pageCount = 1;
        }
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            doc.width = (int) Math.abs(Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1)));
            doc.height = (int) Math.abs(Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)));
        } else {
            doc.width = 612;
            doc.height = 792;
        }
        long handle = nextHandle.getAndIncrement();
        docs.put(handle, doc);
        return handle;
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) {
        docs.remove(docPtr);
    }

    /**
     * As the real one, but the document's ParcelFileDescriptor is only let go, not closed: closing one under
     * Robolectric on Java 17 fails (its interceptor reflects into java.io.FileDescriptor, which needs
     * --add-opens java.base/java.io). The file was read whole when the document was opened.
     */
    @Implementation
    protected void closeDocument(PdfDocument doc) {
        Map<Integer, Long> docPages = ReflectionHelpers.getField(doc, "mNativePagesPtr");
        for (Long page : docPages.values()) {
            nativeClosePage(page);
        }
        docPages.clear();
        nativeCloseDocument(ReflectionHelpers.<Long>getField(doc, "mNativeDocPtr"));
        ReflectionHelpers.setField(doc, "parcelFileDescriptor", null);
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return docs.get(docPtr).pageCount;
    }

    /**
     * pageIndex is ignored: each call only hands out a new handle tied to the document, with no
     * check that the page exists, where real pdfium loads that page.
     */
    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        long handle = nextHandle.getAndIncrement();
        pages.put(handle, docPtr);
        return handle;
    }

    @Implementation
    protected long[] nativeLoadPages(long docPtr, int fromIndex, int toIndex) {
        long[] handles = new long[toIndex - fromIndex + 1];
        for (int i = 0; i < handles.length; i++) {
            handles[i] = nativeLoadPage(docPtr, fromIndex + i);
        }
        return handles;
    }

    @Implementation
    protected void nativeClosePage(long pagePtr) {
        pages.remove(pagePtr);
    }

    @Implementation
    protected void nativeClosePages(long[] pagesPtr) {
        for (long p : pagesPtr) {
            pages.remove(p);
        }
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        Doc doc = docs.get(docPtr);
        return new Size(doc.width * dpi / 72, doc.height * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long pagePtr, int dpi) {
        return docs.get(pages.get(pagePtr)).width * dpi / 72;
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long pagePtr, int dpi) {
        return docs.get(pages.get(pagePtr)).height * dpi / 72;
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long pagePtr) {
        return docs.get(pages.get(pagePtr)).width;
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long pagePtr) {
        return docs.get(pages.get(pagePtr)).height;
    }

    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    /**
     * Always empty, so no page ever reports links, whereas real pdfium returns the page's link
     * annotations.
     */
    @Implementation
    protected long[] nativeGetPageLinks(long pagePtr) {
        return new long[0];
    }

    /**
     * rotate is ignored and the mapping is a plain scale that flips y from bottom-up page points
     * to top-down pixels, while real pdfium also applies the rotation; e.g. a 612×792 page drawn
     * at 0,0 in 1224×1584 maps point (306, 792) to (612, 0).
     */
    @Implementation
    protected Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY,
                                             int rotate, double pageX, double pageY) {
        Long docPtr = pages.get(pagePtr);
        Doc doc = docPtr == null ? null : docs.get(docPtr);
        if (doc == null || doc.width == 0 || doc.height == 0) {
            return new Point(startX, startY);
        }
        return new Point(startX + (int) (pageX * sizeX / doc.width),
                startY + (int) ((doc.height - pageY) * sizeY / doc.height));
    }
}
