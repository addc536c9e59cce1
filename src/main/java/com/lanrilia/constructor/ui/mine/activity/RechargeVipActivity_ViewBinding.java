/*
 * Connects a RechargeVipActivity to its layout: the constructor finds each view by resource id
 * under a root view, stores it in the matching activity field, and for clickable views installs a
 * listener that calls a no-argument method on the activity. Views that carry a listener are also
 * kept in private fields, because unbind needs them to detach the listeners after clearing the
 * activity's fields. Construction must come after the activity's content view is set, since every
 * lookup is required, and unbind may run only once per instance.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class RechargeVipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and treats an already-null
   * value as a second call.
   */
  private RechargeVipActivity target;

  /**
   * This and the other private View fields below are kept only so unbind can remove the click
   * listener from each clickable view; views that are plain fields get no such reference.
   */
  private View moneyOneView;

  private View moneyTwoView;

  private View moneyThreeView;

  private View backView;

  private View loginView;

  private View enterVipWebView;

  private View confirmView;

  private View wxPayView;

  private View aliPayView;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found; the
   * layout must already be inflated or the required lookups fail.
   */
  @UiThread
  public RechargeVipActivity_ViewBinding(RechargeVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is missing from source, and
   * the quoted description names the field or method so the error points at what failed; a failure
   * partway leaves earlier fields already assigned.
   */
  @UiThread
  public RechargeVipActivity_ViewBinding(final RechargeVipActivity target, View source) {
    this.target = target;

    View view;
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_recharge_tips, "field 'rvTips'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once: castView checks it is a
    // LinearLayout for the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_one, "field 'llMoneyOne' and method 'clickMoneyOne'");
    target.llMoneyOne = Utils.castView(view, R.id.ll_activity_recharge_money_one, "field 'llMoneyOne'", LinearLayout.class);
    moneyOneView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // this one, so a rapid double tap reaches clickMoneyOne only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_two, "field 'llMoneyTwo' and method 'clickMoneyTwo'");
    target.llMoneyTwo = Utils.castView(view, R.id.ll_activity_recharge_money_two, "field 'llMoneyTwo'", LinearLayout.class);
    moneyTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_three, "field 'llMoneyThree' and method 'clickMoneyThree'");
    target.llMoneyThree = Utils.castView(view, R.id.ll_activity_recharge_money_three, "field 'llMoneyThree'", LinearLayout.class);
    moneyThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyThree();
      }
    });
    // The text and image views from here to ivAli have no click handler, so they are only assigned
    // and need no private reference.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOne = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one, "field 'tvMoneyOne'", TextView.class);
    target.tvMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two, "field 'tvMoneyTwo'", TextView.class);
    target.tvMoneyThree = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three, "field 'tvMoneyThree'", TextView.class);
    target.tvMoneyOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_title, "field 'tvMoneyOneTitle'", TextView.class);
    target.tvMoneyTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_title, "field 'tvMoneyTwoTitle'", TextView.class);
    target.tvMoneyThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_title, "field 'tvMoneyThreeTitle'", TextView.class);
    target.tvMoneyOneDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_delete, "field 'tvMoneyOneDelete'", TextView.class);
    target.tvMoneyTwoDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_delete, "field 'tvMoneyTwoDelete'", TextView.class);
    target.tvMoneyThreeDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_delete, "field 'tvMoneyThreeDelete'", TextView.class);
    target.tvMoneyOneTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_tip, "field 'tvMoneyOneTip'", TextView.class);
    target.tvMoneyTwoTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_tip, "field 'tvMoneyTwoTip'", TextView.class);
    target.tvMoneyThreeTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_tip, "field 'tvMoneyThreeTip'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_date, "field 'tvDeadline'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_name, "field 'tvUsername'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_mine_pay_wx, "field 'ivWx'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_mine_pay_ali, "field 'ivAli'", ImageView.class);
    // Back and the five views after it are click targets only: they set no activity field, so
    // unbind just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_pay_login, "method 'clickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_enter_vip_web, "method 'enterVipWeb'");
    enterVipWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterVipWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_recharge_buy_confirm, "method 'clickMoneyConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_pay_wx, "method 'clickWxPay'");
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWxPay();
      }
    });
    // The ll_mine_pay_ali row routes to clickWxAli, the method name as the activity declares it.
    view = Utils.findRequiredView(source, R.id.ll_mine_pay_ali, "method 'clickWxAli'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWxAli();
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw instead of nulling fields twice; the
   * activity's bound fields are then set to null so its views are no longer referenced through
   * them.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTips = null;
    target.llMoneyOne = null;
    target.llMoneyTwo = null;
    target.llMoneyThree = null;
    target.tvMoney = null;
    target.tvMoneyOne = null;
    target.tvMoneyTwo = null;
    target.tvMoneyThree = null;
    target.tvMoneyOneTitle = null;
    target.tvMoneyTwoTitle = null;
    target.tvMoneyThreeTitle = null;
    target.tvMoneyOneDelete = null;
    target.tvMoneyTwoDelete = null;
    target.tvMoneyThreeDelete = null;
    target.tvMoneyOneTip = null;
    target.tvMoneyTwoTip = null;
    target.tvMoneyThreeTip = null;
    target.tvDeadline = null;
    target.tvUsername = null;
    target.ivWx = null;
    target.ivAli = null;

    // Removing each listener drops the anonymous listener's reference to the activity; each
    // private view field is nulled right after because it is not needed again.
    moneyOneView.setOnClickListener(null);
    moneyOneView = null;
    moneyTwoView.setOnClickListener(null);
    moneyTwoView = null;
    moneyThreeView.setOnClickListener(null);
    moneyThreeView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    enterVipWebView.setOnClickListener(null);
    enterVipWebView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
  }
}
