/*
 * Binds HistoryMineActivity through ButterKnife. The constructor fills the two RecyclerView fields
 * and hooks the clear button and back icon to clickClean and back through debouncing listeners. It
 * keeps those two views in fields so unbind can remove the listeners. unbind works once and throws
 * if called again.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class HistoryMineActivity_ViewBinding implements Unbinder {
  private HistoryMineActivity target;

  private View view7f09024f;

  private View view7f09010d;

  @UiThread
  public HistoryMineActivity_ViewBinding(HistoryMineActivity target) {
    // The decor view is the root, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryMineActivity_ViewBinding(final HistoryMineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a list view is missing from the layout or is not a
    // RecyclerView.
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
    target.rvSortCollectRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_collect_right, "field 'rvSortCollectRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_history_collect_clear, "method 'clickClean'");
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClean();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMineActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSortRight = null;
    target.rvSortCollectRight = null;

    // Detaching the listeners drops their reference to the activity after unbind.
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
