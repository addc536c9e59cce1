/*
 * Binds NewsPdfActivity's title text and PDFView to its layout, and connects the back and download
 * buttons to clickBack and clickDown through debouncing listeners. unbind clears both fields,
 * detaches both listeners and throws if called a second time.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanrilia.constructor.R;

public class NewsPdfActivity_ViewBinding implements Unbinder {
  private NewsPdfActivity target;

  private View backClick;
  private View downClick;

  @UiThread
  public NewsPdfActivity_ViewBinding(NewsPdfActivity target) {
    // Searches from the decor view, so the activity's layout must already be in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPdfActivity_ViewBinding(final NewsPdfActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_pdf_title, "field 'tvTitle'", TextView.class);
    // The view with this id must really be a PDFView; otherwise the lookup throws
    // IllegalStateException describing pdfView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.webview_activity_report_pdf, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_pdf_down, "method 'clickDown'");
    downClick = view;
    // A second tap right after the first is ignored, so one quick double tap starts only one save
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pdfView = null;

    // Removing the listeners stops the views from calling into the activity once its fields are
    // cleared.
    backClick.setOnClickListener(null);
    backClick = null;
    downClick.setOnClickListener(null);
    downClick = null;
  }
}
