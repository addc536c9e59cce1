/*
 * Plays one video clip handed over in the launching Intent and lists related clips in a vertical
 * list and a horizontal row, both fetched through the presenter by the "type" extra. Each opened
 * or tapped clip is written to the greenDao session as a timestamped BaseTextBean, and the collect
 * button stores the current clip as a BaseTextCollectBean. Tapping a list item reuses the one
 * player: it swaps in a new controller and URL and updates the header fields that the collect
 * button later reads. A home-key watcher sets a flag that onStop reads to choose between
 * suspending and releasing the player, and onRestart resumes it.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseTextBean;
import com.lanrilia.constructor.bean.BaseTextCollectBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.database.greenDao.db.DaoSession;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.adapter.PhotoPlayBillAdapter;
import com.lanrilia.constructor.ui.main.adapter.PlayCountHorizontalAdapter;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.utils.StatusBarUtil;
import com.lanrilia.constructor.utils.key.HomeKeyWatcher;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//播放页面
public class PlayListActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public final static String TAG = "PlayListActivity";
    private List<OfficeDataBean> datas = new ArrayList<>();
    /**
     * Backs mAdapteRectangle, the horizontal row. returnOfficeCenterList refills this same list
     * object in place, so the adapter sees the change without being rebuilt.
     */
    private List<OfficeDataBean> datasRectangle = new ArrayList<>();
    private PhotoPlayBillAdapter mAdapter;
    private PlayCountHorizontalAdapter mAdapteRectangle;
    @BindView(R.id.tv_play_title)
    TextView tvTitle;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.tv_play_list_total_user)
    TextView tvUser;
    /**
     * Glide options for the controller's preview image: no memory cache, no fade, a plain colour
     * placeholder, and center-crop scaling.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(true).dontAnimate().
            placeholder(R.color.alpha_color).centerCrop();
    @BindView(R.id.rv_activity_player)
    RecyclerView rvList;
    @BindView(R.id.rv_activity_player_rectangle)
    RecyclerView rvRectangle;
    @BindView(R.id.tv_play_list_total_collect)
    TextView tvCollect;
    @BindView(R.id.swipeLayout_activity)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean mIsLoaded;
    /**
     * title, playUrl, imageUrl and type describe the clip now shown. The list click handlers
     * overwrite them, and the collect button reads them, so a collect always saves the last clip
     * picked.
     */
    private String title, collectCount, playUrl, totalUser, imageUrl, type, strMap;
    private HomeKeyWatcher mHomeKeyWatcher;
    /**
     * Set only by the home-key listener and cleared in initView and onRestart. It tells onStop
     * whether the user left with Home, in which case the player is paused and kept.
     */
    private boolean pressedHome;
    private boolean mHasShowDownloadActive = false;

    /**
     * Gives the presenter this view and the model, so it has a view to report to through the
     * return* callbacks below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // All extras are read as strings. Any extra that is absent stays null until the checks
        // further down.
        type = getIntent().getStringExtra("type");
//        视频播放地址
        playUrl = getIntent().getStringExtra("play_url");
        title = getIntent().getStringExtra("title");
//        人气
        totalUser = getIntent().getStringExtra("total_user");
//        首图
        imageUrl = getIntent().getStringExtra("image_url");
        collectCount = getIntent().getStringExtra("collect_count");
        DaoSession daoSession = (((MyApplication) getApplication()).getDaoSession());
        // The history record is written before title and playUrl are replaced by empty strings, so
        // a launch without those extras stores null fields.
        BaseTextBean data = new BaseTextBean();
        data.setPath(imageUrl);
        data.setTitle(title);
        data.setTypeOne(playUrl);
        data.setTypeTwo(type);
        data.setTime(System.currentTimeMillis());
        daoSession.insert(data);
        // When total_user is absent, tvUser keeps whatever text the layout gave it.
        if (totalUser != null) {
            tvUser.setText(totalUser);
        }
        // A missing title becomes "" only in the field. tvTitle is left untouched in that case.
        if (title == null) {
            title = "";
        } else {
            tvTitle.setText(title);
        }
        // Normalised before initPlayer, so setUp receives "" rather than null when no play_url was
        // passed.
        if (playUrl == null) {
            playUrl = "";
        }
        // Without a "type" extra no list is requested. Both lists then stay empty and the spinner
        // below is not started.
        if (type != null) {
            // Request for the vertical list, answered in returnOfficeList. Both requests carry the
            // same three keys and values, but go to different presenter methods.
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("materialType", "02");
            map.put("scenesAbbreviation", type);
            mPresenter.getOfficeList(map);

            // A separate map with the same content feeds the horizontal row, answered in
            // returnOfficeCenterList.
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("appCode", AppConstant.APP_CODE);
            map2.put("materialType", "02");
            map2.put("scenesAbbreviation", type);
//数据中心
            mPresenter.getOfficeCenterList(map2);
        }
        // 创建监听Home按钮对象
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        // 设置监听者
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                // 获取到Home按钮被按下
                // 记录下按了Home按钮，onStop时暂停而不释放播放器
                pressedHome = true;
            }
        });
        pressedHome = false;
        // The flag is cleared before watching starts, so only a Home press made after this point
        // counts.
        mHomeKeyWatcher.startWatch();
        // The player is built before the adapters. It uses the playUrl already normalised above.
        initPlayer();
        initAdapter();
        // Sets only the colour of the refresh spinner.
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#2E87FF"));
        // The spinner is shown until returnOfficeCenterList answers, if a request went out.
        mSwipeRefreshLayout.setRefreshing(type != null);

        initRefreshLayout();
        // Saves the clip currently shown as a favourite. The title is read from tvTitle, so after
        // a list tap it is the tapped item's name, and after a launch without a title it is the
        // layout's text.
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DaoSession daoSession = (((MyApplication) getApplication()).getDaoSession());
                BaseTextCollectBean data = new BaseTextCollectBean();
                data.setPath(imageUrl);
                data.setTitle(tvTitle.getText().toString());
                data.setTypeOne(playUrl);
                data.setTypeTwo(type);
                data.setTime(System.currentTimeMillis());
                daoSession.insert(data);
                ToastUitl.showShort("收藏成功");
            }
        });
    }


    /**
     * Pull-to-refresh routes to refresh(), which reloads only the horizontal row.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Only getOfficeCenterList is called again, so the vertical list keeps its first result. With
     * no type the spinner is switched off at once, because no answer would ever clear it.
     */
    private void refresh() {
        mSwipeRefreshLayout.setRefreshing(type != null);
        if (type != null) {
            strMap = "";
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("appCode", AppConstant.APP_CODE);
            map2.put("materialType", "02");
            map2.put("scenesAbbreviation", type);
//数据中心
            mPresenter.getOfficeCenterList(map2);
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        // The adapter is given the datas list itself, and returnOfficeList fills that same object.
        // Assigning a new list to datas would disconnect it from the adapter.
        mAdapter = new PhotoPlayBillAdapter(R.layout.item_word_vertical, datas, this);
        rvList.setAdapter(mAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        // 设置布局管理器
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRectangle.setLayoutManager(manager2);
        mAdapteRectangle = new PlayCountHorizontalAdapter(R.layout.item_play_count, datasRectangle, this);
        rvRectangle.setAdapter(mAdapteRectangle);

        // The position indexes datasRectangle directly, which is the list this adapter draws.
        mAdapteRectangle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branch order: a non-empty token with VIP plays the clip, and an empty token
                // opens login. Any other non-empty token falls into one of the two remaining
                // branches, and both play the clip too. So in effect only an empty token blocks
                // playback.
                if (!MyApplication.access_token.equals("") && (MyApplication.getVip())) {
                    try {
                        DaoSession daoSession = (((MyApplication) getApplication()).getDaoSession());
                        BaseTextBean data = new BaseTextBean();
                        data.setPath(datasRectangle.get(position).getMaterialCover());
                        data.setTitle(datasRectangle.get(position).getMaterialName());
                        data.setTypeOne(datasRectangle.get(position).getMaterialContent());
                        data.setTypeTwo(type);
                        data.setTime(System.currentTimeMillis());
                        // Each tapped clip gets its own history row with the current time. Tapping
                        // the same item twice stores two rows.
                        daoSession.insert(data);
                        // Header state is updated before the player is rebuilt, so the collect
                        // button and the header match the new clip even if playback fails to
                        // start.
                        imageUrl = datasRectangle.get(position).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datasRectangle.get(position).getMaterialContent();
                        tvUser.setText(datasRectangle.get(position).getMaterialClickVolume());
                        tvTitle.setText(datasRectangle.get(position).getMaterialName());
                        // A fresh controller is built for every tap, so no title or preview image
                        // carries over from the previous clip.
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000);
                        Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(.5f).apply(options).into(controller.imageView());

                        // The current player is released before its controller and URL are
                        // replaced. setUp must come before start so that start plays the new URL.
                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);
                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception ex) {

                    }
                } else if (MyApplication.access_token.equals("")) {
                    // With no access token nothing is stored or played. Only the login screen is
                    // opened.
                    startActivity(new Intent(PlayListActivity.this, LoginActivity.class));
                } else if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
                    try {
                        DaoSession daoSession = (((MyApplication) getApplication()).getDaoSession());
                        BaseTextBean data = new BaseTextBean();
                        data.setPath(datasRectangle.get(position).getMaterialCover());
                        data.setTitle(datasRectangle.get(position).getMaterialName());
                        data.setTypeOne(datasRectangle.get(position).getMaterialContent());
                        data.setTypeTwo(type);
                        data.setTime(System.currentTimeMillis());
                        daoSession.insert(data);
                        imageUrl = datasRectangle.get(position).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datasRectangle.get(position).getMaterialContent();
                        tvUser.setText(datasRectangle.get(position).getMaterialClickVolume());
                        tvTitle.setText(datasRectangle.get(position).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000);
                        Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(.5f).apply(options).into(controller.imageView());

                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);
                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception ex) {

                    }
                } else {
                    try {
                        DaoSession daoSession = (((MyApplication) getApplication()).getDaoSession());
                        BaseTextBean data = new BaseTextBean();
                        data.setPath(datasRectangle.get(position).getMaterialCover());
                        data.setTitle(datasRectangle.get(position).getMaterialName());
                        data.setTypeOne(datasRectangle.get(position).getMaterialContent());
                        data.setTypeTwo(type);
                        data.setTime(System.currentTimeMillis());
                        daoSession.insert(data);
                        imageUrl = datasRectangle.get(position).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datasRectangle.get(position).getMaterialContent();
                        tvUser.setText(datasRectangle.get(position).getMaterialClickVolume());
                        tvTitle.setText(datasRectangle.get(position).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000);
                        Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(.5f).apply(options).into(controller.imageView());

                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);
                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception ex) {

                    }
                }
            }
        });
        // Same flow as the horizontal row, but the position indexes datas, the list behind
        // mAdapter.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // As above, any non-empty access token ends in playback. Only an empty token
                // diverts to LoginActivity.
                if (!MyApplication.access_token.equals("") && (MyApplication.getVip())) {
                    try {
                        DaoSession daoSession = (((MyApplication) getApplication()).getDaoSession());
                        BaseTextBean data = new BaseTextBean();
                        data.setPath(datas.get(position).getMaterialCover());
                        data.setTitle(datas.get(position).getMaterialName());
                        data.setTypeOne(datas.get(position).getMaterialContent());
                        data.setTypeTwo(type);
                        data.setTime(System.currentTimeMillis());
                        // Each tap on the vertical list also adds a timestamped history row, even
                        // for a clip already stored.
                        daoSession.insert(data);
                        imageUrl = datas.get(position).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datas.get(position).getMaterialContent();
                        tvUser.setText(datas.get(position).getMaterialClickVolume());
                        tvTitle.setText(datas.get(position).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000);
                        Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(.5f).apply(options).into(controller.imageView());

                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);
                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception ex) {

                    }
                } else if (MyApplication.access_token.equals("")) {
                    // Logged-out users are sent to login. The header and the player stay on the
                    // current clip.
                    startActivity(new Intent(PlayListActivity.this, LoginActivity.class));
                } else if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
                    try {
                        DaoSession daoSession = (((MyApplication) getApplication()).getDaoSession());
                        BaseTextBean data = new BaseTextBean();
                        data.setPath(datas.get(position).getMaterialCover());
                        data.setTitle(datas.get(position).getMaterialName());
                        data.setTypeOne(datas.get(position).getMaterialContent());
                        data.setTypeTwo(type);
                        data.setTime(System.currentTimeMillis());
                        daoSession.insert(data);
                        imageUrl = datas.get(position).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datas.get(position).getMaterialContent();
                        tvUser.setText(datas.get(position).getMaterialClickVolume());
                        tvTitle.setText(datas.get(position).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000);
                        Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(.5f).apply(options).into(controller.imageView());

                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);
                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception ex) {

                    }
                } else {
                    try {
                        DaoSession daoSession = (((MyApplication) getApplication()).getDaoSession());
                        BaseTextBean data = new BaseTextBean();
                        data.setPath(datas.get(position).getMaterialCover());
                        data.setTitle(datas.get(position).getMaterialName());
                        data.setTypeOne(datas.get(position).getMaterialContent());
                        data.setTypeTwo(type);
                        data.setTime(System.currentTimeMillis());
                        daoSession.insert(data);
                        imageUrl = datas.get(position).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datas.get(position).getMaterialContent();
                        tvUser.setText(datas.get(position).getMaterialClickVolume());
                        tvTitle.setText(datas.get(position).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000);
                        Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(.5f).apply(options).into(controller.imageView());

                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);
                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception ex) {

                    }
                }
            }
        });
    }


    /**
     * Sets up the first playback from the launch extras. Any exception is caught and ignored, so
     * the screen still opens and the lists still load.
     */
    private void initPlayer() {
        try {
            // Looks up the player view by id again, although it is also bound to the field through
            // @BindView.
            mNiceVideoPlayer = findViewById(R.id.nice_video_player);
            // Selects the IJK decoder. The list click handlers do not change this, so every later
            // clip uses the same player type.
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);// or IjkPlayer or NATIVE
            mNiceVideoPlayer.setUp(playUrl, null);

            TxVideoPlayerController controller = new TxVideoPlayerController(this);
            controller.setTitle("");
            controller.setLenght(98000);

            Glide.with(MyApplication.context).load(R.drawable.icon_default_more).thumbnail(.5f).apply(options).into(controller.imageView());

            // The controller must be attached before start so that it shows the preview image and
            // the playback controls.
            mNiceVideoPlayer.setController(controller);

            mNiceVideoPlayer.start();
        } catch (Exception ex) {

        }
    }

    /**
     * The on-screen back arrow closes the activity directly. Unlike the system back key, it does
     * not give the player a chance to handle the press first.
     */
    @OnClick({R.id.tv_play_title_back_activity})
    public void back() {
        finish();
    }

    /**
     * After Home the player is only suspended, so onRestart can resume it. Any other stop, such as
     * leaving for another activity, releases it.
     */
    @Override
    protected void onStop() {
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        // Watching stops while the activity is not visible. onRestart starts it again.
        mHomeKeyWatcher.stopWatch();
    }

    /**
     * The watcher restarts and the flag is cleared before playback resumes, so the next onStop
     * again decides between suspend and release.
     */
    @Override
    protected void onRestart() {
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        super.onRestart();
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    /**
     * When the player manager handles the back press itself, onBackPressd returns true and the
     * activity stays open. Otherwise the activity closes as usual.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    /**
     * Replaces the vertical list's contents on every answer. There is no code check here, unlike
     * returnOfficeCenterList.
     */
    @Override
    public void returnOfficeList(BaseWordListBean listBean) {
        datas.clear();
        datas.addAll(listBean.getData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The spinner is cleared for any answer, including a failed one, so a pull-to-refresh always
     * ends once a reply arrives.
     */
    @Override
    public void returnOfficeCenterList(BaseWordListBean bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a "200" code replaces the row. Any other code leaves the previous items on screen.
        if (bean.getCode().equals("200")) {
            datasRectangle.clear();
            datasRectangle.addAll(bean.getData());
            mAdapteRectangle.notifyDataSetChanged();
        }
    }

    /**
     * Part of the contract but not used by this screen. No bottom list is requested here.
     */
    @Override
    public void returnOfficeBottomList(BaseWordListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean listBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean listBean) {

    }

    /**
     * Loading indicators from the presenter are ignored. The swipe spinner is the only progress
     * shown.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Error text passed by the presenter is not displayed on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }
}
