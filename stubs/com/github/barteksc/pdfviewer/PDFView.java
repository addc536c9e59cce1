// Stand-in for PDFView of the android-pdf-viewer library (not served). Page drawing is not rebuilt:
// the view stays blank, but load() opens the PDF asset, counts its pages and reports the result
// to the listeners (loadComplete and the default page, or onPageError when it cannot be opened).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    // A page object's dictionary holds "/Type /Page"; the tree nodes hold "/Type /Pages".
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A drawing option; the stand-in draws no pages, so it has no effect (as the Configurator's
     * drawing options).
     */
    public void useBestQuality(boolean bestQuality) {
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    /**
     * Pages counted in the bytes of a PDF file; fails when the bytes are not a PDF or hold no page.
     */
    static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        // The header may follow up to 1024 bytes of other data.
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("not a PDF file");
        }
        int count = countPageObjects(text);
        if (count == 0) {
            throw new IOException("no pages found in the PDF file");
        }
        return count;
    }

    private static int countPageObjects(String text) {
        int count = 0;
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage = 0;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        /**
         * Reads the asset and reports at once, on the calling thread.
         */
        public void load() {
            int count;
            try {
                count = countPages(readAsset(assetName));
            } catch (IOException e) {
                if (onPageErrorListener != null) {
                    onPageErrorListener.onPageError(0, e);
                }
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(count);
            }
            // The view opens on the default page, kept inside the document.
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(Math.max(0, Math.min(defaultPage, count - 1)), count);
            }
        }

        private byte[] readAsset(String name) throws IOException {
            if (name == null) {
                throw new FileNotFoundException("no PDF asset named");
            }
            InputStream in;
            try {
                in = getContext().getAssets().open(name);
            } catch (IOException e) {
                throw new FileNotFoundException("PDF asset not found: " + name);
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        }
    }
}
