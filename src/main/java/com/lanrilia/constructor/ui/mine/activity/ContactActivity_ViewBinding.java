/*
 * Binds ContactActivity's back view so that a click calls back, and removes that listener on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument form
 * searches a given view.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

@SuppressWarnings("ALL")
public final class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View view2131296525;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131296525 = view;
    // Clicks arriving too close together are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // Calling unbind twice throws, since target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener releases the anonymous class's hold on the target activity.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
