/*
 * Seeds the application's database by opening the real player three times, then checks the history
 * and favourites screens against those rows. Setup plays one title twice and another once,
 * favouriting only the second. History therefore holds three rows and favourites one. Each test
 * waits for its list to bind and taps a row, checking the player intent's extras. It then cancels
 * and confirms the clear dialog, reading both tables straight from the DAO session to prove only
 * the screen's own table is emptied. Last, it replays the captured intent in a fresh player.
 */
package com.lanrilia.constructor.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseTextBean;
import com.lanrilia.constructor.bean.BaseTextCollectBean;
import com.lanrilia.constructor.database.greenDao.db.DaoSession;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.mine.activity.CollectMineActivity;
import com.lanrilia.constructor.ui.mine.activity.HistoryMineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanrilia.constructor.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history and favourites screens and the rules of their rows: each screen lists and clears its
 * own table, and a row reopens the player on its item's scene.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryCollectTest {

    /**
     * The application's DAO session, used to read both tables directly instead of through the
     * screens.
     */
    private DaoSession db;

    @Before
    public void setUp() throws Exception {
        // Signing out first keeps a token left by another test from changing what the player
        // writes.
        AppTestSupport.signedOut();
        db = ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        // Rows as the player writes them, opened from the market tab's scene "like": every opening
        // a history row, the favourite button one.
        play("第1讲", "http://localhost:18090/files/one.mp4", false);
        // Only this opening taps the favourite button, so the favourites table gets exactly one
        // row while every opening adds a history row.
        play("第2讲", "http://localhost:18090/files/two.mp4", true);
        // Playing the first title again adds a second history row rather than merging, which is
        // why history later counts three.
        play("第1讲", "http://localhost:18090/files/one.mp4", false);
    }

    @Test
    public void historyListsEveryPlayOpensThePlayerAndClearsOnlyHistory() throws Exception {
        HistoryMineActivity activity = Robolectric.buildActivity(HistoryMineActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_sort_right);
        // Waiting until the third row is bound means the list has loaded before its size is read.
        await(() -> list.findViewHolderForAdapterPosition(2));
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(list).contains("第2讲"));

        // The seeded titles run 第1讲, 第2讲, 第1讲, so the middle row is 第2讲 whether the list shows
        // them oldest or newest first.
        tapRow(list, 1);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("第2讲", player.getStringExtra("title"));
        assertEquals("http://localhost:18090/files/two.mp4", player.getStringExtra("play_url"));

        // Cancelling must leave all three history rows in place.
        clear(activity, R.id.tv_dialog_mine_change_out_login_cancel);
        assertEquals(3, db.loadAll(BaseTextBean.class).size());

        clear(activity, R.id.tv_dialog_mine_change_out_login_confirm);
        assertTrue(db.loadAll(BaseTextBean.class).isEmpty());
        // Clearing history leaves the single favourite untouched.
        assertEquals(1, db.loadAll(BaseTextCollectBean.class).size());
        // The idle gives the list time to redraw with its empty placeholder.
        AppTestSupport.idle(200);
        assertTrue(AppTestSupport.texts(list).contains("暂无数据"));
        assertFalse(AppTestSupport.texts(list).contains("第2讲"));
        // Replaying the captured intent after the clear shows the player needs only the intent's
        // extras, not the deleted row.
        replaysTheScene(player);
    }

    @Test
    public void favouritesListTheirRowsOpenThePlayerAndClearOnlyFavourites() throws Exception {
        CollectMineActivity activity = Robolectric.buildActivity(CollectMineActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_sort_collect_right);
        // Favourites holds one row, so the list is ready once position 0 is bound.
        await(() -> list.findViewHolderForAdapterPosition(0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(list).contains("第2讲"));

        tapRow(list, 0);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("第2讲", player.getStringExtra("title"));
        assertEquals("http://localhost:18090/files/two.mp4", player.getStringExtra("play_url"));

        clear(activity, R.id.tv_dialog_mine_change_out_login_cancel);
        assertEquals(1, db.loadAll(BaseTextCollectBean.class).size());

        clear(activity, R.id.tv_dialog_mine_change_out_login_confirm);
        assertTrue(db.loadAll(BaseTextCollectBean.class).isEmpty());
        // Clearing favourites leaves all three history rows.
        assertEquals(3, db.loadAll(BaseTextBean.class).size());
        AppTestSupport.idle(200);
        assertTrue(AppTestSupport.texts(list).contains("暂无数据"));
        replaysTheScene(player);
    }

    /** Opens the player on an item, taps its favourite button if asked, and leaves. */
    private static void play(String title, String url, boolean favourite) {
        // The extras mirror what a list row sends: the scene type "like", a title, a cover and a
        // video URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class)
                .putExtra("type", "like")
                .putExtra("title", title)
                .putExtra("image_url", "http://localhost:18090/files/cover.png")
                .putExtra("play_url", url);
        // Setup runs the player through resume, so the favourite button is live when clicked.
        PlayListActivity player = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        if (favourite) {
            player.findViewById(R.id.tv_play_list_total_collect).performClick();
        }
        // Finishing the player between openings keeps the next one from stacking on a running
        // screen.
        player.finish();
    }

    /** The player a row opens asks for the related lists of the row's scene; the spinner stops. */
    private static void replaysTheScene(Intent intent) throws Exception {
        PlayListActivity player = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        RecyclerView related = player.findViewById(R.id.rv_activity_player_rectangle);
        RecyclerView courses = player.findViewById(R.id.rv_activity_player);
        SwipeRefreshLayout swipe = player.findViewById(R.id.swipeLayout_activity);
        // Both lists must reach three items from the backend replacement, and the refresh spinner
        // must have stopped, before anything is read.
        await(() -> related.getAdapter().getItemCount() == 3 && courses.getAdapter().getItemCount() == 3
                && !swipe.isRefreshing());
        // The course list's text shows that it holds the scene's course rows.
        assertTrue(AppTestSupport.texts(courses).contains("热门推荐 第3讲"));
    }

    /** Taps "清空", then the given button of the confirmation dialog. */
    private static void clear(Activity activity, int button) throws Exception {
        activity.findViewById(R.id.tv_fragment_history_collect_clear).performClick();
        // Butterknife's click listener takes one tap per looper turn.
        AppTestSupport.idle(100);
        Dialog dialog = AppTestSupport.latestDialog();
        assertTrue(dialog.isShowing());
        // Either dialog button must close the dialog, which the next line checks.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void tapRow(RecyclerView list, int position) throws Exception {
        // The wait returns the view holder once its row is bound, so the click never lands on a
        // missing row.
        await(() -> list.findViewHolderForAdapterPosition(position)).itemView.performClick();
    }
}
