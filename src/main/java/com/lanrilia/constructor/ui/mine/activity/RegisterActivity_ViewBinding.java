/*
 * Binds the sign-up layout to a RegisterActivity: the constructor assigns the six view fields and
 * attaches debounced click listeners for the two agreement links, the confirm button and the back
 * icon, each calling the matching activity method. Clickable views are kept privately so unbind,
 * callable once, can clear the activity's fields and then detach those four listeners.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which throws if it already is.
   */
  private RegisterActivity target;

  private View userWebView;

  private View privateWebView;

  private View confirmView;

  private View backView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The two link texts are both fields and click targets, so one lookup serves the cast field
    // and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_activity_register_user_web, "field 'tvUserWeb' and method 'clickUserWeb'");
    target.tvUserWeb = Utils.castView(view, R.id.tv_activity_register_user_web, "field 'tvUserWeb'", TextView.class);
    userWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_register_private_web, "field 'tvPrivateWeb' and method 'clickPrivateWeb'");
    target.tvPrivateWeb = Utils.castView(view, R.id.tv_activity_register_private_web, "field 'tvPrivateWeb'", TextView.class);
    privateWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    // The phone and password inputs and the checkbox have no handler here and are only assigned.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_register_phone, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_register_password, "field 'tvPassword'", TextView.class);
    target.tvRePassword = Utils.findRequiredViewAsType(source, R.id.et_activity_register_repassword, "field 'tvRePassword'", TextView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
    // Confirm and back set no activity field; their views are kept only for detaching listeners in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_activity_register_confirm, "method 'clickRegister'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_register_back, "method 'back'");
    backView = view;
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
    // Nulling target first makes a repeated unbind fail with IllegalStateException before touching
    // any view.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserWeb = null;
    target.tvPrivateWeb = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.tvRePassword = null;
    target.cbLogin = null;

    // Detaching listeners removes the anonymous listeners' references to the activity.
    userWebView.setOnClickListener(null);
    userWebView = null;
    privateWebView.setOnClickListener(null);
    privateWebView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
