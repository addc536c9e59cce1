/*
 * Hosts the app's bottom-tab shell: five menu cells switch a single container between fragments,
 * and each switch also sets the status bar style and highlights one tab. Fragments are created
 * lazily and kept: changeFunctionFragment looks a fragment up by tag, adds it on first use, hides
 * whichever one mCurrentFragment points at, and then records the new one there. On first launch
 * initView shows a privacy-consent dialog whose result is stored as a boolean preference, and
 * declining leads to a second dialog that can close the activity. initView also sends app and
 * device details to the presenter and asks it for update info, and the presenter answers through
 * returnAppUpdateInfo, which may open a download dialog.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.contract.HomeContract;
import com.lanrilia.constructor.ui.main.fragment.CenterFragment;
import com.lanrilia.constructor.ui.main.fragment.HomeFragment;
import com.lanrilia.constructor.ui.main.fragment.MineFragment;
import com.lanrilia.constructor.ui.main.fragment.PkFragment;
import com.lanrilia.constructor.ui.main.fragment.WebListFragment;
import com.lanrilia.constructor.ui.main.model.HomeModel;
import com.lanrilia.constructor.ui.main.presenter.HomePresenter;
import com.lanrilia.constructor.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.constructor.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.constructor.utils.AppUtils;
import com.lanrilia.constructor.utils.DeviceIdUtil;
import com.lanrilia.constructor.utils.MyUtils;
import com.lanrilia.constructor.utils.PreferenceUtils;
import com.lanrilia.constructor.utils.ScreenUtils;
import com.lanrilia.constructor.utils.StatusBarUtil;
import com.lanrilia.constructor.widget.DialogUtil;
import com.lanrilia.constructor.widget.dialog.CustomDialog;

import java.util.HashMap;

/**
 * Screen for the main tabs, wired to HomePresenter and HomeModel through BaseActivity, and
 * implementing the view callbacks that the presenter calls back into.
 */
public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {
    private static final double DOUBLE_TIME = 500.0;

    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_main_menu_data)
    RelativeLayout rlData;
    @BindView(R.id.rl_main_menu_pk)
    RelativeLayout rlPk;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_main_menu_market)
    RelativeLayout rlMarket;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    @BindView(R.id.iv_main_menu_one)
    ImageView ivHome;
    @BindView(R.id.iv_main_menu_data)
    ImageView ivData;
    @BindView(R.id.iv_main_menu_pk)
    ImageView ivPk;
    @BindView(R.id.iv_main_menu_three)
    ImageView ivMine;
    @BindView(R.id.iv_main_menu_market)
    ImageView ivMarket;

    @BindView(R.id.tv_main_menu_one)
    TextView tvHome;
    @BindView(R.id.tv_main_menu_data)
    TextView tvData;
    @BindView(R.id.tv_main_menu_pk)
    TextView tvPk;
    @BindView(R.id.tv_main_menu_three)
    TextView tvMine;
    @BindView(R.id.tv_main_menu_market)
    TextView tvMarket;


    /**
     * The fragment now visible in fl_root. changeFunctionFragment reads it to know what to hide
     * and writes it after every transaction it commits; it is null only until the first tab is
     * shown.
     */
    private Fragment mCurrentFragment;
    /**
     * Stopped and released in onDestroy if set.
     */
    private MediaPlayer mediaPlayer;

    private String strMap;

    /**
     * Glide request options: memory cache stays on, no crossfade, a transparent-colour placeholder
     * while loading, and images scaled with fitCenter.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; presenter calls made later in initView
        // depend on this having run first.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // Home is the starting tab, so its fragment is added and its icon highlighted before any
        // tab is tapped.
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();

        // Each missing permission gets its own request, and both use request code 1, so a result
        // callback cannot tell the two apart by code.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限,申请权限.
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限,申请权限.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }

        try {
            // The consent dialog appears only while the stored flag is false; either confirm
            // button later sets it true, so after agreeing once it is not shown again.
            if (!PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false)) {
                dialogPrivate = DialogUtil.showFirstPrivateTip(this);
                dialogPrivate.show();
                //说明，拒绝，同意
                TextView tvPrivateDesc = dialogPrivate.findViewById(R.id.tv_dialog_main_first_tip_desc);
                TextView tvPrivateClose = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
                TextView tvPrivateConfirm = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);

                // From API 24 on, fromHtml needs a flags argument, and FROM_HTML_MODE_LEGACY gives
                // the same parsing as the older single-argument call in the else branch. In both,
                // the raw newlines collapse to spaces and only <br> starts a new line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvPrivateDesc.setText(Html.fromHtml("我们非常重视您的个人信息和隐私保护。请务必审慎阅读<font color='#cc2929'>《用户协议》</font>的各项条款。\n我们需要向您收集相应的个人信息，包括但不限于设备信息、操作日志等。<br>\n如您同意并接受<font color='#cc2929'>《隐私政策》</font>的全部条款，请点击“同意并继续”开始接受我们的服务。如您有任何疑问，可通过人用户中心与我们联系。", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvPrivateDesc.setText(Html.fromHtml("我们非常重视您的个人信息和隐私保护。请务必审慎阅读<font color='#cc2929'>《用户协议》</font>的各项条款。\n" +
                            "我们需要向您收集相应的个人信息，包括但不限于设备信息、操作日志等。<br>\n" +
                            "如您同意并接受<font color='#cc2929'>《隐私政策》</font>的全部条款，请点击“同意并继续”开始接受我们的服务。如您有任何疑问，可通过人用户中心与我们联系。"));
                }

                // Offsets are looked up in the rendered plain text, after the HTML tags are gone,
                // so they match the characters the spans will be placed on.
                int xieyingIndex = tvPrivateDesc.getText().toString().indexOf("《用户协议》", 0);
                int yinsiIndex = tvPrivateDesc.getText().toString().indexOf("《隐私政策》", 0);

                //设置 协议 可以点击
                SpannableString xieyingSS = new SpannableString(tvPrivateDesc.getText().toString());
                // The span runs from the index to index + 6, exclusive, which covers exactly the
                // six characters of the bracketed title, brackets included. If a title were
                // missing, indexOf would give -1, setSpan would throw, and the empty catch below
                // would swallow it and leave the buttons without listeners.
                xieyingSS.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        //当前页面打开
                        startActivity(new Intent(MainActivity.this, UserFileWebActivity.class));
                    }
                }, xieyingIndex, xieyingIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                xieyingSS.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        //当前页面打开
                        startActivity(new Intent(MainActivity.this, PrivateFileWebActivity.class));
                    }
                }, yinsiIndex, yinsiIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Replacing the text with the plain SpannableString drops the red font colour the
                // HTML applied, and keeps only the two clickable spans.
                tvPrivateDesc.setText(xieyingSS);
                //允许文本链接点击跳转
                tvPrivateDesc.setMovementMethod(LinkMovementMethod.getInstance());

                tvPrivateClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogPrivate != null) {
                            dialogPrivate.cancel();
                        }
                        // Declining does not store anything; it only swaps this dialog for the
                        // reject dialog, where the user gets a second choice.
                        showRejectDialog();
                    }
                });
                tvPrivateConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //保存同意隐私协议的状态
                        PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
                        if (dialogPrivate != null) {
                            dialogPrivate.cancel();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }

        // Everything in this block runs inside a catch that swallows all exceptions. If the
        // manifest has no meta-data, metaData is null, and both the report and the update check
        // are skipped without notice.
        try {
            ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            if (null == applicationInfo) {
                // Returning here ends initView, but every earlier step has already run.
                return;
            }
            // The channel comes from manifest meta-data, and with no such entry neither request is
            // sent.
            String channelAbb = applicationInfo.metaData.getString("UMENG_CHANNEL");
            if (null != channelAbb) {
                // The device and phone go out only once the privacy agreement is accepted.
                if (PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false)) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("appCode", AppConstant.APP_CODE);
                    map.put("channelAbbreviation", channelAbb);
                    map.put("advertisingAbbreviation", "chuanshanjia");
                    map.put("appVersionCode", AppUtils.getAppVersionCode());
                    map.put("versionName", AppUtils.getAppVersionName());
                    map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                    // The phone number is added only when a non-empty username is stored;
                    // otherwise the key is left out of the map altogether.
                    if (!PreferenceUtils.getString(MyApplication.context, "username", "").equals("")) {
                        map.put("phonenumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
                    }
                    mPresenter.putApplicationInfo(map);
                }

                // The update check goes out whether or not consent was given. It carries only the
                // app code and channel, and the answer comes back in returnAppUpdateInfo.
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map2.put("appCode", AppConstant.APP_CODE);
                map2.put("channelAbbreviation", channelAbb);
                mPresenter.getAppUpdateInfo(map2);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Second-chance dialog: its cancel button finishes the activity, and its confirm button stores
     * the same consent flag as the first dialog, so either path leads to the same saved state.
     */
    private void showRejectDialog() {
        dialogNoPrivate = DialogUtil.showFirstPrivateNoAgreeTip(this);
        dialogNoPrivate.show();
        TextView tvPrivateClose = dialogNoPrivate.findViewById(R.id.tv_dialog_main_first_like_reject_tip_cancel);
        TextView tvPrivateConfirm = dialogNoPrivate.findViewById(R.id.tv_dialog_main_first_like_reject_tip_confirm);
        tvPrivateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity here is the only outcome when the user declines twice,
                // and the consent flag stays false, so both dialogs come back on the next launch.
                MainActivity.this.finish();
            }
        });
        tvPrivateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存同意隐私协议的状态
                PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
                if (dialogNoPrivate != null) {
                    dialogNoPrivate.cancel();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping and releasing the player frees the native media resources it holds once the
        // activity is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Both dialogs are cancelled and cleared before super.onDestroy, so they do not outlive
        // the window they were built on.
        if (dialogPrivate != null) {
            dialogPrivate.cancel();
            dialogPrivate = null;
        }
        if (dialogNoPrivate != null) {
            dialogNoPrivate.cancel();
            dialogNoPrivate = null;
        }
        dismissDialogAll();
        super.onDestroy();
    }

    /**
     * Only closes and clears the notification dialog, and onDestroy does not call it.
     */
    private void dismissDialog() {
        if (customDialogNotification != null) {
            customDialogNotification.dismiss();
            customDialogNotification = null;
        }
    }

    /**
     * Dismisses the update dialog without clearing the field, so calling it again only dismisses
     * the same dialog a second time.
     */
    private void dismissDialogAll() {
        if (dialogUpdate != null) {
            dialogUpdate.dismiss();
        }
    }

    /**
     * Each tab handler follows the same order: status bar style first, then the fragment swap,
     * then the icon and text highlight.
     */
    @OnClick(R.id.rl_main_menu_one)
    public void changeHomeIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();
    }

    @OnClick(R.id.rl_main_menu_pk)
    public void changePKIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // The pk menu cell shows the fragment tagged CenterFragment.TAG.
        changeFunctionFragment(CenterFragment.TAG, R.id.fl_root);
        selectPkIcon();
    }

    /**
     * Each select method sets every tab's icon and text colour: the chosen tab gets its pressed
     * drawable and main_color, and all the others get their normal drawable and tv_title_color.
     */
    private void selectPkIcon() {
        ivHome.setImageResource(R.drawable.icon_home_home_normal);
        ivData.setImageResource(R.drawable.icon_home_information_normal);
        ivMine.setImageResource(R.drawable.icon_home_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_home_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivPk.setImageResource(R.drawable.icon_home_pk_press);
        tvPk.setTextColor(getResources().getColor(R.color.main_color));
    }


    private void selectHomeIcon() {
        ivHome.setImageResource(R.drawable.icon_home_home_press);
        ivData.setImageResource(R.drawable.icon_home_information_normal);
        ivMine.setImageResource(R.drawable.icon_home_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_home_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.main_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivPk.setImageResource(R.drawable.icon_home_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }


    @OnClick(R.id.rl_main_menu_data)
    public void changeDataIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // The data menu cell shows the fragment tagged PkFragment.TAG.
        changeFunctionFragment(PkFragment.TAG, R.id.fl_root);
        selectDataIcon();
    }


    private void selectDataIcon() {
        ivHome.setImageResource(R.drawable.icon_home_home_normal);
        ivData.setImageResource(R.drawable.icon_home_information_press);
        ivMine.setImageResource(R.drawable.icon_home_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_home_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivPk.setImageResource(R.drawable.icon_home_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    @OnClick(R.id.rl_main_menu_market)
    public void changeMarketIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        changeFunctionFragment(WebListFragment.TAG, R.id.fl_root);
        selectMarketIcon();
    }

    private void selectMarketIcon() {
        ivHome.setImageResource(R.drawable.icon_home_home_normal);
        ivMarket.setImageResource(R.drawable.icon_home_market_press);
        ivData.setImageResource(R.drawable.icon_home_information_normal);
        ivMine.setImageResource(R.drawable.icon_home_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMarket.setTextColor(getResources().getColor(R.color.main_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivPk.setImageResource(R.drawable.icon_home_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Resets every tab except pk, whose icon and text are left as they were; no tab is given the
     * pressed look.
     */
    private void selectAlarmIcon() {
        ivHome.setImageResource(R.drawable.icon_home_home_normal);
        ivMarket.setImageResource(R.drawable.icon_home_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivData.setImageResource(R.drawable.icon_home_information_normal);
        ivMine.setImageResource(R.drawable.icon_home_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    @OnClick(R.id.rl_main_menu_three)
    public void changeMineIcon() {
        // The mine tab is the only one that makes the status bar translucent instead of setting it
        // to white.
        StatusBarUtil.setTranslucentStatus(this);

        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        selectMineIcon();
    }

    private void selectMineIcon() {
        ivHome.setImageResource(R.drawable.icon_home_home_normal);
        ivData.setImageResource(R.drawable.icon_home_information_normal);
        ivMine.setImageResource(R.drawable.icon_home_mine_press);
        ivMarket.setImageResource(R.drawable.icon_home_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.main_color));

        ivPk.setImageResource(R.drawable.icon_home_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }


    /**
     * Shows the fragment for a tag inside containerId, reusing an existing one when the fragment
     * manager already holds it. For example, Home then Mine then Home adds HomeFragment once, adds
     * MineFragment and hides Home, and then hides Mine and shows the same HomeFragment again.
     */
    public void changeFunctionFragment(String tag, int containerId) {

        // No transaction is started while the activity is finishing.
        if (isFinishing()) {
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            // getFragmentByTag falls back to a new fragment for any tag, so this null check does
            // not fire for the tags in use.
            Fragment instantFragment = getFragmentByTag(tag);
            if (instantFragment == null) {
                throw new NullPointerException("you should create a new Fragment by Tag " + tag);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(containerId, instantFragment, tag);

            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }

            // commitAllowingStateLoss does not throw if the state has already been saved, but the
            // change may then be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
            mCurrentFragment = instantFragment;

        } else {
            // Tapping the tab that is already showing does nothing.
            if (mCurrentFragment == fragment) {
                return;
            }
            // The manager found the fragment by tag but it is not attached, so it is added again
            // instead of shown.
            if (!fragment.isAdded()) { // 先判断是否被add过
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }

                transaction.add(containerId, fragment, tag);
                transaction.commitAllowingStateLoss();
                mCurrentFragment = fragment;
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                // The target is hidden and then shown in the same transaction, so it ends up
                // visible whether or not it was hidden before.
                transaction.hide(fragment);
                transaction.show(fragment).commitAllowingStateLoss();
                mCurrentFragment = fragment;
            }
        }
    }


    /**
     * Maps a tag to a new instance of its fragment; this is called only when the manager has no
     * fragment under that tag.
     */
    private Fragment getFragmentByTag(String tag) {
        if (HomeFragment.TAG.equals(tag)) {
            return new HomeFragment();
        } else if (WebListFragment.TAG.equals(tag)) {
            return new WebListFragment();
        } else if (PkFragment.TAG.equals(tag)) {
            return new PkFragment();
        } else if (MineFragment.TAG.equals(tag)) {
            return new MineFragment();
        } else if (CenterFragment.TAG.equals(tag)) {
            return new CenterFragment();
        } else {
            //未知标记默认返回 MineFragment
            return new MineFragment();
        }
    }

    /**
     * Back sends the whole task to the background instead of finishing, so the tab fragments and
     * their state stay alive; returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Public way in for other components to switch to the tab showing CenterFragment, with the
     * same status bar and highlight changes as tapping the pk cell.
     */
    public void clickCenter() {
        changePKIcon();
    }

    /**
     * These hold the last values from the update response; a null field in a later response leaves
     * the earlier value in place.
     */
    private String versionStringContent;
    private String versionStringName;
    private String versionUrl;
    private int versionCode;
    private CustomDialog dialogUpdate;
    private CustomDialog customDialogNotification;
    private Dialog dialogPrivate;
    private OnClickActivityMarketListener mOnClickActivityMarketListener;
    private Dialog dialogNoPrivate;
    private long lastClickTime;		//最后一次点击事件

    /**
     * 定义接口
     */
    public interface OnClickActivityMarketListener {
        void refreshMarket();
    }

    private OnClickActivityDataListener mOnClickActivityDataListener;
    /**
     * 定义接口
     */
    public interface OnClickActivityDataListener {
        void refreshData();
    }
    private OnClickActivityAlarmListener mOnClickActivityAlarmListener;
    /**
     * 定义接口
     */
    public interface OnClickActivityAlarmListener {
        void refreshAlarm();
    }
    private OnClickActivityHomeListener mOnClickActivityHomeListener;
    /**
     * 定义接口
     */
    public interface OnClickActivityHomeListener {
        void refreshHome();
    }

    private void refresh() {
    }

    /**
     * Set when the user confirms the update dialog.
     */
    private DownloadManager manager;
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnApplicationInfo(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataListBean baseDataListBean) {
        // The code is compared as a string, so only the exact text "200" counts as success; any
        // other value makes no change to any state.
        if (baseDataListBean.getCode().equals("200")) {
            if (null != baseDataListBean.getData().getAppDescription()) {
                versionStringContent = baseDataListBean.getData().getAppDescription();
            }
            if (null != baseDataListBean.getData().getAppVersionName()) {
                versionStringName = baseDataListBean.getData().getAppVersionName();
            }
            if (null != baseDataListBean.getData().getAppDownloadUrl()) {
                versionUrl = baseDataListBean.getData().getAppDownloadUrl();
            }
            // versionCode is taken from the response every time, with no null check. The dialog
            // appears only when it is strictly greater than the installed build: a server value of
            // 12 against an installed 11 shows it, while 11 against 11 does not.
            versionCode = baseDataListBean.getData().getAppVersionCode();
            if (versionCode > MyUtils.getPackageCode(this)) {
                dialogUpdate = new CustomDialog.Builder(this)
                        .style(R.style.dialog_custom)
                        .widthpx(ScreenUtils.getScreenWidth(this) / 3 * 2)
                        .cancelTouchout(false)
                        .view(R.layout.dialog_mine_update)
                        .heightpx(ScreenUtils.getScreenHeight(this))
                        .addViewOnclick(R.id.btn_dialog_activity_mine_version_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialogAll();
                            }
                        })
                        .addViewOnclick(R.id.btn_dialog_activity_mine_version_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Any exception while setting up the download shows a short
                                    // failure toast instead of crashing. The dialog is dismissed
                                    // afterwards whether the setup succeeded or failed.
                                    manager = DownloadManager.getInstance(MainActivity.this);
                                    manager.setApkName("appupdate.apk")
                                            .setApkUrl(versionUrl)
                                            .setDownloadPath(Environment.getExternalStorageDirectory() + "/voice")
                                            .setSmallIcon(R.drawable.icon_logo)
                                            .download();
                                } catch (Exception e) {
                                    ToastUitl.showShort("下载失败");
                                }
                                dismissDialogAll();
                            }
                        })
                        .build();
                // The title and description views can only be found after show(), because the
                // dialog's content view is not laid out before then.
                dialogUpdate.show();
                TextView tvTitle = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_name);
                TextView tvDesc = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_desc);
                tvTitle.setText("版本号：" + versionStringName);
                tvDesc.setText("更新内容：" + versionStringContent);
            }
        }
    }

}
