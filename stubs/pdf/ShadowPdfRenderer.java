// Stand-in for Android's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), whose engine
// is native and not in Robolectric's runtime. A Robolectric shadow, registered in
// robolectric.properties: it opens the file the app hands it and reads the page count (/Count) and
// each page's size (/MediaBox) from the PDF's own page objects. render fills the app's bitmap with
// one plain light colour; it draws no text or content of the page, as a renderer is not rebuilt here.
package pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGE_TREE = Pattern.compile("/Type\\s*/Pages(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*]");
    /** A light blue-grey, seen on the screen's white background. */
    private static final int PAGE_COLOUR = 0xFFDDE6F0;

    @RealObject
    private PdfRenderer realRenderer;
    private int pageCount;
    /** Width and height in points of each page object, in file order. */
    private final List<int[]> pageSizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // Read, not closed: closing a descriptor under Robolectric needs java.io opened to it.
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF")) throw new IOException("file not in PDF format");
        // The page tree's root counts all pages; the nodes below it count fewer.
        Matcher count = COUNT.matcher(pdf);
        while (count.find()) pageCount = Math.max(pageCount, Integer.parseInt(count.group(1)));
        // A page without its own box inherits the page tree's.
        String[] objects = pdf.split("endobj");
        Matcher inherited = null;
        for (String object : objects) {
            if (inherited == null && PAGE_TREE.matcher(object).find()) inherited = box(object);
        }
        for (String object : objects) {
            if (!PAGE.matcher(object).find()) continue;
            Matcher size = box(object);
            if (size == null) size = inherited;
            if (size == null) throw new IOException("page without a MediaBox");
            pageSizes.add(new int[] {
                Math.round(Float.parseFloat(size.group(3)) - Float.parseFloat(size.group(1))),
                Math.round(Float.parseFloat(size.group(4)) - Float.parseFloat(size.group(2)))
            });
        }
    }

    private static Matcher box(String object) {
        Matcher box = MEDIA_BOX.matcher(object);
        return box.find() ? box : null;
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    /**
     * Unlike Android, this opens a page while another is still open or after close, without
     * throwing IllegalStateException.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageSizes.size()) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
            this.size = ((ShadowPdfRenderer) Shadow.extract(renderer)).pageSizes.get(index);
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        /**
         * Ignores destClip, transform and renderMode, and does not check the bitmap's config as
         * Android does.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(PAGE_COLOUR);
        }

        @Implementation
        protected void close() {
        }
    }
}
