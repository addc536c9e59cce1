/*
 * Robolectric tests of the Mine tab inside MainActivity, signed in and signed out, against the
 * backend replacement. openMine starts MainActivity, taps the Mine tab and returns the fragment's
 * view. tap clicks a view and returns the class name of the activity that click started. The tests
 * read and set MyApplication's static session fields (openVip, isVip, access_token) directly and
 * wait with AppTestSupport.await for backend replies before asserting. setUp signs out first so
 * each test begins without a session.
 */
package com.lanrilia.constructor.ui.main;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.MainActivity;
import com.lanrilia.constructor.ui.main.fragment.MineFragment;
import com.lanrilia.constructor.ui.mine.activity.CollectMineActivity;
import com.lanrilia.constructor.ui.mine.activity.ContactActivity;
import com.lanrilia.constructor.ui.mine.activity.HistoryMineActivity;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.MyVipInfoActivity;
import com.lanrilia.constructor.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.constructor.ui.mine.activity.QuestionActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.constructor.ui.mine.activity.SystemSettingActivity;
import com.lanrilia.constructor.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.constructor.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Mine tab of MainActivity, signed in and signed out, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by openMine and read by tap to find the started intent, so openMine must run before any
     * tap.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.signedOut();
    }

    private View openMine() throws Exception {
        main = TabsTest.startMain();
        // The Mine tab is tapped explicitly because the activity starts on another tab.
        main.findViewById(R.id.rl_main_menu_three).performClick();
        return TabsTest.tab(main, MineFragment.TAG);
    }

    /** Taps the view and answers the screen it opens. */
    private String tap(View mine, int id) throws Exception {
        mine.findViewById(id).performClick();
        return AppTestSupport.nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void signedInShowsThePhoneAndTheRowsOpenTheirScreens() throws Exception {
        String phone = AppTestSupport.signedInUser();
        // The tab takes the pay switch from the backend, which keeps it on.
        MyApplication.openVip = 0;
        View mine = openMine();
        TextView name = mine.findViewById(R.id.tv_fragment_mine_username);
        // Waiting on both proves the user reply and the pay-status reply have landed; openVip
        // returns from 0 to 1 only through the backend's reply.
        AppTestSupport.await(() -> name.getText().toString().equals(phone) && MyApplication.openVip == 1);
        // Nothing pays, so the backend reports no expiry and the label stays as it was.
        assertEquals("-", ((TextView) mine.findViewById(R.id.tv_fragment_mine_desc)).getText().toString());
        // The VIP row is visible while the pay switch is on.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_mine_private_vip).getVisibility());

        assertEquals(HistoryMineActivity.class.getName(), tap(mine, R.id.ll_mine_private_history));
        assertEquals(CollectMineActivity.class.getName(), tap(mine, R.id.ll_mine_private_collect));
        // With the pay switch on, the VIP row sends a signed-in user to recharge.
        assertEquals(RechargeVipActivity.class.getName(), tap(mine, R.id.ll_mine_private_vip));
        assertEquals(SystemSettingActivity.class.getName(), tap(mine, R.id.ll_fragment_mine_system));
        assertEquals(QuestionActivity.class.getName(), tap(mine, R.id.ll_mine_recommend));
        assertEquals(ContactActivity.class.getName(), tap(mine, R.id.ll_mine_contact_qrcode));
        assertEquals(PrivateFileWebActivity.class.getName(), tap(mine, R.id.ll_mine_private_web));
        assertEquals(UserFileWebActivity.class.getName(), tap(mine, R.id.ll_mine_user_web));
        // With the pay switch off a signed-in user gets the member info instead of recharge.
        MyApplication.openVip = 0;
        assertEquals(MyVipInfoActivity.class.getName(), tap(mine, R.id.ll_mine_private_vip));
    }

    /** The expiry shows even when the user-information reply is handled before the pay-status one. */
    @Test
    public void memberExpiryShowsWhenThePayStatusReplyComesSecond() throws Exception {
        String phone = AppTestSupport.signedInUser();
        View mine = openMine();
        AppTestSupport.await(() -> ((TextView) mine.findViewById(R.id.tv_fragment_mine_username)).getText().toString().equals(phone));
        // The backend's own replies from opening the tab land first, so the hand-made replies
        // below are not overwritten by a late one.
        AppTestSupport.idle(300);
        // The backend pays nobody and keeps its ad switch off, so this member's replies are given here.
        MineFragment fragment = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG);
        Gson gson = new Gson();
        // The fragment's reply handlers are called directly in this order, with no network;
        // memberFlag 1 and a far expiry describe a member.
        fragment.returnUserInformationInfo(gson.fromJson("{\"code\":\"200\",\"data\":{\"phonenumber\":\"" + phone
                + "\",\"memberFlag\":1,\"vipExpirationTime\":\"2099-01-01 00:00:00\"}}", BaseDataListBean.class));
        fragment.returnPayStatusInfo(gson.fromJson("{\"code\":\"200\",\"data\":{\"advertisingSwitch\":\"1\",\"paySwitch\":\"1\"}}",
                BaseDataListBean.class));
        // The label joins its fixed prefix with the expiry string unchanged.
        assertEquals("会员到期时间：2099-01-01 00:00:00", ((TextView) mine.findViewById(R.id.tv_fragment_mine_desc)).getText().toString());
    }

    @Test
    public void signingOutFromTheNameClearsTheSession() throws Exception {
        String phone = AppTestSupport.signedInUser();
        View mine = openMine();
        TextView name = mine.findViewById(R.id.tv_fragment_mine_username);
        AppTestSupport.await(() -> name.getText().toString().equals(phone));

        // Tapping a signed-in user's name opens the sign-out dialog; cancel keeps both the name
        // and the token.
        name.performClick();
        Dialog dialog = AppTestSupport.latestDialog();
        dialog.findViewById(R.id.tv_dialog_mine_change_out_login_cancel).performClick();
        assertEquals(phone, name.getText().toString());
        assertFalse(MyApplication.access_token.isEmpty());

        // A short idle lets the cancelled dialog go before the head image opens a new one, so
        // latestDialog returns the new dialog.
        AppTestSupport.idle(100);
        mine.findViewById(R.id.iv_plus_fragment_mine_head_logo).performClick();
        // The head image opens the same sign-out dialog; confirm clears the session.
        AppTestSupport.latestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        assertEquals("退出成功", AppTestSupport.awaitToast());
        assertEquals("立即登录", name.getText().toString());
        assertEquals("", MyApplication.access_token);
        // The "x" default would come back if the key were missing, so an empty result shows the
        // token was stored as empty.
        assertEquals("", PreferenceUtils.getString(MyApplication.context, "token", "x"));
        // Once signed out, the name leads to login instead of the sign-out dialog.
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.tv_fragment_mine_username));
    }

    @Test
    public void signedOutAsksToSignInAndClearsTheCache() throws Exception {
        // A stored token the backend no longer knows is dropped.
        PreferenceUtils.putString(MyApplication.context, "token", "stale");
        View mine = openMine();
        // Opening the tab checks the stored token with the backend; await waits until the rejected
        // token is cleared in memory.
        AppTestSupport.await(() -> MyApplication.access_token.isEmpty());
        assertEquals("", PreferenceUtils.getString(MyApplication.context, "token", "x"));
        assertEquals("立即登录", ((TextView) mine.findViewById(R.id.tv_fragment_mine_username)).getText().toString());

        // Signed out, both the head image and the VIP row lead to login.
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.iv_plus_fragment_mine_head_logo));
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.ll_mine_private_vip));

        File cached = new File(main.getCacheDir(), "page.tmp");
        // A file is placed in the cache directory so the clearing can be seen to delete it.
        assertTrue(cached.createNewFile());
        mine.findViewById(R.id.ll_fragment_mine_cache).performClick();
        assertEquals("缓存清除成功", AppTestSupport.awaitToast());
        assertFalse(cached.exists());
    }
}
