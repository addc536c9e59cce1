/*
 * Connects LoginActivity's view fields and click handlers to views in its layout, and undoes that
 * connection later. The constructor finds each view by id under source, fails if a required view
 * is missing or has the wrong type, and stores it in the activity's package-visible fields. Each
 * clickable view gets a DebouncingOnClickListener that forwards to the matching handler. unbind
 * may run only once; afterwards the activity's view fields are null and the five clickable views
 * have no listener.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewUserWeb;
    private View viewPrivateWeb;
    private View viewBack;
    private View viewConfirm;
    private View viewRegConfirm;

    /**
     * Searches from the window's decor view, so it must run after the activity's content view has
     * been set.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each text link is both a bound field and a click target, so one lookup fills the field
        // and also receives the listener. The description string is what appears in the error if
        // the id is absent or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_activity_login_user_web, "field 'tvUserWeb' and method 'clickUserWeb'");
        target.tvUserWeb = Utils.castView(view, R.id.tv_activity_login_user_web, "field 'tvUserWeb'", TextView.class);
        viewUserWeb = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
        // double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserWeb();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_activity_login_private_web, "field 'tvPrivateWeb' and method 'clickPrivateWeb'");
        target.tvPrivateWeb = Utils.castView(view, R.id.tv_activity_login_private_web, "field 'tvPrivateWeb'", TextView.class);
        viewPrivateWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPrivateWeb();
            }
        });

        // Phone, password and checkbox are bound as fields only, with no click handler.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'tvPhone'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password, "field 'tvPassword'", TextView.class);
        target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);

        // Back, login and register are click targets with no field in the activity. Each View is
        // kept here only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_activity_login_confirm, "method 'clickLogin'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_activity_login_reg_confirm, "method 'clickEnterReg'");
        viewRegConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnterReg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and cleared first, so a second call throws
        // IllegalStateException instead of clearing twice.
        LoginActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.tvUserWeb = null;
            target.tvPrivateWeb = null;
            target.tvPhone = null;
            target.tvPassword = null;
            target.cbLogin = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewUserWeb.setOnClickListener(null);
        viewUserWeb = null;
        viewPrivateWeb.setOnClickListener(null);
        viewPrivateWeb = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewRegConfirm.setOnClickListener(null);
        viewRegConfirm = null;
    }
}
