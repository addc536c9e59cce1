/*
 * Binds QuestionActivity's two input fields and its confirm and back handlers by id, and clears
 * them in unbind. The input fields get no listeners. The two buttons are stored only so unbind can
 * remove their listeners.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    private View viewConfirm;
    private View viewBack;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_activity_mine_question_desc, "field 'etDesc'", EditText.class);
        target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_activity_mine_question_contacts, "field 'etContacts'", EditText.class);

        // The confirm button uses the id name btn_activity_login_confirm, so the question layout
        // must define it too, or the required lookup fails.
        view = Utils.findRequiredView(source, R.id.btn_activity_login_confirm, "method 'clickConfirm'");
        viewConfirm = view;
        // Debouncing keeps a fast double tap from submitting the report twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        viewBack = view;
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
        // target is cleared first, so a second call throws IllegalStateException. Afterwards both
        // fields are null and both listeners are removed.
        QuestionActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.etDesc = null;
            target.etContacts = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
