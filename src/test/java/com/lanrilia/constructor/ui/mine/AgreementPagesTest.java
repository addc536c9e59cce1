/*
 * Runs three web pages through one shared check, each on a freshly built activity so the pages
 * share no state. Each screen must show its title somewhere in its view tree, and its web view
 * must have last been asked to load the matching file from the app's assets. That asset's HTML
 * must hold both a title tag and the same title text. Finally, tapping the back icon must finish
 * the screen.
 */
package com.lanrilia.constructor.ui.mine;

import android.app.Activity;
import android.webkit.WebView;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.constructor.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.constructor.ui.mine.activity.UserVipIntroductionWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user agreement, privacy policy and VIP introduction pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    @Test
    public void eachPageShowsItsAssetAndBackCloses() throws Exception {
        // The web view id is passed per page rather than derived, because the VIP introduction
        // screen uses the same id as the user agreement.
        check(UserFileWebActivity.class, R.id.webview_activity_mine_user_web, "user_agreement.html", "用户协议");
        check(PrivateFileWebActivity.class, R.id.webview_activity_mine_private, "privacy_policy.html", "隐私政策");
        check(UserVipIntroductionWebActivity.class, R.id.webview_activity_mine_user_web, "vip_introduction.html",
                "会员说明");
    }

    private static void check(Class<? extends Activity> screen, int webView, String asset, String title)
            throws Exception {
        Activity page = Robolectric.buildActivity(screen).setup().get();
        String shown = AppTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains(title));
        WebView web = page.findViewById(webView);
        // The shadow records the last URL handed to the web view, so this checks what the screen
        // asked to load, not anything rendered.
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            // Decoding as UTF-8 lets the Chinese title be matched in the raw HTML.
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<title>") && html.contains(title));
        }
        page.findViewById(R.id.iv_activity_login_back).performClick();
        // The short idle lets the finish queued by the click run before it is checked.
        AppTestSupport.idle(100);
        assertTrue(page.isFinishing());
    }
}
