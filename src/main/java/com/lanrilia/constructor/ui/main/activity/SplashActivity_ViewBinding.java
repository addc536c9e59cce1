/*
 * Looks up the five splash-screen views by id, stores them in SplashActivity's package-private
 * fields, and clears them again in unbind. The one-argument form searches the window's decor view.
 * Utils throws if an id is absent or its view has a different type. No click handlers are bound
 * here, so unbind only sets fields to null.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.rlAdvert = Utils.findRequiredViewAsType(source, R.id.rl_activity_splash_advert, "field 'rlAdvert'", RelativeLayout.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_activity_splash_advert, "field 'ivAdvert'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_next, "field 'tvNext'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_name, "field 'tvName'", TextView.class);
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_center_name, "field 'tvCenterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws because the first one set target to null. The local copy lets this call
    // still clear the fields after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdvert = null;
    target.ivAdvert = null;
    target.tvNext = null;
    target.tvName = null;
    target.tvCenterName = null;
  }
}
