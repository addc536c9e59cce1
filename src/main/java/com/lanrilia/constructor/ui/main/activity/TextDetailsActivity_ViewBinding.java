/*
 * Attaches TextDetailsActivity's title view and connects the back icon to clickBack, and unbind
 * reverses both. Lookups go through Utils, which throws with the quoted field or method name when
 * an id is missing. So a layout without either view fails when it is bound, not on first use.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class TextDetailsActivity_ViewBinding implements Unbinder {
    private TextDetailsActivity target;

    /**
     * Kept only so unbind can clear the listener set on it.
     */
    private View ivLoginBack;

    @UiThread
    public TextDetailsActivity_ViewBinding(TextDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextDetailsActivity_ViewBinding(final TextDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_web_details_tile, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
        ivLoginBack = view;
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
        TextDetailsActivity target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        ivLoginBack.setOnClickListener(null);
        ivLoginBack = null;
    }
}
