// Stand-in for OnPageErrorListener of the android-pdf-viewer library (not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    /**
     * Called when a page cannot be had; the stand-in also reports a document that cannot be
     * opened here, as page 0.
     */
    void onPageError(int page, Throwable t);
}
