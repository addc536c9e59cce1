/*
 * Drives the player screen started with the extras the market tab sends, through one ordered
 * sequence on a single activity: open and play, favourite, a related tap while signed out, a tap
 * after signing in, and a pull to refresh. The activity's DaoSession is read back after each step,
 * so the history count going from 1 to 2 and the favourite row show what each step stored. The
 * order matters: setUp signs out, so the first related tap meets the sign-in gate, and signing in
 * midway lets the next tap play in place.
 */
package com.lanrilia.constructor.ui.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseTextBean;
import com.lanrilia.constructor.bean.BaseTextCollectBean;
import com.lanrilia.constructor.database.greenDao.db.DaoSession;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static com.lanrilia.constructor.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player screen as the market tab opens it (WebListFragment's extras). */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Kept as a constant because both stored beans are checked against it, showing that the
     * play_url extra is what lands in their typeOne column.
     */
    private static final String PLAY_URL = "http://localhost:18090/files/sample.mp4";

    @Before
    public void setUp() {
        // Each test starts without a token; a session left by an earlier test would let the first
        // related tap play instead of opening LoginActivity.
        AppTestSupport.signedOut();
    }

    @Test
    public void playsRecordsFavouritesAndPlaysRelatedThroughTheGate() throws Exception {
        // The "like" type is the scene both related lists are requested for; the title and counts
        // are shown as given, which the first asserts check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class)
                .putExtra("type", "like")
                .putExtra("title", "热门推荐 第1讲")
                .putExtra("total_user", "812")
                .putExtra("image_url", "http://localhost:18090/files/cover.png")
                .putExtra("collect_count", "812")
                .putExtra("play_url", PLAY_URL);
        // setup() runs the activity through create, start and resume, so playback and the first
        // history row already exist when the asserts begin.
        PlayListActivity activity = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        // The session from the application is the store the activity writes to, so loadAll reads
        // exactly what the screen saved.
        DaoSession db = ((MyApplication) activity.getApplication()).getDaoSession();
        TextView title = activity.findViewById(R.id.tv_play_title);
        View player = activity.findViewById(R.id.nice_video_player);

        assertEquals("热门推荐 第1讲", title.getText().toString());
        assertEquals("812", ((TextView) activity.findViewById(R.id.tv_play_list_total_user)).getText().toString());
        assertTrue(playing(player));
        List<BaseTextBean> history = db.loadAll(BaseTextBean.class);
        assertEquals(1, history.size());
        assertEquals("热门推荐 第1讲", history.get(0).getTitle());
        assertEquals(PLAY_URL, history.get(0).getTypeOne());

        // Both related lists come from the item's scene; the spinner stops with the reply.
        RecyclerView related = activity.findViewById(R.id.rv_activity_player_rectangle);
        RecyclerView courses = activity.findViewById(R.id.rv_activity_player);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout_activity);
        // Polls until both lists hold the three rows the backend returns for this scene and the
        // spinner is off, because the reply arrives asynchronously.
        await(() -> related.getAdapter().getItemCount() == 3 && courses.getAdapter().getItemCount() == 3
                && !swipe.isRefreshing());
        // The third lesson sits at adapter position 2 of the courses list, which the signed-in tap
        // below plays.
        assertTrue(AppTestSupport.texts(courses).contains("热门推荐 第3讲"));

        // Tapping the collect count adds a favourite: a toast first, then a single favourite row
        // with the same title and URL.
        activity.findViewById(R.id.tv_play_list_total_collect).performClick();
        assertEquals("收藏成功", AppTestSupport.awaitToast());
        List<BaseTextCollectBean> favourites = db.loadAll(BaseTextCollectBean.class);
        assertEquals(1, favourites.size());
        assertEquals("热门推荐 第1讲", favourites.get(0).getTitle());
        assertEquals(PLAY_URL, favourites.get(0).getTypeOne());

        // Without a token a related tap asks to sign in and plays nothing.
        tap(related, 1);
        // The gate starts LoginActivity; the unchanged title and the history size of 1 prove
        // nothing else played.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("热门推荐 第1讲", title.getText().toString());
        assertEquals(1, db.loadAll(BaseTextBean.class).size());

        // A signed-in user plays it here, and it joins the history.
        AppTestSupport.signedInUser();
        // Position 2 is the third lesson, so the title changes to it and its row is appended at
        // history index 1.
        tap(courses, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("热门推荐 第3讲", title.getText().toString());
        assertTrue(playing(player));
        history = db.loadAll(BaseTextBean.class);
        assertEquals(2, history.size());
        assertEquals("热门推荐 第3讲", history.get(1).getTitle());

        // Pull to refresh asks for the related list again and the spinner stops with the reply.
        pull(swipe);
        // The spinner is on straight after the listener returns, so the listener shows it before
        // the request; the await then waits for the reply to turn it off.
        assertTrue(swipe.isRefreshing());
        await(() -> !swipe.isRefreshing());
        // Still 3 after the refresh, so the reply replaces the rows rather than adding to them.
        assertEquals(3, related.getAdapter().getItemCount());
    }

    /** The stand-in's controller hides its cover while a session plays. */
    private static boolean playing(View player) {
        // Reads the first child of the player's first child; the casts hold only while the player
        // keeps that nesting.
        ViewGroup controller = (ViewGroup) ((ViewGroup) player).getChildAt(0);
        return controller.getChildAt(0).getVisibility() == View.GONE;
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition is null until the row is bound, so await polls until a
        // holder exists and then clicks its item view.
        await(() -> list.findViewHolderForAdapterPosition(position)).itemView.performClick();
    }

    /**
     * Pull to refresh: a drag calls the layout's listener only when its spinner animation ends,
     * which Robolectric never draws, so the listener is called as the layout would.
     */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reading the private listener and calling onRefresh directly has the same effect as the
        // drag would once its animation ended; a layout with no listener set would throw a
        // NullPointerException on the call.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
