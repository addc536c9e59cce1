/*
 * Butter Knife binding for WebDetailsActivity. It assigns the title text, the WebView and the
 * download icon to the activity's fields and attaches debouncing click listeners that call
 * clickDown and clickBack. Both clickable views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class WebDetailsActivity_ViewBinding implements Unbinder {
    private WebDetailsActivity target;

    /**
     * The download icon, which serves as both the ivDown field and the clickDown trigger.
     */
    private View view7f090107;
    private View view7f090104;

    @UiThread
    public WebDetailsActivity_ViewBinding(WebDetailsActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebDetailsActivity_ViewBinding(final WebDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_web_details_tile, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_activity_web_details, "field 'webView'", WebView.class);
        // This one lookup serves both the field and the click method, so its description names
        // both for the missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_activity_pdf_down, "field 'ivDown' and method 'clickDown'");
        // castView checks that the found view is an ImageView before assigning it.
        target.ivDown = Utils.castView(view, R.id.iv_activity_pdf_down, "field 'ivDown'", ImageView.class);
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDown();
            }
        });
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
        WebDetailsActivity target = this.target;
        // The first call sets target to null, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;
        target.ivDown = null;

        view7f090107.setOnClickListener(null);
        view7f090107 = null;
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
    }
}
