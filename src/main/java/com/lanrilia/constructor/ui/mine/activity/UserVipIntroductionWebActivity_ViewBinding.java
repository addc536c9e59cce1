/*
 * Connects UserVipIntroductionWebActivity to the same view ids as the user-file web screen: an
 * optional web view stored in wbPrivate and a required back arrow. Clicks on the arrow are
 * debounced and forwarded to back(). unbind releases both and may run only once.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public final class UserVipIntroductionWebActivity_ViewBinding implements Unbinder {
    private UserVipIntroductionWebActivity target;

    private View view7f090104;

    @UiThread
    public UserVipIntroductionWebActivity_ViewBinding(UserVipIntroductionWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserVipIntroductionWebActivity_ViewBinding(final UserVipIntroductionWebActivity target, View source) {
        this.target = target;

        // Optional lookup: when the layout lacks this id the field is set to null rather than
        // binding failing.
        target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_user_web, "field 'wbPrivate'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
        view7f090104 = view;
        // Rapid repeat taps on the back arrow are filtered before back() is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        UserVipIntroductionWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field and listener drops this binding's references to the web view and back
        // arrow.
        target.wbPrivate = null;

        view7f090104.setOnClickListener(null);
        view7f090104 = null;
    }
}
