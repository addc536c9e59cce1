/*
 * Runs the register, login and forgotten-password screens against the backend and checks both the
 * screen (toasts, closing) and what the backend then holds, through a direct login made by the
 * helper at the end. That helper returns the backend's answer code, so "200" shows that a phone
 * and password pair exists and "400" that it does not. Refusal checks go through assertRefused,
 * which resets toasts, taps, waits and requires exactly one toast with the screen still open.
 */
package com.lanrilia.constructor.ui.mine;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.mine.activity.ForgetPasswordActivity;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RegisterActivity;
import com.lanrilia.constructor.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.lanrilia.constructor.AppTestSupport.tap;
import static com.lanrilia.constructor.AppTestSupport.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in and the forgotten password against the backend replacement, and
 * the refusals those screens make before or after asking it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The refusal both register and login give while the agreement checkbox is unchecked.
     */
    private static final String REFUSE_AGREEMENT = "请勾选同意相关隐私政策和用户协议";

    @Before
    public void setUp() {
        // Every test starts without a session, so login and refusal checks begin from an empty
        // token.
        AppTestSupport.signedOut();
    }

    @Test
    public void registerCreatesTheAccountAndCloses() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A phone the backend does not know yet, so registering creates a new account.
        String phone = AppTestSupport.newPhone();
        fillRegister(register, phone, "pass123", "pass123", true);
        tap(register, R.id.btn_activity_register_confirm);

        assertEquals("注册成功", AppTestSupport.awaitToast());
        assertTrue(register.isFinishing());
        // A direct login answering "200" proves the backend stored the account with that password.
        assertEquals("200", login(phone, "pass123"));
    }

    @Test
    public void loginStoresTheSessionFetchesTheMemberFlagAndCloses() throws Exception {
        // signedInUser returns the phone of an account whose password is secret1; signing out and
        // blanking the stored token leaves no session for the login screen.
        String phone = AppTestSupport.signedInUser();
        AppTestSupport.signedOut();
        PreferenceUtils.putString(MyApplication.context, "token", "");
        // Set by the test only, so that the member flag the login fetches is seen to replace it.
        MyApplication.isVip = 1;

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(login, phone, "secret1", true);
        tap(login, R.id.btn_activity_login_confirm);

        // The screen closes only after the backend's reply, so its finishing is awaited rather
        // than checked at once.
        AppTestSupport.await(login::isFinishing);
        assertFalse(MyApplication.access_token.isEmpty());
        // The token in memory and the stored token must match, and the phone is stored as the
        // username.
        assertEquals(MyApplication.access_token, PreferenceUtils.getString(MyApplication.context, "token", ""));
        assertEquals(phone, PreferenceUtils.getString(MyApplication.context, "username", ""));
        // 0 replaces the 1 set above, showing the member flag was fetched after login.
        assertEquals(0, MyApplication.isVip);
    }

    @Test
    public void forgottenPasswordAsksACodeAndChangesThePassword() throws Exception {
        String phone = AppTestSupport.signedInUser();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        TextView getCode = forget.findViewById(R.id.btn_activity_forget_get_verify_code);
        setText(forget, R.id.et_activity_forget_phone, phone);
        tap(forget, R.id.btn_activity_forget_get_verify_code);

        assertEquals("验证码已发送", AppTestSupport.awaitToast());
        // The sent code is read back from the backend's sms endpoint, with its data field parsed
        // by Gson.
        String code = new Gson().fromJson(AppTestSupport.backend("sms?phone=" + phone), BaseDataStringBean.class).getData();
        assertTrue(code, code.matches("\\d{6}"));
        // While the countdown runs the button shows the remaining seconds and cannot be clicked.
        assertTrue(getCode.getText().toString().matches("重新获取\\d+秒"));
        assertFalse(getCode.isClickable());
        // Moving the main looper clock on by 61 seconds runs the countdown to its end, after which
        // the text resets and the button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // Cleared so awaitToast returns the change reply, not the earlier code-sent toast.
        ShadowToast.reset();
        setText(forget, R.id.et_activity_forget_verify_code, code);
        setText(forget, R.id.et_activity_forget_password, "changed9");
        tap(forget, R.id.btn_activity_forget_confirm);

        assertEquals("修改密码成功 请重新登陆", AppTestSupport.awaitToast());
        assertTrue(forget.isFinishing());
        assertEquals("", MyApplication.access_token);
        // The default "x" tells a stored empty token apart from a missing key, so the change must
        // have written an empty token.
        assertEquals("", PreferenceUtils.getString(MyApplication.context, "token", "x"));
        assertEquals("200", login(phone, "changed9"));
        // The new password logs in and the old one is refused, so the change reached the backend.
        assertEquals("400", login(phone, "secret1"));
    }

    @Test
    public void registerAndLoginRefusals() throws Exception {
        String phone = AppTestSupport.newPhone();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegister(register, phone, "pass123", "pass123", false);
        // An unchecked agreement is refused with its toast before anything else is checked.
        assertRefused(register, R.id.btn_activity_register_confirm, REFUSE_AGREEMENT);
        fillRegister(register, phone, "pass123", "pass124", true);
        // Mismatched passwords are refused even with the agreement checked.
        assertRefused(register, R.id.btn_activity_register_confirm, "两次的密码不同");
        // Nothing reached the backend: the phone is still unknown there.
        assertEquals("400", login(phone, "pass123"));

        String user = AppTestSupport.signedInUser();
        AppTestSupport.signedOut();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(login, user, "secret1", false);
        // Login applies the same agreement check as register.
        assertRefused(login, R.id.btn_activity_login_confirm, REFUSE_AGREEMENT);
        fillLogin(login, user, "wrong99", true);
        // Reset so the toast awaited next comes from the backend's reply to the wrong password.
        ShadowToast.reset();
        tap(login, R.id.btn_activity_login_confirm);
        assertEquals("手机号或密码错误", AppTestSupport.awaitToast());
        assertFalse(login.isFinishing());
        // A refused login leaves no token in memory.
        assertEquals("", MyApplication.access_token);
    }

    @Test
    public void forgottenPasswordRefusesEmptyFields() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        int[] fields = {R.id.et_activity_forget_phone, R.id.et_activity_forget_verify_code,
                R.id.et_activity_forget_password};
        for (int empty : fields) {
            for (int field : fields) {
                // On each pass one field is empty and the other two hold the same eleven digits,
                // so each of the three fields is shown to trigger the refusal on its own.
                setText(forget, field, field == empty ? "" : "13900000000");
            }
            assertRefused(forget, R.id.btn_activity_forget_confirm, "必须输入选项不可以为空");
        }
    }

    /** Taps the view, checks the toast, and that the screen stays open once replies had time. */
    private static void assertRefused(Activity activity, int button, String toast) throws Exception {
        // Reset first so shownToastCount counts only the toasts from this tap.
        ShadowToast.reset();
        tap(activity, button);
        // Waits a second so any backend reply could arrive; a second toast or a closed screen
        // would then fail the checks below.
        AppTestSupport.idle(1000);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    private static void fillRegister(Activity register, String phone, String password, String repeat,
                                     boolean agree) {
        setText(register, R.id.et_activity_register_phone, phone);
        setText(register, R.id.et_activity_register_password, password);
        setText(register, R.id.et_activity_register_repassword, repeat);
        ((CheckBox) register.findViewById(R.id.cb_activity_login)).setChecked(agree);
    }

    private static void fillLogin(Activity login, String phone, String password, boolean agree) {
        setText(login, R.id.et_activity_login_phone, phone);
        setText(login, R.id.et_activity_login_password, password);
        ((CheckBox) login.findViewById(R.id.cb_activity_login)).setChecked(agree);
    }

    /** The backend's answer code to a login with the given plain password, through the app's Api. */
    private static String login(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("phonenumber", phone);
        // isEncrypt "1" goes with the password passed through MyApplication.getToken rather than
        // sent as typed.
        map.put("isEncrypt", "1");
        map.put("password", MyApplication.getToken(password));
        // toBlocking().first() waits for the single reply, so the answer code is known before the
        // test goes on.
        return Api.getDefault(1).getLoginInfo(Api.getCacheControl(), map).toBlocking().first().getCode();
    }
}
