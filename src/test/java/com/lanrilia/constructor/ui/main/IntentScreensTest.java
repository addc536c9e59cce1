/*
 * Robolectric tests that start list and detail screens directly with intents, then check what they
 * show and which screen each tap opens, using data from the local backend replacement. Each test
 * builds its activity through Robolectric's full lifecycle and waits with AppTestSupport.await
 * until the asynchronous lists fill. It then taps and reads the next started intent. The VIP word
 * tests load seven sections one request after another. One of them swaps the presenter's view for
 * a dynamic proxy that logs each call and rewrites one reply before forwarding everything to the
 * real activity.
 */
package com.lanrilia.constructor.ui.main;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanrilia.constructor.AppTestSupport;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.ui.main.activity.BeautifulTextListActivity;
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.main.activity.TextDetailsActivity;
import com.lanrilia.constructor.ui.main.activity.VideoStudyActivity;
import com.lanrilia.constructor.ui.main.activity.VipWordActivity;
import com.lanrilia.constructor.ui.main.activity.WebCharListActivity;
import com.lanrilia.constructor.ui.main.activity.WebDetailsActivity;
import com.lanrilia.constructor.ui.main.contract.VipWordContract;
import com.lanrilia.constructor.ui.main.presenter.VipWordPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.lanrilia.constructor.AppTestSupport.text;
import static com.lanrilia.constructor.AppTestSupport.tap;
import static com.lanrilia.constructor.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens nothing opens, started by intent with their extras; and the VIP sections' chain. */
@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts signed out, so a session left by another test cannot change what these
        // screens show or where their taps lead.
        AppTestSupport.signedOut();
    }

    @Test
    public void videoStudyFeaturesTheFirstItemAndPlaysTaps() throws Exception {
        // Only the heading comes from the title extra; the lessons come from the backend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoStudyActivity.class).putExtra("title", "施工视频");
        VideoStudyActivity activity = Robolectric.buildActivity(VideoStudyActivity.class, intent).setup().get();
        assertEquals("施工视频", text(activity, R.id.tv_activity_video_study_title));
        RecyclerView grid = activity.findViewById(R.id.rv_activity_video_study);
        // The grid holds two rows because the first lesson fills the featured block above it
        // rather than a grid cell.
        await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("视频学习 第1讲", text(activity, R.id.tv_activity_video_study_name));
        assertTrue(text(activity, R.id.tv_activity_video_study_user).endsWith("人观看"));

        // The featured block opens the player with type "word", the first lesson's title and its
        // video address.
        tap(activity, R.id.ll_activity_video_study);
        Intent featured = AppTestSupport.nextStarted(activity);
        assertEquals(PlayListActivity.class.getName(), featured.getComponent().getClassName());
        assertEquals("word", featured.getStringExtra("type"));
        assertEquals("视频学习 第1讲", featured.getStringExtra("title"));
        assertEquals("http://localhost:18090/files/sample.mp4", featured.getStringExtra("play_url"));

        // Grid position 1 is the third lesson because the first lesson sits in the header and the
        // second at position 0; await retries until that holder has been laid out.
        await(() -> grid.findViewHolderForAdapterPosition(1)).itemView.performClick();
        Intent item = AppTestSupport.nextStarted(activity);
        assertEquals("word", item.getStringExtra("type"));
        assertEquals("视频学习 第3讲", item.getStringExtra("title"));
    }

    @Test
    public void beautifulTextStepsWithAToastAtEachEnd() throws Exception {
        // The type extra selects which image set loads; "jxtw" yields three pages, shown as
        // position/total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautifulTextListActivity.class)
                .putExtra("title", "精选图文")
                .putExtra("type", "jxtw");
        BeautifulTextListActivity activity = Robolectric.buildActivity(BeautifulTextListActivity.class, intent).setup().get();
        assertEquals("精选图文", text(activity, R.id.tv_activity_title));
        // The counter reads "1/3" only once the backend's images have arrived, so this wait guards
        // every step below.
        await(() -> text(activity, R.id.tv_activity_position).equals("1/3"));

        // Stepping back from the first page leaves the counter unchanged and only shows this
        // toast.
        assertEquals("已经是最前一张了", tapForToast(activity, R.id.btn_fragment_pk_start_re));
        // Two forward steps move the counter from 1/3 to 3/3.
        tap(activity, R.id.btn_fragment_pk_start_re_step);
        tap(activity, R.id.btn_fragment_pk_start_re_step);
        assertEquals("3/3", text(activity, R.id.tv_activity_position));
        // A forward step at the last page also keeps its place and only toasts, as the unchanged
        // 3/3 below confirms.
        assertEquals("已经是最后一张了", tapForToast(activity, R.id.btn_fragment_pk_start_re_step));
        assertEquals("3/3", text(activity, R.id.tv_activity_position));
        // Stepping back still works from the end, so the toast did not lock the buttons; 3/3
        // becomes 2/3.
        tap(activity, R.id.btn_fragment_pk_start_re);
        assertEquals("2/3", text(activity, R.id.tv_activity_position));
    }

    @Test
    public void webCharListOpensWebDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCharListActivity.class)
                .putExtra("type", "jxtw");
        WebCharListActivity activity = Robolectric.buildActivity(WebCharListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fragment_web_char_tab);
        // With type "jxtw" the backend returns three items, which arrive asynchronously.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(AppTestSupport.texts(list).contains("精选图文 第1讲"));

        // Tapping the second row passes that row's own title and page address to the details
        // screen.
        await(() -> list.findViewHolderForAdapterPosition(1)).itemView.performClick();
        Intent details = AppTestSupport.nextStarted(activity);
        assertEquals(WebDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("精选图文 第2讲", details.getStringExtra("title"));
        assertEquals("http://localhost:18090/files/page.html", details.getStringExtra("url"));
    }

    @Test
    public void vipWordLoadsTheSevenSectionsInOrder() throws Exception {
        // It is built with no intent; the seven sections are requested as the screen starts.
        VipWordActivity activity = Robolectric.buildActivity(VipWordActivity.class).setup().get();
        RecyclerView sections = activity.findViewById(R.id.rv_activity_vip_word);
        await(() -> sections.getAdapter().getItemCount() == 7);
        // section() joins the row's texts, so the section heading comes first and its first lesson
        // follows on the next line.
        assertTrue(section(sections, 0).startsWith("词汇与结构\n词汇与结构 第1讲"));
        assertTrue(section(sections, 6).startsWith("词汇与结构：基本语法总结\n基本语法总结 第1讲"));
    }

    @Test
    public void textDetailsShowsItsTitleOrTheDefault() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextDetailsActivity.class)
                .putExtra("title", "范文");
        Activity titled = Robolectric.buildActivity(TextDetailsActivity.class, intent).setup().get();
        assertEquals("范文", text(titled, R.id.tv_activity_web_details_tile));
        Activity untitled = Robolectric.buildActivity(TextDetailsActivity.class).setup().get();
        // The default title is compared exactly, trailing spaces included.
        assertEquals("作文押题   ", text(untitled, R.id.tv_activity_web_details_tile));
    }

    /**
     * The backend answers every section with "200", so the third reply is turned into a failed one
     * ("500", as a server error would answer) on its way from the presenter to the screen. Each
     * request shows the loading state when it is made, so the screen's calls tell which sections
     * were asked for. The first chain runs while the screen starts, so it is started again as the
     * screen's refresh does.
     */
    @Test
    public void vipWordChainStopsAtAFailedSection() throws Exception {
        VipWordActivity activity = Robolectric.buildActivity(VipWordActivity.class).setup().get();
        RecyclerView sections = activity.findViewById(R.id.rv_activity_vip_word);
        // The start-up chain must finish first, or its replies would mix with the proxied chain
        // below.
        await(() -> sections.getAdapter().getItemCount() == 7);
        VipWordPresenter presenter = activity.mPresenter;
        List<String> calls = new ArrayList<>();
        // A failing reply of the bean type the presenter hands to the view, with an empty data
        // list.
        BaseWordListBean failed = new Gson().fromJson("{\"code\":\"500\",\"msg\":\"error\",\"data\":[]}",
                BaseWordListBean.class);
        // The proxy implements only the View interface, so any screen method the presenter calls
        // passes through it and can be logged before reaching the activity.
        presenter.mView = (VipWordContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VipWordContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showLoading")) {
                        calls.add("request");
                    } else if (method.getName().startsWith("return")) {
                        calls.add(method.getName());
                    }
                    if (method.getName().equals("returnVipThreeList")) {
                        // Swapping args[0] before the invoke means the activity receives the
                        // failing bean instead of the backend's successful one.
                        args[0] = failed;
                    }
                    // Forwarding keeps the screen's real handling, so the later item count
                    // reflects what the activity did with each reply.
                    return method.invoke(activity, args);
                });

        Map<String, Object> parameter = new HashMap<>();
        parameter.put("appCode", AppConstant.APP_CODE);
        parameter.put("scenesAbbreviation", "vip_jbyf");
        // The chain starts from the first section's scene abbreviation; each successful reply
        // makes the presenter request the next section.
        presenter.getVipOneList(parameter);
        await(() -> calls.contains("returnVipThreeList"));
        // This extra idle gives a wrongly continued chain time to log a fourth request before the
        // log is checked.
        AppTestSupport.idle(500);
        // Three requests and three replies, with nothing after the failed third, show the chain
        // ends there; the list grows from 7 to 9.
        assertEquals("[request, returnVipOneList, request, returnVipTwoList, request, returnVipThreeList]",
                calls.toString());
        // Sections one and two were added again; the failed third and the rest were not.
        assertEquals(9, sections.getAdapter().getItemCount());
    }

    private static String tapForToast(Activity activity, int id) throws Exception {
        // Clearing the toast record first makes awaitToast report the toast from this tap, not one
        // left from an earlier step.
        ShadowToast.reset();
        tap(activity, id);
        return AppTestSupport.awaitToast();
    }

    private static String section(RecyclerView sections, int position) throws Exception {
        // A RecyclerView only binds holders near the visible area, so the row is scrolled in first
        // and await retries until it is bound.
        sections.scrollToPosition(position);
        return AppTestSupport.texts(await(() -> sections.findViewHolderForAdapterPosition(position)).itemView);
    }
}
