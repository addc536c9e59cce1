// Stand-in for OnPageChangeListener of the android-pdf-viewer library (not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /**
     * Called when the shown page changes; page counts from 0.
     */
    void onPageChanged(int page, int pageCount);
}
