/*
 * Checks the member info and recharge screens against a backend replacement whose payments never
 * complete. Member info must show the signed-in phone number, a dash for the expiry date and four
 * benefit rows. Both of its recharge controls must open the recharge screen. Recharge must list
 * three plans, and tapping a plan row sets the price. The login row signs out through a dialog,
 * then opens login when tapped again. Buying needs a chosen plan. Alipay ends in a failure toast,
 * while WeChat gets as far as the SDK's request. The backend still reports no membership
 * afterwards.
 */
package com.lanrilia.constructor.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.MyVipInfoActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.constructor.ui.mine.activity.UserVipIntroductionWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.lanrilia.constructor.AppTestSupport.text;
import static com.lanrilia.constructor.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Member info and recharge against the backend replacement, whose payments
 * never complete. The screen is a phone's, tall enough for every benefit row to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp")
public class VipTest {

    @Before
    public void setUp() {
        // Each test starts signed out, since the session lives in static application fields.
        AppTestSupport.signedOut();
    }

    @Test
    public void memberInfoShowsUserAndBenefitsAndOpensRecharge() throws Exception {
        // signedInUser answers the phone number the screens show as the user name.
        String phone = AppTestSupport.signedInUser();
        Activity info = Robolectric.buildActivity(MyVipInfoActivity.class).setup().get();

        AppTestSupport.await(() -> text(info, R.id.tv_my_vip_username).equals(phone));
        // A user who is not a member has a dash for the expiry date.
        assertEquals("会员有效期至：-", text(info, R.id.tv_my_vip_date));
        awaitBenefits(info, R.id.rv_my_vip_recharge_tips);
        // Loading the member info leaves the member flag at 0 for this new user.
        assertEquals(0, MyApplication.isVip);

        // Reading the next started intent consumes it, so each control's tap is checked on its own
        // intent.
        for (int button : new int[]{R.id.btn_my_vip_recharge_one, R.id.ll_my_vip_recharge_one}) {
            tap(info, button);
            assertEquals(RechargeVipActivity.class.getName(),
                    shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rechargeShowsPlansPicksOneAndSignsOutAndIn() throws Exception {
        String phone = AppTestSupport.signedInUser();
        Activity recharge = Robolectric.buildActivity(RechargeVipActivity.class).setup().get();

        AppTestSupport.await(() -> text(recharge, R.id.tv_activity_recharge_name).equals(phone));
        // The price reads 18 once the plans have loaded, the monthly plan being the one shown
        // first.
        AppTestSupport.await(() -> text(recharge, R.id.tv_activity_recharge_money).equals("18"));
        String plans = AppTestSupport.texts(recharge.findViewById(R.id.ll_activity_recharge_money_two))
                + AppTestSupport.texts(recharge.findViewById(R.id.ll_activity_recharge_money_three));
        // The two other plan rows together must show the yearly plan with 98 and ¥ 198, its
        // 365-day line, and the lifetime plan with 168.
        assertTrue(plans, plans.contains("年度会员") && plans.contains("98") && plans.contains("¥ 198")
                && plans.contains("365天全部课程") && plans.contains("永久会员") && plans.contains("168"));
        assertEquals("月度会员", text(recharge, R.id.tv_activity_recharge_money_one_title));
        awaitBenefits(recharge, R.id.rv_recharge_tips);

        tap(recharge, R.id.ll_activity_recharge_money_three);
        // Tapping a plan row puts that plan's price in the amount: the third row gives 168, the
        // second 98.
        assertEquals("168", text(recharge, R.id.tv_activity_recharge_money));
        tap(recharge, R.id.ll_activity_recharge_money_two);
        assertEquals("98", text(recharge, R.id.tv_activity_recharge_money));

        tap(recharge, R.id.tv_activity_enter_vip_web);
        assertEquals(UserVipIntroductionWebActivity.class.getName(),
                shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());

        // While signed in, the login row opens a sign-out dialog; confirming it clears the token
        // and resets the name to "立即登录".
        tap(recharge, R.id.ll_activity_pay_login);
        Dialog dialog = AppTestSupport.latestDialog();
        dialog.findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("立即登录", text(recharge, R.id.tv_activity_recharge_name));
        assertEquals("", MyApplication.access_token);

        // Signed out, the same row opens the login screen instead.
        tap(recharge, R.id.ll_activity_pay_login);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeNeedsAPlanAndPaymentsEndUnpaid() throws Exception {
        AppTestSupport.signedInUser();
        // Tapped before the screen starts and asks for its plans: no plan is chosen yet.
        Activity early = Robolectric.buildActivity(RechargeVipActivity.class).create().get();
        tap(early, R.id.btn_activity_recharge_buy_confirm);
        assertEquals("需要选择一个套餐", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Activity recharge = Robolectric.buildActivity(RechargeVipActivity.class).setup().get();
        AppTestSupport.await(() -> text(recharge, R.id.tv_activity_recharge_money).equals("18"));
        tap(recharge, R.id.ll_mine_pay_ali);
        tap(recharge, R.id.btn_activity_recharge_buy_confirm);
        // Alipay's result comes back as a failure, and its code is toasted.
        assertEquals("支付失败6001", AppTestSupport.awaitToast());

        ShadowToast.reset();
        tap(recharge, R.id.ll_mine_pay_wx);
        tap(recharge, R.id.btn_activity_recharge_buy_confirm);
        // The order is accepted (a refusal toasts the backend's message) and handed to the WeChat
        // SDK, which has no WeChat app to pay with.
        AppTestSupport.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // No toast since the reset means the backend accepted the order.
        assertEquals(0, ShadowToast.shownToastCount());

        assertFalse(recharge.isFinishing());
        assertEquals(0, MyApplication.isVip);
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("app_sso_token", MyApplication.access_token);
        BaseDataListBean user = Api.getDefault(1).getUserInformationInfo(Api.getCacheControl(), map).toBlocking().first();
        assertEquals("200", user.getCode());
        // Asking the backend directly confirms neither payment made the user a member.
        assertEquals(0, user.getData().getMemberFlag());
    }

    private static void awaitBenefits(Activity activity, int list) throws Exception {
        RecyclerView rv = activity.findViewById(list);
        // The row count can reach four before the rows are bound, so the text is awaited
        // separately.
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() == 4);
        // The lambda returns null until both phrases appear, so the wait ends with the bound text.
        String benefits = AppTestSupport.await(() -> {
            String shown = AppTestSupport.texts(rv);
            return shown.contains("全部视频课程免费观看") && shown.contains("免除广告") ? shown : null;
        });
        // The remaining benefit is checked on the text the wait returned.
        assertTrue(benefits, benefits.contains("资料文档免费下载"));
    }
}
