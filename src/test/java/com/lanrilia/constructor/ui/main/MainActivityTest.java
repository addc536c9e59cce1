/*
 * Robolectric tests of MainActivity's bottom tabs, its privacy consent and reject dialogs, Back,
 * the update check at start and the application-info report, against the backend replacement.
 * Consent is a boolean stored through PreferenceUtils under CONSENT. Tests set it before building
 * the activity to skip the consent dialogs, or leave it unset to drive them. Dialogs are found
 * through ShadowDialog by a view they contain, newest first, because the update dialog can appear
 * over the consent ones.
 */
package com.lanrilia.constructor.ui.main;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.ui.main.activity.MainActivity;
import com.lanrilia.constructor.ui.main.fragment.CenterFragment;
import com.lanrilia.constructor.ui.main.fragment.HomeFragment;
import com.lanrilia.constructor.ui.main.fragment.MineFragment;
import com.lanrilia.constructor.ui.main.fragment.PkFragment;
import com.lanrilia.constructor.ui.main.fragment.WebListFragment;
import com.lanrilia.constructor.utils.DeviceIdUtil;
import com.lanrilia.constructor.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static com.lanrilia.constructor.AppTestSupport.await;
import static com.lanrilia.constructor.AppTestSupport.signedOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's tabs, consent dialogs and Back, and the update check at start,
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Must match the preference key the activity reads character for character, or these tests
     * would set a value the activity never sees.
     */
    private static final String CONSENT = "frist_enter_main_private_agree";

    private Application app;

    @Before
    public void setUp() {
        signedOut();
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so requests for them succeed instead of waiting on
        // a prompt no test would answer.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Each tab shows its fragment alone and highlights its own icon and text; Back moves the task to the back. */
    @Test
    public void tabsSwapFragmentsAndHighlight() {
        // Consent is stored first so no consent dialog covers the tabs.
        PreferenceUtils.putBoolean(app, CONSENT, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] tags = {HomeFragment.TAG, PkFragment.TAG, CenterFragment.TAG, WebListFragment.TAG, MineFragment.TAG};
        int[] tabs = {R.id.rl_main_menu_one, R.id.rl_main_menu_data, R.id.rl_main_menu_pk, R.id.rl_main_menu_market, R.id.rl_main_menu_three};
        int[] icons = {R.id.iv_main_menu_one, R.id.iv_main_menu_data, R.id.iv_main_menu_pk, R.id.iv_main_menu_market, R.id.iv_main_menu_three};
        int[] texts = {R.id.tv_main_menu_one, R.id.tv_main_menu_data, R.id.tv_main_menu_pk, R.id.tv_main_menu_market, R.id.tv_main_menu_three};
        int[] normal = {R.drawable.icon_home_home_normal, R.drawable.icon_home_information_normal, R.drawable.icon_home_pk_normal,
                R.drawable.icon_home_market_normal, R.drawable.icon_home_mine_normal};
        int[] press = {R.drawable.icon_home_home_press, R.drawable.icon_home_information_press, R.drawable.icon_home_pk_press,
                R.drawable.icon_home_market_press, R.drawable.icon_home_mine_press};
        int mainColor = app.getResources().getColor(R.color.main_color);
        int titleColor = app.getResources().getColor(R.color.tv_title_color);

        // Visits tabs 1 to 4 and ends on 0, so home, shown first at start, is also checked after
        // switching away and back.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            main.findViewById(tabs[tab]).performClick();
            // Idles the main looper so the fragment transaction from the click has run before
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < tabs.length; i++) {
                Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
                String at = "tab " + tab + ", item " + i;
                // Only the selected tab's fragment may be visible; a fragment never added counts
                // as not visible.
                assertEquals(at, i == tab, fragment != null && fragment.isVisible());
                // The icon must come from the pressed drawable for the selected tab and the normal
                // one for all four others.
                assertEquals(at, i == tab ? press[i] : normal[i],
                        shadowOf(((ImageView) main.findViewById(icons[i])).getDrawable()).getCreatedFromResId());
                assertEquals(at, i == tab ? mainColor : titleColor, ((TextView) main.findViewById(texts[i])).getCurrentTextColor());
            }
        }

        // A full down and up Back pair is sent; the activity moves its task to the back instead of
        // finishing.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    /** Without consent, declining shows the reject dialog; there cancel closes, confirm stores consent. */
    @Test
    public void missingConsentShowsConsentAndRejectDialogs() {
        // No consent is stored, so the consent dialog shows as the activity starts.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancelling the consent dialog closes it and opens the reject dialog.
        Dialog consent = shown(R.id.tv_dialog_main_first_like_tip_cancel);
        consent.findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();
        assertFalse(consent.isShowing());
        // Cancel on the reject dialog finishes the activity and stores no consent.
        shown(R.id.tv_dialog_main_first_like_reject_tip_cancel)
                .findViewById(R.id.tv_dialog_main_first_like_reject_tip_cancel).performClick();
        assertTrue(first.isFinishing());
        assertFalse(PreferenceUtils.getBoolean(app, CONSENT, false));

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second start shows the consent dialog again, since nothing was stored.
        shown(R.id.tv_dialog_main_first_like_tip_cancel).findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();
        Dialog reject = shown(R.id.tv_dialog_main_first_like_reject_tip_confirm);
        // Confirm on the reject dialog closes it, keeps the activity running and stores consent.
        reject.findViewById(R.id.tv_dialog_main_first_like_reject_tip_confirm).performClick();
        assertFalse(reject.isShowing());
        assertFalse(second.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(app, CONSENT, false));

        // With consent stored, a third start shows no consent dialog, so shown finds no dialog
        // holding its button and returns null.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shown(R.id.tv_dialog_main_first_like_tip_cancel));
    }

    /** The backend knows a newer version; the dialog shows its name and notes, and confirm downloads the apk. */
    @Test
    public void newerVersionShowsUpdateDialogAndConfirmDownloads() throws Exception {
        PreferenceUtils.putBoolean(app, CONSENT, true);
        // The update check runs at start, and the backend reports a newer version; await retries
        // until the dialog shows.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog update = await(() -> shown(R.id.tv_dialog_activity_mine_version_name));
        assertEquals("版本号：2.0.0",
                ((TextView) update.findViewById(R.id.tv_dialog_activity_mine_version_name)).getText().toString());
        assertEquals("更新内容：1. 新增课程\n2. 修复已知问题",
                ((TextView) update.findViewById(R.id.tv_dialog_activity_mine_version_desc)).getText().toString());

        // Confirm closes the dialog and downloads to voice/appupdate.apk under external storage; a
        // non-empty file shows that bytes arrived.
        update.findViewById(R.id.btn_dialog_activity_mine_version_confirm).performClick();
        assertFalse(update.isShowing());
        File apk = new File(Environment.getExternalStorageDirectory() + "/voice", "appupdate.apk");
        await(() -> apk.length() > 0);
    }

    /** The device and phone go out only once the privacy agreement is accepted. */
    @Test
    public void applicationInfoWaitsForConsent() throws Exception {
        // A new phone number, so a later match can only come from this test's report.
        String phone = AppTestSupport.newPhone();
        PreferenceUtils.putString(app, "username", phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Without consent the start still reaches the update dialog, which shows start-up work
        // ran; after a further idle the backend must still lack the phone.
        await(() -> shown(R.id.tv_dialog_activity_mine_version_name));
        AppTestSupport.idle(500);
        assertNotEquals(phone, reportedPhone());

        PreferenceUtils.putBoolean(app, CONSENT, true);
        // Once consent is stored, a new start sends the report, and await retries until the
        // backend holds this phone.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> phone.equals(reportedPhone()));
    }

    /** The phone of this device's last application-info report that reached the backend. */
    private String reportedPhone() throws Exception {
        // Asks the backend replacement's device endpoint for this device's id and reads the phone
        // from the reply's data object.
        String body = AppTestSupport.backend("device?deviceUniqueCode=" + DeviceIdUtil.getDeviceId(app));
        return new Gson().fromJson(body, BaseDataListBean.class).getData().getPhonenumber();
    }

    /** The latest dialog still showing that holds the view (an update dialog may sit over the others). */
    private static Dialog shown(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so when several show, the top one wins; dismissed
        // ones are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }
}
