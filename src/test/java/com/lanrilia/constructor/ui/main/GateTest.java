package com.lanrilia.constructor.ui.main;

import android.view.View;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.MainActivity;
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.main.fragment.HomeFragment;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The gate the list screens share, through the home tab: the first item is free; later items
 * need a token, and then either a VIP (set here by test code only) or the pay switch off; a
 * signed-in non-VIP with the pay switch on is sent to recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class GateTest {

    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signedOut();
        main = TabsTest.startMain();
        home = TabsTest.tab(main, HomeFragment.TAG);
    }

    /** Taps the row and answers the screen it opens. */
    private String tap(int position) throws Exception {
        TabsTest.row(home, R.id.rv_fragment_home, position).performClick();
        return AppTestSupport.nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void signedOutGetsOnlyTheFirstItem() throws Exception {
        assertEquals(PlayListActivity.class.getName(), tap(0));
        assertEquals(LoginActivity.class.getName(), tap(1));
        // A member flag without a token does not open the item either.
        MyApplication.isVip = 1;
        assertEquals(LoginActivity.class.getName(), tap(1));
    }

    @Test
    public void signedInNeedsVipWhileThePaySwitchIsOn() throws Exception {
        AppTestSupport.signedInUser();
        assertEquals(RechargeVipActivity.class.getName(), tap(1));

        MyApplication.openVip = 0;
        assertEquals(PlayListActivity.class.getName(), tap(1));

        MyApplication.openVip = 1;
        MyApplication.isVip = 1;
        assertEquals(PlayListActivity.class.getName(), tap(1));
    }
}
