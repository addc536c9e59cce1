/*
 * Binds MyVipInfoActivity's three view fields and its click handlers by id, and undoes the binding
 * in unbind. The recharge row and the recharge button are separate views that both call
 * clickRecharge. Each one therefore needs its own listener and its own stored reference to clear
 * later. A missing required view makes the constructor fail.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class MyVipInfoActivity_ViewBinding implements Unbinder {
    private MyVipInfoActivity target;

    private View viewBack;
    private View viewRechargeLayout;
    private View viewRechargeButton;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    @UiThread
    public MyVipInfoActivity_ViewBinding(MyVipInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVipInfoActivity_ViewBinding(final MyVipInfoActivity target, View source) {
        this.target = target;

        View view;
        // These three views are bound as fields only; none of them gets a click listener.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_username, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_date, "field 'tvDate'", TextView.class);
        target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_my_vip_recharge_tips, "field 'rvTips'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        // Stored separately from the button so unbind can remove each listener on its own.
        view = Utils.findRequiredView(source, R.id.ll_my_vip_recharge_one, "method 'clickRecharge'");
        viewRechargeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRecharge();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_my_vip_recharge_one, "method 'clickRecharge'");
        viewRechargeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRecharge();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is cleared first. Afterwards the
     * activity's three fields are null and all three listeners are removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyVipInfoActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.tvName = null;
            target.tvDate = null;
            target.rvTips = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRechargeLayout.setOnClickListener(null);
        viewRechargeLayout = null;
        viewRechargeButton.setOnClickListener(null);
        viewRechargeButton = null;
    }
}
