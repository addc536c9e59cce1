/*
 * Connects SystemSettingActivity's annotated fields and click methods to the views of its layout,
 * and takes those connections apart again in unbind. The constructor finds each view by id, stores
 * it in the matching activity field and attaches a debouncing click listener that calls the
 * activity method. The three clickable views are also kept here, so that unbind can remove their
 * listeners. unbind works once; a second call throws.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
    private SystemSettingActivity target;

    private View view7f090231;
    private View view7f090072;
    private View view7f090104;

    @UiThread
    public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in its message if the layout has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.tv_activity_set_delete_user, "field 'tvDelete' and method 'outOffLogin'");
        target.tvDelete = Utils.castView(view, R.id.tv_activity_set_delete_user, "field 'tvDelete'", TextView.class);
        view7f090231 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.outOffLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_activity_set_out_login, "field 'btnOutLogin' and method 'enterLogin'");
        target.btnOutLogin = Utils.castView(view, R.id.btn_activity_set_out_login, "field 'btnOutLogin'", Button.class);
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterLogin();
            }
        });
        // The version label has no click handler, so only the field is set and no view is kept for
        // unbind.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
        // The back arrow is bound only to a method; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
        view7f090104 = view;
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
        SystemSettingActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDelete = null;
        target.btnOutLogin = null;
        target.tvVersion = null;

        // Detaching each listener stops the views from holding the activity through the click
        // callbacks after unbinding.
        view7f090231.setOnClickListener(null);
        view7f090231 = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
    }
}
