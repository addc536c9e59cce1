/*
 * Binds UserFileWebActivity's web view field and its back-arrow click. The web view is looked up
 * as optional, while the back arrow is required and its clicks are debounced before calling
 * back(). unbind clears the field and listener, and throws if called twice.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public final class UserFileWebActivity_ViewBinding implements Unbinder {
    private UserFileWebActivity target;

    private View view7f090104;

    @UiThread
    public UserFileWebActivity_ViewBinding(UserFileWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFileWebActivity_ViewBinding(final UserFileWebActivity target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null instead of throwing when the id is absent, so
        // wbPrivate may be null.
        target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_user_web, "field 'wbPrivate'", WebView.class);
        // Unlike the web view, a missing back arrow makes binding throw.
        View view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
        view7f090104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        UserFileWebActivity target = this.target;
        // A cleared target means bindings were already released, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wbPrivate = null;

        view7f090104.setOnClickListener(null);
        view7f090104 = null;
    }
}
