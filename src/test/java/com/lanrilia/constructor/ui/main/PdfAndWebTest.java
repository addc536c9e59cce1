/*
 * Robolectric tests of the PDF screen and the web details screen, each started directly with the
 * extras its caller passes. The PDF test drives the download button through the gate: signed out
 * it opens login, signed in without membership it opens recharge. With isVip set, the test expects
 * the bundled asset copied to DCIM and its path toasted. The web test checks the title, the loaded
 * address, JavaScript, the hidden download button, in-place link loading and Back.
 */
package com.lanrilia.constructor.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.NewsPdfActivity;
import com.lanrilia.constructor.ui.main.activity.WebDetailsActivity;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static com.lanrilia.constructor.AppTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PDF screen as the market tab's "more" opens it, and web details as the data tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class PdfAndWebTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts signed out so the gate's first answer is login.
        AppTestSupport.signedOut();
    }

    @Test
    public void pdfShowsTheAssetAndItsDownloadCopiesToDcimThroughTheGate() throws Exception {
        // pdf_url names an asset bundled with the app, which the test later reads back to compare
        // bytes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPdfActivity.class)
                .putExtra("pdf_url", "zuowen.pdf")
                .putExtra("title", "押题");
        NewsPdfActivity activity = Robolectric.buildActivity(NewsPdfActivity.class, intent).setup().get();
        assertEquals("押题", ((TextView) activity.findViewById(R.id.tv_activity_new_pdf_title)).getText().toString());
        // A PDF that cannot be opened shows the error as a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The expected copy keeps the asset's file name under DCIM in external storage.
        File copy = new File(Environment.getExternalStorageDirectory(), "DCIM/zuowen.pdf");

        assertEquals(LoginActivity.class.getName(), startedBy(activity, R.id.iv_activity_pdf_down));

        AppTestSupport.signedInUser();
        // Signed in but not a member, the same button opens recharge and writes nothing.
        assertEquals(RechargeVipActivity.class.getName(), startedBy(activity, R.id.iv_activity_pdf_down));
        assertFalse(copy.exists());

        MyApplication.isVip = 1;
        // With isVip set the gate lets the copy run; the toast names the destination and no screen
        // is started.
        tap(activity, R.id.iv_activity_pdf_down);
        assertEquals("保存成功：" + copy.getPath(), AppTestSupport.awaitToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        try (InputStream asset = activity.getAssets().open("zuowen.pdf")) {
            // Equal bytes show the copy holds the whole asset.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void webDetailsShowTheTitleAndTheMaterialsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailsActivity.class)
                .putExtra("title", "精选图文 第1讲")
                .putExtra("url", "http://localhost:18090/files/page.html")
                .putExtra("down_path", "http://localhost:18090/files/sample.mp4");
        WebDetailsActivity activity = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_activity_web_details);

        assertEquals("精选图文 第1讲",
                ((TextView) activity.findViewById(R.id.tv_activity_web_details_tile)).getText().toString());
        // The url extra is loaded as given.
        assertEquals("http://localhost:18090/files/page.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The download button, which uses the same view id as on the PDF screen, stays hidden here
        // even with a down_path extra.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_activity_pdf_down).getVisibility());
        // A link in the page opens in the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:18090/files/next.html"));
        // The client returned true and loaded the link itself, so the new address replaces the old
        // one in this WebView.
        assertEquals("http://localhost:18090/files/next.html", shadowOf(web).getLastLoadedUrl());

        tap(activity, R.id.iv_activity_login_back);
        // The back arrow finishes the screen.
        assertTrue(activity.isFinishing());
    }

    /** Taps the view and answers the screen it starts. */
    private static String startedBy(Activity activity, int view) throws Exception {
        tap(activity, view);
        return AppTestSupport.nextStarted(activity).getComponent().getClassName();
    }
}
