// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served here; the real one needs the
// native pdfium library): told when a document cannot be shown; only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
