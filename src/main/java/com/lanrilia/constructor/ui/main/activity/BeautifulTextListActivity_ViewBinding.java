/*
 * Connects BeautifulTextListActivity's annotated fields and click handlers to views of its layout,
 * and disconnects them in unbind. The constructor looks up the title, photo and position views and
 * assigns them to the activity's fields. It attaches debouncing listeners to the three buttons
 * that forward to clickBack, clickReStep and clickReNext. The button views are kept so unbind can
 * remove those listeners.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class BeautifulTextListActivity_ViewBinding implements Unbinder {
  private BeautifulTextListActivity target;

  private View backClick;
  private View reStepClick;
  private View reNextClick;

  @UiThread
  public BeautifulTextListActivity_ViewBinding(BeautifulTextListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautifulTextListActivity_ViewBinding(final BeautifulTextListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text only describes the binding in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_activity_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_activity_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backClick = view;
    // The debouncing listeners drop rapid repeat taps, so a double tap on a step button moves
    // position only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_pk_start_re, "method 'clickReStep'");
    reStepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_pk_start_re_step, "method 'clickReNext'");
    reNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautifulTextListActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvPosition = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which capture the
    // activity.
    backClick.setOnClickListener(null);
    backClick = null;
    reStepClick.setOnClickListener(null);
    reStepClick = null;
    reNextClick.setOnClickListener(null);
    reNextClick = null;
  }
}
