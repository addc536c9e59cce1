/*
 * Butter Knife binding for VipWordActivity. The constructor looks up the title text, the list and
 * the back button in the given root view and assigns them to the activity's fields, and unbind
 * reverses this.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class VipWordActivity_ViewBinding implements Unbinder {
    private VipWordActivity target;

    /**
     * Kept only so that unbind can detach the back button's click listener.
     */
    private View view7f090104;

    @UiThread
    public VipWordActivity_ViewBinding(VipWordActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so this must
        // run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipWordActivity_ViewBinding(final VipWordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_web_details_tile, "field 'tvTitle'", TextView.class);
        target.rvWord = Utils.findRequiredViewAsType(source, R.id.rv_activity_vip_word, "field 'rvWord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
        view7f090104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWordActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvWord = null;

        view7f090104.setOnClickListener(null);
        view7f090104 = null;
    }
}
