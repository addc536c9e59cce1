/*
 * Binds PrivateFileWebActivity's web view field and its back handler by id, and clears both in
 * unbind.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public final class PrivateFileWebActivity_ViewBinding implements Unbinder {
  private PrivateFileWebActivity target;

  private View viewBack;

  @UiThread
  public PrivateFileWebActivity_ViewBinding(PrivateFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateFileWebActivity_ViewBinding(final PrivateFileWebActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: if the layout has no such view, wbPrivate stays null instead of the binding
    // failing, so code that uses it must allow for null.
    target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'wbPrivate'", WebView.class);
    // The back arrow uses the id name iv_activity_login_back, so this layout must define that id
    // too, or the required lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateFileWebActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPrivate = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
