/*
 * Butter Knife binding for WebCharListActivity. It assigns the list view found in the root to
 * rvChapter and wires the back button to clickBack through a debouncing listener, and unbind
 * clears both.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class WebCharListActivity_ViewBinding implements Unbinder {
    private WebCharListActivity target;

    /**
     * Kept so that unbind can remove the listener from the back button.
     */
    private View view7f09010d;

    @UiThread
    public WebCharListActivity_ViewBinding(WebCharListActivity target) {
        // Uses the window's decor view as the search root, which requires the content view to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebCharListActivity_ViewBinding(final WebCharListActivity target, View source) {
        this.target = target;

        View view;
        target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_web_char_tab, "field 'rvChapter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        view7f09010d = view;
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
        WebCharListActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChapter = null;

        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
    }
}
