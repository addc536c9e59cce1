/*
 * Drives the feedback and settings screens against the backend replacement. The feedback tests
 * cover a sent report, which toasts and closes, and an address without an @, which toasts once and
 * stays open. The settings tests cover a signed-out user, who sees the version, no sign-out button
 * and only a toast on delete. They also cover a signed-in user, who signs out and deletes the
 * account through confirmation dialogs. The userInformation helper asks the backend about a saved
 * token. It answers "200" after a local sign-out or a cancelled delete, and "500" once the account
 * is deleted.
 */
package com.lanrilia.constructor.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.mine.activity.QuestionActivity;
import com.lanrilia.constructor.ui.mine.activity.SystemSettingActivity;
import com.lanrilia.constructor.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.lanrilia.constructor.AppTestSupport.tap;
import static com.lanrilia.constructor.AppTestSupport.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback and settings against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndFeedbackTest {

    @Before
    public void setUp() {
        // The signed-in state lives in static fields shared by all tests, so each test starts
        // signed out and signs in only when it needs to.
        AppTestSupport.signedOut();
    }

    @Test
    public void feedbackIsSentAndCloses() throws Exception {
        // Sending feedback happens with a signed-in user's token.
        AppTestSupport.signedInUser();
        Activity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        setText(question, R.id.et_activity_mine_question_desc, "视频打不开");
        // The spaces around a valid address do not stop the report being sent.
        setText(question, R.id.et_activity_mine_question_contacts, " me@example.com ");
        tap(question, R.id.btn_activity_login_confirm);

        // The success toast arrives only after the backend replies, so it is awaited rather than
        // read at once.
        assertEquals("提交成功，感谢您的反馈", AppTestSupport.awaitToast());
        assertTrue(question.isFinishing());
    }

    @Test
    public void feedbackRefusesAnAddressWithoutAt() throws Exception {
        Activity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        setText(question, R.id.et_activity_mine_question_desc, "视频打不开");
        setText(question, R.id.et_activity_mine_question_contacts, "me.example.com");
        tap(question, R.id.btn_activity_login_confirm);
        // The idle gives any request time to finish, so a count of one toast proves no success
        // toast followed the refusal.
        AppTestSupport.idle(1000);

        assertEquals("邮箱地址不规范", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(question.isFinishing());
    }

    @Test
    public void settingsWithoutTokenShowVersionAndOnlyToast() throws Exception {
        Activity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();

        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_fragment_mine_version)).getText().toString());
        // With no token the sign-out button is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_activity_set_out_login).getVisibility());
        tap(settings, R.id.tv_activity_set_delete_user);
        assertEquals("获取不到用户信息，请先登录", ShadowToast.getTextOfLatestToast());
        // The delete row only toasts when signed out, so no confirmation dialog exists.
        assertNull(AppTestSupport.latestDialog());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void settingsSignOutLocallyAndDeleteAccountAfterConfirming() throws Exception {
        AppTestSupport.signedInUser();
        // The token is kept before signing out so the backend can be asked about it afterwards.
        String token = MyApplication.access_token;
        Activity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        tap(settings, R.id.btn_activity_set_out_login);
        confirm(AppTestSupport.latestDialog());

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertEquals("", MyApplication.access_token);
        // The default "x" makes an absent key fail here; the stored token must really be an empty
        // string.
        assertEquals("", PreferenceUtils.getString(MyApplication.context, "token", "x"));
        // Local only: the backend still knows the session.
        assertEquals("200", userInformation(token));

        // A second sign-in gives a fresh user and token for the delete path.
        AppTestSupport.signedInUser();
        token = MyApplication.access_token;
        settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        tap(settings, R.id.tv_activity_set_delete_user);
        Dialog dialog = AppTestSupport.latestDialog();
        dialog.findViewById(R.id.tv_dialog_mine_change_out_login_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancelling the delete dialog leaves the account known to the backend.
        assertEquals("200", userInformation(token));

        // Clearing recorded toasts stops the earlier "退出成功" toast from satisfying the wait below.
        ShadowToast.reset();
        tap(settings, R.id.tv_activity_set_delete_user);
        confirm(AppTestSupport.latestDialog());
        assertEquals("注销成功", AppTestSupport.awaitToast());
        assertTrue(settings.isFinishing());
        assertEquals("", MyApplication.access_token);
        // After deletion the backend answers "500" for the old token.
        assertEquals("500", userInformation(token));
    }

    private static void confirm(Dialog dialog) {
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        // Idling the main looper runs the click's work, including the dismissal, before the dialog
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The backend's answer code to the user information for the token, through the app's Api. */
    private static String userInformation(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("app_sso_token", token);
        // toBlocking().first() waits on the calling thread for the first reply, so the answer code
        // is returned directly.
        return Api.getDefault(1).getUserInformationInfo(Api.getCacheControl(), map).toBlocking().first().getCode();
    }
}
