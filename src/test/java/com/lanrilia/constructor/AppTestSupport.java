package com.lanrilia.constructor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.utils.PreferenceUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the Robolectric tests. The backend replacement (stubs/backend) must be listening,
 * as the README's test command starts it. Replies arrive on Retrofit's thread and are handed to the
 * paused main looper, so waiting means idling the looper (and its clock) while real time passes.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Runs the main looper, clock included, for the given milliseconds of app time. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Idles until the condition holds (a non-null, non-false answer), at most 15 s. */
    public static <T> T await(Callable<T> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    /** The next activity the given one starts, waiting for backend replies. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The text of the latest toast once one shows. */
    public static String awaitToast() throws Exception {
        return await(ShadowToast::getTextOfLatestToast);
    }

    /** Taps the view and lets the main looper run what the tap posted (butterknife reopens clicks so). */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every visible text under the view, joined by newlines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The body of a GET of the backend replacement's own routes ("sms", "device"), which Api names not. */
    public static String backend(String pathAndQuery) throws IOException {
        URL url = new URL(MyApplication.context.getString(R.string.api_host) + pathAndQuery);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A phone number no other test uses. */
    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /**
     * Registers and signs in a new user through the app's own Api and stores the session as
     * LoginActivity does. Returns the phone number.
     */
    public static String signedInUser() {
        String phone = newPhone();
        String password = MyApplication.getToken("secret1");
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("phonenumber", phone);
        map.put("isEncrypt", "1");
        map.put("password", password);
        map.put("repassword", password);
        map.put("deviceUniqueCode", "test");
        map.put("channelAbbreviation", "local");
        Api.getDefault(1).getRegisterInfo(Api.getCacheControl(), map).toBlocking().first();
        BaseDataListBean login = Api.getDefault(1).getLoginInfo(Api.getCacheControl(), map).toBlocking().first();
        MyApplication.access_token = login.getData().getApp_sso_token();
        PreferenceUtils.putString(MyApplication.context, "token", MyApplication.access_token);
        PreferenceUtils.putString(MyApplication.context, "username", login.getData().getUserName());
        return phone;
    }

    /**
     * The state that outlives a test in one JVM, as at a fresh start: signed out, pay switch on, and
     * butterknife's click debounce open (a test that ends right after a tap leaves it closed).
     */
    public static void signedOut() {
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MyApplication.access_token = "";
        MyApplication.isVip = 0;
        MyApplication.openVip = 1;
        MyApplication.isOpenAd = false;
    }
}
