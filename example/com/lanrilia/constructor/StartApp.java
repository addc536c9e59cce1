/*
 * Drives one app start under Robolectric. It grants two permissions, builds InitActivity, clicks
 * the confirm view of the latest dialog, and then builds SplashActivity and MainActivity in turn,
 * each from the intent nextStarted takes from the activity before it. After idle(5000) it walks
 * MainActivity's view tree, printing every visible non-empty text, and draws the decor view into a
 * PNG file. The three builds must run in this order, because each one needs the activity built
 * before it.
 */
package com.lanrilia.constructor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilia.constructor.ui.main.activity.InitActivity;
import com.lanrilia.constructor.ui.main.activity.MainActivity;
import com.lanrilia.constructor.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static com.lanrilia.constructor.AppTestSupport.idle;
import static com.lanrilia.constructor.AppTestSupport.nextStarted;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, from its launcher InitActivity, with Robolectric as the host and
 * the backend replacement (stubs/backend) listening. Does only the host's and the user's part:
 * grants the permissions, taps agree, lets the splash pass, stays on MainActivity's home tab, then
 * prints the texts on the screen and writes target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);

        // setup() takes the activity through create, start, resume and visible. The consent dialog
        // must be showing by then: otherwise getLatestDialog returns null and the findViewById
        // call throws.
        Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();

        // SplashActivity is built from the intent InitActivity left behind, and MainActivity is
        // built from the intent SplashActivity left behind.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, nextStarted(init)).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        // The window is read only after idle(5000), so text set after MainActivity's setup can
        // still appear in the output.
        idle(5000);

        View window = main.getWindow().getDecorView();
        print(window);
        // The bitmap takes the decor view's laid-out pixel size. At w400dp-h720dp-xhdpi (density
        // 2) the screen is 800 by 1440 pixels. createBitmap throws if either size is 0, which
        // happens when the window was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out of draw only because the class runs in NATIVE graphics mode.
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // exist or FileOutputStream throws. try-with-resources closes the stream even when
        // compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start-screenshot.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screenshot.png");
    }

    /**
     * Depth-first, parent-before-children walk. A view that is INVISIBLE or GONE is skipped
     * together with its whole subtree, so only on-screen texts print, in child order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView, such as Button and EditText, also print. Empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
