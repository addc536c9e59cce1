/*
 * Connects PkFragment's rvTwo field to the RecyclerView with id rv_fragment_home_two in the given
 * root view, and unbind clears that field again.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class PkFragment_ViewBinding implements Unbinder {
  private PkFragment target;

  @UiThread
  public PkFragment_ViewBinding(PkFragment target, View source) {
    this.target = target;

    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_fragment_home_two, "field 'rvTwo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.rvTwo = null;
  }
}
