/*
 * Binds the grid RecyclerView into WebListFragment.rvChapter and forwards debounced clicks on the
 * "more" text view to clickText. unbind clears the field, detaches the listener and throws if
 * called a second time.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class WebListFragment_ViewBinding implements Unbinder {
  private WebListFragment target;

  /**
   * The fragment has no field for this view, so this reference is the only way unbind can reach
   * it.
   */
  private View tvMoreView;

  @UiThread
  public WebListFragment_ViewBinding(final WebListFragment target, View source) {
    this.target = target;

    View view;
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_web_char_tab, "field 'rvChapter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_text_more, "method 'clickText'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapter = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
