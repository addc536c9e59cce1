/*
 * Checks two screens that need no backend data: the contact page's shown text and its back button,
 * and the guide's one-page pager whose button opens MainActivity and closes the guide. Shown text
 * is gathered from whole view trees, so the checks don't depend on which view holds each phrase.
 */
package com.lanrilia.constructor.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.ui.main.activity.GuideActivity;
import com.lanrilia.constructor.ui.main.activity.MainActivity;
import com.lanrilia.constructor.ui.mine.activity.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact page and the guide. */
@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    @Test
    public void contactShowsItsPageAndBackCloses() throws Exception {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // Collects the text of the whole window, so the app name from resources is found wherever
        // the layout shows it.
        String page = AppTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(page.contains("联系我们"));
        assertTrue(page.contains(activity.getString(R.string.app_name)));
        assertTrue(page.contains("意见反馈"));
        // Checked before the back tap so the later isFinishing is shown to come from that tap.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.img_back).performClick();
        // Gives posted work on the main looper time to run before the finish is checked.
        AppTestSupport.idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guidePagerWithDotsAndItsButtonOpensMain() throws Exception {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circle).getVisibility());
        // One page, so the button found inside the pager belongs to that only page.
        assertEquals(1, pager.getAdapter().getCount());

        // The page's views attach to the pager after setup, so the lookup is polled until it stops
        // returning null.
        View button = AppTestSupport.await(() -> pager.findViewById(R.id.button));
        assertEquals("立即体验", AppTestSupport.texts(button).trim());
        button.performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
