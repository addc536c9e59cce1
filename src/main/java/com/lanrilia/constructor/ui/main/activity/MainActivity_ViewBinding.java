/*
 * Wires MainActivity's bottom menu: five tabs, each with an icon, a label and a clickable
 * RelativeLayout container, plus the root frame. Every container is stored in an activity field
 * and given a debouncing click listener that calls the matching change...Icon method, so a tap
 * anywhere on a tab runs that method. unbind reverses this by clearing all sixteen fields and
 * removing the five listeners. After unbind, the activity's view fields are null.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The container views are kept only so unbind can remove the listeners set on them.
   */
  private View rlOneClick;
  private View rlThreeClick;
  private View rlDataClick;
  private View rlMarketClick;
  private View rlPkClick;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the decor view, so the activity's layout must already be inflated into its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Icons and labels are bound as plain views; only the five containers receive clicks.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivHome'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivMine'", ImageView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_data, "field 'ivData'", ImageView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_market, "field 'ivMarket'", ImageView.class);
    target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_pk, "field 'ivPk'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvHome'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvMine'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_data, "field 'tvData'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_market, "field 'tvMarket'", TextView.class);
    target.tvPk = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_pk, "field 'tvPk'", TextView.class);
    // One lookup serves both a field and a click method, and the description names both so that a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "field 'rlOne' and method 'changeHomeIcon'");
    // castView reuses the view found above and only checks that it is a RelativeLayout, throwing
    // IllegalStateException otherwise.
    target.rlOne = Utils.castView(view, R.id.rl_main_menu_one, "field 'rlOne'", RelativeLayout.class);
    rlOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHomeIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "field 'rlThree' and method 'changeMineIcon'");
    target.rlThree = Utils.castView(view, R.id.rl_main_menu_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMineIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_data, "field 'rlData' and method 'changeDataIcon'");
    target.rlData = Utils.castView(view, R.id.rl_main_menu_data, "field 'rlData'", RelativeLayout.class);
    rlDataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDataIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_market, "field 'rlMarket' and method 'changeMarketIcon'");
    target.rlMarket = Utils.castView(view, R.id.rl_main_menu_market, "field 'rlMarket'", RelativeLayout.class);
    rlMarketClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMarketIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_pk, "field 'rlPk' and method 'changePKIcon'");
    target.rlPk = Utils.castView(view, R.id.rl_main_menu_pk, "field 'rlPk'", RelativeLayout.class);
    rlPkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePKIcon();
      }
    });
    // flRoot is bound after the tabs and has no listener, so unbind only clears its field.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivMine = null;
    target.ivData = null;
    target.ivMarket = null;
    target.ivPk = null;
    target.tvHome = null;
    target.tvMine = null;
    target.tvData = null;
    target.tvMarket = null;
    target.tvPk = null;
    target.rlOne = null;
    target.rlThree = null;
    target.rlData = null;
    target.rlMarket = null;
    target.rlPk = null;
    target.flRoot = null;

    // Each listener captures the final target parameter, so removing them also releases the
    // activity from the containers.
    rlOneClick.setOnClickListener(null);
    rlOneClick = null;
    rlThreeClick.setOnClickListener(null);
    rlThreeClick = null;
    rlDataClick.setOnClickListener(null);
    rlDataClick = null;
    rlMarketClick.setOnClickListener(null);
    rlMarketClick = null;
    rlPkClick.setOnClickListener(null);
    rlPkClick = null;
  }
}
