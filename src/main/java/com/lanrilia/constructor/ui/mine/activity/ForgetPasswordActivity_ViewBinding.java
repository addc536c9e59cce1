/*
 * Binds ForgetPasswordActivity's views and clicks through ButterKnife. The constructor looks up
 * each required view under the given root and stores the button and the three inputs into the
 * activity's fields. It attaches debouncing click listeners that call back, clickPrivateWeb,
 * clickUserWeb, clickConfirm and clickGetVerifyCode. The clickable views are kept in fields only
 * so unbind can detach their listeners. unbind may run once and clears both the fields and the
 * listeners.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f090102;

  private View view7f09006b;

  private View view7f09006c;

  private View view7f090215;

  private View view7f090214;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The get-code button is both a field and a click target, so it is found once and then cast to
    // TextView. A missing view or wrong type makes findRequiredView or castView throw with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode' and method 'clickGetVerifyCode'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    view7f09006c = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before its reset runs, so a
    // quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerifyCode();
      }
    });
    // Each input is looked up and type-checked as EditText in one call, which throws if the layout
    // lacks it.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_forget_back, "method 'back'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_private_web, "method 'clickPrivateWeb'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_user_web, "method 'clickUserWeb'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_confirm, "method 'clickConfirm'");
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetVerifyCode = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPassword = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // listener objects.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
  }
}
