/*
 * Binds and releases the fragment's list view: the constructor looks up R.id.rv_fragment_home in
 * the given root view and stores it in HomeFragment.rvHome, and unbind sets that field back to
 * null.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

/**
 * Binds the material list of HomeFragment.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The "required" lookup throws if the id is missing or the view is not a RecyclerView.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_fragment_home, "field 'rvHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
  }
}
