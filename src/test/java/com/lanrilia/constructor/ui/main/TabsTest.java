/*
 * Starts MainActivity as the splash leaves it, switches tabs by clicking the bottom menu views,
 * and waits for each tab's fragment and rows to appear before reading them. The package-visible
 * helpers chain: startMain builds the activity, tab waits for a fragment's root view by tag, and
 * row waits for a bound row of a list inside it. Each test taps a row and reads the next started
 * intent for its target class and extras; the tutorials test also checks that the chosen level is
 * stored and restored by a second MainActivity.
 */
package com.lanrilia.constructor.ui.main;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.MainActivity;
import com.lanrilia.constructor.ui.main.activity.NewsPdfActivity;
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.main.activity.WebDetailsActivity;
import com.lanrilia.constructor.ui.main.fragment.HomeFragment;
import com.lanrilia.constructor.ui.main.fragment.PkFragment;
import com.lanrilia.constructor.ui.main.fragment.WebListFragment;
import com.lanrilia.constructor.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home, tutorials, data and market tabs of MainActivity, switched by tapping the
 * bottom tabs, with their lists from the backend replacement. The gate itself is in GateTest.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() {
        // Signed out for each test, so no session from another test changes what the tabs show.
        AppTestSupport.signedOut();
    }

    /** MainActivity as the splash starts it, consent already given and permissions granted. */
    static MainActivity startMain() {
        // Both permissions and the consent key used by StartupTest are set before building,
        // matching the state the splash hands over.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The root view of the tab fragment with the tag, once it is shown. */
    static View tab(MainActivity main, String tag) throws Exception {
        // The fragment is null before it is added and its view is null before creation; the
        // ternary returns null in both cases, so await keeps polling instead of throwing.
        return AppTestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag(tag) == null
                ? null : main.getSupportFragmentManager().findFragmentByTag(tag).getView());
    }

    /** The row view at the position of the list, once the backend's rows are laid out. */
    static View row(View parent, int listId, int position) throws Exception {
        // Looked up once; the list view itself exists as soon as the parent view does.
        RecyclerView list = parent.findViewById(listId);
        return AppTestSupport.await(() -> {
            // The holder is null until the backend's rows are bound at that position, which is
            // what the await waits for.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    @Test
    public void homeTabListsTheHomeSceneAndPlaysATappedItem() throws Exception {
        MainActivity main = startMain();
        // Row 0 of the home list, which should be the first lesson of the home scene.
        View row = row(tab(main, HomeFragment.TAG), R.id.rv_fragment_home, 0);
        assertTrue(AppTestSupport.texts(row).contains("精选课程 第1讲"));

        row.performClick();
        Intent play = AppTestSupport.nextStarted(main);
        assertEquals(PlayListActivity.class.getName(), play.getComponent().getClassName());
        // The intent carries the scene as type along with the title and the play URL, the same
        // extras PlayerTest starts its screen with.
        assertEquals("home", play.getStringExtra("type"));
        assertEquals("精选课程 第1讲", play.getStringExtra("title"));
        assertTrue(play.getStringExtra("play_url").endsWith("sample.mp4"));
    }

    @Test
    public void tutorialsTabShowsLevelSectionsFoldsThemAndKeepsTheLevel() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.rl_main_menu_pk).performClick();
        // The pager exists only once the tutorials fragment's view is created, so it is awaited.
        ViewPager pager = AppTestSupport.await(() -> main.findViewById(R.id.viewPager));
        ViewGroup tabs = main.findViewById(R.id.tabs_fragment_alarm);
        // Three level tabs; index 0 is read first and index 2 later.
        assertEquals(3, tabs.getChildCount());

        View basic = page(pager, 0);
        // Waiting on row 0 of both lists makes sure both sections are filled before the page text
        // is read.
        View material = row(basic, R.id.rv_fragment_web_char_tab_two, 0);
        row(basic, R.id.rv_fragment_web_char_tab, 0);
        String shown = AppTestSupport.texts(basic);
        // The collected text is the failure message, so a failing run prints what the page showed.
        assertTrue(shown, shown.contains("建筑工程技术要求") && shown.contains("机械仪器 第1讲"));
        assertTrue(shown, shown.contains("建筑材料要求") && shown.contains("材料仪器 第1讲"));

        View list = basic.findViewById(R.id.rv_fragment_web_char_tab);
        View arrow = basic.findViewById(R.id.iv_fragment_web_char_tab);
        // The arrow hides the list and a second click shows it again; the idle between clicks lets
        // posted work settle first.
        arrow.performClick();
        assertEquals(View.GONE, list.getVisibility());
        AppTestSupport.idle(100);
        arrow.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        // The row from the second list plays with its own scene type, not the first list's.
        material.performClick();
        Intent play = AppTestSupport.nextStarted(main);
        assertEquals(PlayListActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("clyq", play.getStringExtra("type"));
        assertEquals("材料仪器 第1讲", play.getStringExtra("title"));

        tabs.getChildAt(2).performClick();
        // Tapping level index 2 stores 4 under "position"; the default of 1 means a missing key
        // would fail the check.
        assertEquals(4, PreferenceUtils.getInt(MyApplication.context, "position", 1));
        View advanced = page(pager, 2);
        row(advanced, R.id.rv_fragment_web_char_tab, 0);
        row(advanced, R.id.rv_fragment_web_char_tab_two, 0);
        shown = AppTestSupport.texts(advanced);
        assertTrue(shown, shown.contains("防水与保温工程") && shown.contains("防水保温工程 第1讲"));
        assertTrue(shown, shown.contains("主体结构工程施工技术") && shown.contains("结构施工技术 第1讲"));

        // A second MainActivity reopens the tutorials pager on item 2, showing the stored value
        // restores the level.
        MainActivity again = startMain();
        again.findViewById(R.id.rl_main_menu_pk).performClick();
        ViewPager kept = AppTestSupport.await(() -> again.findViewById(R.id.viewPager));
        assertEquals(2, kept.getCurrentItem());
    }

    private static View page(ViewPager pager, int position) throws Exception {
        // Waits for the adapter's fragment at the position to have a view, since pages are created
        // lazily by the pager.
        return AppTestSupport.await(() -> ((BaseFragmentAdapter) pager.getAdapter()).getItem(position).getView());
    }

    @Test
    public void dataTabListsJxtwAndOpensWebDetails() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.rl_main_menu_data).performClick();
        // The data tab is found by PkFragment's tag and its second home list.
        View row = row(tab(main, PkFragment.TAG), R.id.rv_fragment_home_two, 0);
        assertTrue(AppTestSupport.texts(row).contains("精选图文 第1讲"));

        row.performClick();
        Intent details = AppTestSupport.nextStarted(main);
        assertEquals(WebDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("精选图文 第1讲", details.getStringExtra("title"));
        // The URL extra ends with the page path the backend serves, and the title is passed
        // through unchanged.
        assertTrue(details.getStringExtra("url").endsWith("page.html"));
    }

    @Test
    public void marketTabShowsLikeInTwoColumnsAndMoreOpensThePdf() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.rl_main_menu_market).performClick();
        View market = tab(main, WebListFragment.TAG);
        View row = row(market, R.id.rv_fragment_web_char_tab, 0);
        RecyclerView grid = market.findViewById(R.id.rv_fragment_web_char_tab);
        // The market list is a two-column grid, checked through its GridLayoutManager span count.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(AppTestSupport.texts(row).contains("热门推荐 第1讲"));

        row.performClick();
        Intent play = AppTestSupport.nextStarted(main);
        assertEquals(PlayListActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("like", play.getStringExtra("type"));

        // The more link opens NewsPdfActivity with a fixed file name as its pdf_url extra.
        market.findViewById(R.id.tv_fragment_text_more).performClick();
        Intent pdf = AppTestSupport.nextStarted(main);
        assertEquals(NewsPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("zuowen.pdf", pdf.getStringExtra("pdf_url"));
    }
}
