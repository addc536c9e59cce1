// Stand-in for FitPolicy of the android-pdf-viewer library (not served): how pages fit the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
