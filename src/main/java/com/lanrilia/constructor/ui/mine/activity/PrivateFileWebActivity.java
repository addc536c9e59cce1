/*
 * Opens a page that loads privacy_policy.html from the app's assets into a WebView when the view
 * is set up, and closes itself when the back icon is tapped; no presenter is used.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.utils.StatusBarUtil;

/**
 * Shows the privacy policy shipped in the app's assets and closes when the back icon is tapped.
 */
public class PrivateFileWebActivity extends BaseActivity {
    @BindView(R.id.webview_activity_mine_private)
    WebView wbPrivate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_file_web;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        wbPrivate.loadUrl("file:///android_asset/privacy_policy.html");
    }

    /**
     * Butter Knife binds this to the view with id iv_activity_login_back, which
     * activity_private_file_web has to contain.
     */
    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }
}
