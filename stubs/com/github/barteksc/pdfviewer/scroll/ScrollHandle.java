// Stand-in for ScrollHandle of the android-pdf-viewer library (not served): the type of the
// scroll handle the code passes (always null) to PDFView.Configurator.scrollHandle.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
