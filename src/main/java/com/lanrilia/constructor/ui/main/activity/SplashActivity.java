/*
 * Shows a full-screen launch screen with the app name and asks the presenter for remote switches
 * and the user's membership status. The results go into static fields of MyApplication, which
 * later screens read. After that it starts MainActivity and finishes. initView sends the
 * pay-status request only when the manifest meta-data has a channel value, and it always sends the
 * user-information request. The move to MainActivity starts from returnPayStatusInfo, or from
 * showErrorTip after 1.5 seconds.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.contract.SplashContract;
import com.lanrilia.constructor.ui.main.model.SplashModel;
import com.lanrilia.constructor.ui.main.presenter.SplashPresenter;
import com.lanrilia.constructor.utils.AppUtils;
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

  private DownloadManager manager;
  private static final String TAG = "SplashActivity";

  private String versionUrl;
  private String versionStringName;
  private String versionStringContent;
  private String audit_status="pass";

  private int versionCode;

  private int httpVersionCode = 0;
  private String must_update_version;

  @BindView(R.id.rl_activity_splash_advert)
  RelativeLayout rlAdvert;
  @BindView(R.id.iv_activity_splash_advert)
  ImageView ivAdvert;
  @BindView(R.id.tv_activity_splash_next)
  TextView tvNext;
  @BindView(R.id.tv_activity_splash_app_name)
  TextView tvName;
  @BindView(R.id.tv_activity_splash_app_center_name)
  TextView tvCenterName;

  @Override
  public int getLayoutId() {
    // Besides returning the layout id, this makes the window full-screen and removes its default
    // background drawable.
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    this.getWindow().setBackgroundDrawable(null);
    return R.layout.activity_splash;
  }

  @Override
  public void initPresenter() {
    // The requests in initView go through this presenter, so it needs this view and model to
    // report results back.
    mPresenter.setVM(this, mModel);
  }

  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  private boolean mForceGoMain;
  /** Runs the delayed jumps; onDestroy drops those still pending. */
  private Handler handler = new Handler();
  /**
   * Milliseconds; startTime starts at this value.
   */
  private static final int AD_TIME_OUT = 3000;
  private long startTime = AD_TIME_OUT;
  private FrameLayout mSplashContainer;


  private String mCodeId = "887466638";
  private boolean mIsExpress = false;  //是否请求模板广告
  private String strMap;

  @Override
  public void initView() {
    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    tvName.setText("Copyright © 2021 " + getAppName(this));
    tvCenterName.setText(getAppName(this));

    mSplashContainer = findViewById(R.id.splash_container);
    //获取是否开启广告，和是否开启vip支付
    try {
      PackageManager packageManager = this.getPackageManager();
      // GET_META_DATA is required for metaData to be filled in; without that flag, metaData is
      // null.
      ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
      if (applicationInfo == null) {
        return;
      } else {
        Bundle metaData = applicationInfo.metaData;

        // If the meta-data bundle is missing, this line throws and the catch below moves on as a
        // failed request does.
        String UMENG_CHANNEL = metaData.getString("UMENG_CHANNEL");
        // Without a channel value no pay-status request is sent, and no reply will move on.
        if (null != UMENG_CHANNEL) {
          HashMap<String, Object> map = new HashMap<>();
          map.put("appCode", AppConstant.APP_CODE);
          map.put("channelAbbreviation", UMENG_CHANNEL);
          map.put("appVersionCode", AppUtils.getAppVersionCode());
          mPresenter.getPayStatusInfo(map);
        } else {
          showErrorTip("");
        }
      }
    } catch (Exception e) {
      // Any failure here, including a missing package entry, is logged and moves on as a failed
      // request does; the user-information request below still goes out.
      e.printStackTrace();
      showErrorTip("");
    }
    strMap = "";

    HashMap<String, Object> map = new HashMap<>();
    // Sends whatever access_token holds at this moment, including null.
    map.put("app_sso_token", MyApplication.access_token);
    map.put("appCode", AppConstant.APP_CODE);
    mPresenter.getUserInformationInfo(map);
  }

  /**
   * Lets a launching intent override the ad code id. A missing or empty splash_rit keeps the
   * default, and a missing is_express falls back to false.
   */
  private void getExtraInfo() {
    Intent intent = getIntent();
    if (intent == null) return;
    String codeId = intent.getStringExtra("splash_rit");
    if (!TextUtils.isEmpty(codeId)) {
      mCodeId = codeId;
    }
    mIsExpress = intent.getBooleanExtra("is_express", false);
  }

  @Override
  public void returnCommonData(BaseDataListBean data) {
  }

  @Override
  public void returnPayStatusInfo(BaseDataListBean data) {
    // Both switches are strings in which "0" means off. With ads off, the jump waits 1500 ms; with
    // ads on, it happens at once. The pay switch is stored before this method returns in either
    // case.
    if (data.getData().getAdvertisingSwitch().equals("0")) {
      MyApplication.isOpenAd = false;
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          jumpPage();
          finish();
        }
      }, 1500);
    } else {
      MyApplication.isOpenAd = true;
      jumpPage();
      // Calling finish right after startActivity takes the splash off the back stack, so Back from
      // MainActivity does not return here.
      finish();
    }
    if (data.getData().getPaySwitch().equals("0")) {
      MyApplication.openVip = 0;
    } else {
      MyApplication.openVip = 1;
    }
  }

  @Override
  public void returnUserInformationInfo(BaseDataListBean data) {
    // Only code "200" updates the flag; any other code leaves MyApplication.isVip as it was.
    if (data.getCode().equals("200")) {
      if (data.getData().getMemberFlag() == 1) {
        MyApplication.isVip = 1;
      } else {
        MyApplication.isVip = 0;
      }
    }
  }

  @Override
  public void returnSplashAdvertData(BaseDataListBean data) {
  }

  /**
   * Looks up the label resource through the package info. Any failure returns null, for example
   * when the label is a literal and labelRes is 0.
   */
  public static synchronized String getAppName(Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      int labelRes = packageInfo.applicationInfo.labelRes;
      return context.getResources().getString(labelRes);

    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public void showLoading(String title) {
  }

  @Override
  public void stopLoading() {
  }

  @Override
  public void showErrorTip(String msg) {
    // A failed request still takes the user to MainActivity, after the same 1.5-second delay used
    // when ads are off.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        jumpPage();
        finish();
      }
    }, 1500);
  }

  /**
   * Only starts MainActivity, once; the callers finish this activity themselves.
   */
  private void jumpPage() {
    if (isFinishing()) {
      return;
    }
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
  }

  private void goToMainActivity() {
    Intent intent = new Intent(this, MainActivity.class);

    startActivity(intent);
    // initView must have set mSplashContainer before this runs, or removeAllViews throws.
    mSplashContainer.removeAllViews();
    finish();
  }

  private void showToast(String msg) {
    ToastUitl.showShort(msg);
  }
}
