package com.lanrilia.constructor.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.widget.TextView;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.InitActivity;
import com.lanrilia.constructor.ui.main.activity.MainActivity;
import com.lanrilia.constructor.ui.main.activity.SplashActivity;
import com.lanrilia.constructor.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.constructor.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.constructor.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;

import static com.lanrilia.constructor.AppTestSupport.await;
import static com.lanrilia.constructor.AppTestSupport.latestDialog;
import static com.lanrilia.constructor.AppTestSupport.nextStarted;
import static com.lanrilia.constructor.AppTestSupport.signedInUser;
import static com.lanrilia.constructor.AppTestSupport.signedOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher InitActivity with its consent dialog, and SplashActivity, against the
 * backend replacement; plus the decline path and the splash moving on when the backend is unreachable.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private static final String CONSENT = "frist_enter_main_private_agree";

    private Application app;

    @Before
    public void setUp() {
        signedOut();
        app = RuntimeEnvironment.getApplication();
    }

    /** The marked words open both agreements; agree stores consent and opens the splash; a later launch goes straight on. */
    @Test
    public void firstLaunchConsentAgreeOpensSplash() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        TextView desc = consent.findViewById(R.id.tv_dialog_main_first_tip_desc);
        assertEquals(UserFileWebActivity.class.getName(), tapWord(init, desc, "《用户协议》"));
        assertEquals(PrivateFileWebActivity.class.getName(), tapWord(init, desc, "《隐私政策》"));

        consent.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();
        assertFalse(consent.isShowing());
        assertTrue(PreferenceUtils.getBoolean(app, CONSENT, false));
        assertEquals(SplashActivity.class.getName(), nextStarted(init).getComponent().getClassName());

        InitActivity later = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertSame(consent, latestDialog());
        assertEquals(SplashActivity.class.getName(), nextStarted(later).getComponent().getClassName());
    }

    /** Decline closes the entry screen, stores nothing and opens nothing; the dialog returns on the next launch. */
    @Test
    public void declineClosesWithoutConsent() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = latestDialog();
        consent.findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        assertTrue(init.isFinishing());
        assertNull(shadowOf(init).getNextStartedActivity());
        assertFalse(PreferenceUtils.getBoolean(app, CONSENT, false));

        Robolectric.buildActivity(InitActivity.class).setup();
        assertNotSame(consent, latestDialog());
        assertTrue(latestDialog().isShowing());
    }

    /** Name and copyright from the label; pay and ad switches and the member flag from the backend; then MainActivity. */
    @Test
    public void splashStoresSwitchesAndMemberFlagThenOpensMain() throws Exception {
        signedInUser();
        MyApplication.isVip = 1;
        MyApplication.openVip = 0;
        MyApplication.isOpenAd = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String name = app.getString(R.string.app_name);
        assertEquals("Copyright © 2021 " + name,
                ((TextView) splash.findViewById(R.id.tv_activity_splash_app_name)).getText().toString());
        assertEquals(name, ((TextView) splash.findViewById(R.id.tv_activity_splash_app_center_name)).getText().toString());

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The backend's pay switch is on and its ad switch off; a new user is no member.
        assertEquals(1, MyApplication.openVip);
        assertFalse(MyApplication.isOpenAd);
        await(() -> MyApplication.isVip == 0);
    }

    /**
     * A failed request still leads on to MainActivity. The network is made unusable as a process
     * would meet it at start: a fresh Api (its per-process cache emptied) behind a proxy nobody
     * listens on. The switches stay as they were, showing no reply arrived.
     */
    @Test
    public void splashMovesOnWhenBackendUnreachable() throws Exception {
        MyApplication.openVip = 0;
        MyApplication.isOpenAd = true;
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", closedPort)));
        freshApi();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // Both requests failed, and MainActivity still opens once.
            AppTestSupport.idle(2000);
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertEquals(0, MyApplication.openVip);
            assertTrue(MyApplication.isOpenAd);
        } finally {
            ProxySelector.setDefault(system);
            freshApi();
        }
    }

    /** With no channel in the manifest no pay-status request goes out, and the splash still moves on. */
    @Test
    public void splashMovesOnWithoutAChannel() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("UMENG_CHANNEL");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Empties Api's per-process cache of services, so the next request builds its client anew. */
    private static void freshApi() throws Exception {
        Field services = Api.class.getDeclaredField("services");
        services.setAccessible(true);
        ((SparseArray<?>) services.get(null)).clear();
    }

    /**
     * Taps the marked word as the link handling of the text view does (Robolectric lays out no
     * real glyphs to aim a finger at); returns the class the tap started.
     */
    private static String tapWord(Activity activity, TextView view, String word) {
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) view.getText();
        int middle = text.toString().indexOf(word) + word.length() / 2;
        ClickableSpan[] links = text.getSpans(middle, middle, ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(view);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
