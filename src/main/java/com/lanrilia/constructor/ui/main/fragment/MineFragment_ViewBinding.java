/*
 * Binds the views and click handlers of MineFragment from a layout root. The constructor looks up
 * each required view by id, stores six of them in the fragment's fields, and routes every
 * clickable view to the matching fragment method. unbind reverses this once: it clears the
 * fragment's fields and removes all listeners. The view7f... fields hold the clickable views only
 * so that unbind can reach them again.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;
import com.lanrilia.constructor.widget.ImageViewPlus;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private MineFragment target;

    private View view7f09014b;
    private View view7f090252;
    private View view7f09011d;
    private View view7f090149;
    private View view7f09013e;
    private View view7f090148;
    private View view7f090147;
    private View view7f09013f;
    private View view7f090143;
    private View view7f09014a;
    private View view7f09014c;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_mine_recommend, "field 'llRecommend' and method 'showQuestion'");
        target.llRecommend = Utils.castView(view, R.id.ll_mine_recommend, "field 'llRecommend'", LinearLayout.class);
        view7f09014b = view;
        // A DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap
        // does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showQuestion();
            }
        });
        // The username text both fills tvUsername and triggers enterLogin1, which is why its
        // description string names a field and a method.
        view = Utils.findRequiredView(source, R.id.tv_fragment_mine_username, "field 'tvUsername' and method 'enterLogin1'");
        target.tvUsername = Utils.castView(view, R.id.tv_fragment_mine_username, "field 'tvUsername'", TextView.class);
        view7f090252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterLogin1();
            }
        });
        // These views only fill fields and get no click handler, so no view7f... field keeps them.
        target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_desc, "field 'tvUserDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo' and method 'enterLogin'");
        target.ivHeadLogo = Utils.castView(view, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo'", ImageViewPlus.class);
        view7f09011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterLogin();
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_private_vip, "field 'llVip' and method 'showVip'");
        target.llVip = Utils.castView(view, R.id.ll_mine_private_vip, "field 'llVip'", LinearLayout.class);
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showVip();
            }
        });
        // From here on the views only trigger methods: no fragment field is set, and the view is
        // kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.ll_fragment_mine_cache, "method 'enterCache'");
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_private_history, "method 'enterHistory'");
        view7f090148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_private_collect, "method 'enterCollect'");
        view7f090147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterCollect();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_mine_system, "method 'showSystem'");
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSystem();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_contact_qrcode, "method 'showContact'");
        view7f090143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_private_web, "method 'enterInformation'");
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterInformation();
            }
        });
        // The user-agreement row calls enterRecommend, while llRecommend above calls showQuestion;
        // the method names do not follow the ids.
        view = Utils.findRequiredView(source, R.id.ll_mine_user_web, "method 'enterRecommend'");
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterRecommend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops them from pointing at views of a destroyed layout.
        target.llRecommend = null;
        target.tvUsername = null;
        target.tvUserDesc = null;
        target.ivHeadLogo = null;
        target.tvVersion = null;
        target.llVip = null;

        // Each listener is removed before its reference is dropped, so a click that is still
        // delivered cannot reach the fragment through a handler.
        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
        view7f090252.setOnClickListener(null);
        view7f090252 = null;
        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f090143.setOnClickListener(null);
        view7f090143 = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
    }
}
