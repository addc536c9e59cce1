/*
 * Connects CollectMineActivity's layout to its fields and click handlers through ButterKnife. The
 * constructor finds the two RecyclerViews and wires the clear and back views to clickClean and
 * back. unbind undoes all of this and may run only once.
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

@SuppressWarnings("ALL")
public class CollectMineActivity_ViewBinding implements Unbinder {
  private CollectMineActivity target;

  private View view2131296847;

  private View view2131296525;

  @UiThread
  public CollectMineActivity_ViewBinding(CollectMineActivity target) {
    // With no explicit source view, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectMineActivity_ViewBinding(final CollectMineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
    target.rvSortCollectRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_collect_right, "field 'rvSortCollectRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_history_collect_clear, "method 'clickClean'");
    view2131296847 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap opens one delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClean();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296525 = view;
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
    CollectMineActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSortRight = null;
    target.rvSortCollectRight = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
