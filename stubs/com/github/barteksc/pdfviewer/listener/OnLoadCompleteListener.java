// Stand-in for OnLoadCompleteListener of the android-pdf-viewer library (not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /**
     * Called once the document is opened, with its number of pages.
     */
    void loadComplete(int nbPages);
}
