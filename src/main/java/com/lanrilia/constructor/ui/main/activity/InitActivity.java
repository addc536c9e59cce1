/*
 * Gates app start on privacy consent, then hands off to SplashActivity. When the
 * "frist_enter_main_private_agree" preference is false, initView shows a dialog whose two
 * bracketed titles open the agreement and policy pages. Cancel closes the screen. Confirm stores
 * the flag, starts the analytics, crash-report and ad SDKs, then requests permissions. Every
 * permission outcome, a request-code-1 result and a presenter error all lead through
 * enterSplashActivity; once the flag is true, initView goes there directly.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.global.TTAdManagerHolder;
import com.lanrilia.constructor.ui.main.contract.SplashContract;
import com.lanrilia.constructor.ui.main.model.SplashModel;
import com.lanrilia.constructor.ui.main.presenter.SplashPresenter;
import com.lanrilia.constructor.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.constructor.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.constructor.utils.PreferenceUtils;
import com.lanrilia.constructor.utils.StatusBarUtil;
import com.lanrilia.constructor.widget.DialogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

public class InitActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;

    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;


    /**
     * Called for the layout id, and also used to set the window to full screen and drop its
     * background before the layout is shown.
     */
    @Override
    public int getLayoutId() {
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(null);
        return R.layout.activity_init;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model so its callbacks can reach the
        // SplashContract.View methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //状态栏
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // If getAppName fails it returns null, and string concatenation then shows the text "null"
        // here.
        tvName.setText("Copyright © 2021 " + getAppName(this));
        tvCenterName.setText( getAppName(this));

        try {
            // The flag is written only by the confirm handler, so until the user agrees, each
            // launch shows the dialog again.
            if (!PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false)) {
                dialogPrivate = DialogUtil.showFirstPrivateTip(this);
                dialogPrivate.show();
                TextView tvDesc = dialogPrivate.findViewById(R.id.tv_dialog_main_first_tip_desc);
                TextView tvCancel = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
                TextView tvConfirm = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
                // From API 24 (N) the flagged fromHtml overload is used; older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDesc.setText(Html.fromHtml("<br><br>\n" +
                            " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
                            "  用户隐私政策主要包含以下内容：<br><br>\n" +
                            "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                            "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                            " <font color='#D81B60'>《用户协议》</font><br><br> <font color='#D81B60'>《隐私政策》</font><br><br>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvDesc.setText(Html.fromHtml("<br><br>\n" +
                            " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
                            "  用户隐私政策主要包含以下内容：<br><br>\n" +
                            "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                            "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                            " <font color='#D81B60'>《用户协议》</font><br><br> <font color='#D81B60'>《隐私政策》</font><br><br>"));
                }

                //第一个点击位置
                final int indexOne = tvDesc.getText().toString().indexOf("《用户协议》", 0);
                // Positions are taken from the rendered plain text, after fromHtml has turned the
                // tags into line breaks, so they match the string the spans are set on.
                final int indexTwo = tvDesc.getText().toString().indexOf("《隐私政策》", 0);

                // The spans cover indexOne..indexOne+6 and indexTwo..indexTwo+6 because each
                // bracketed title, brackets included, is six characters. If a title were missing,
                // indexOf would give -1 and setSpan would throw, landing in the catch below.
                SpannableString spannable = new SpannableString(tvDesc.getText().toString());
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        startActivity(new Intent(InitActivity.this, UserFileWebActivity.class));
                    }
                }, indexOne, indexOne + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        startActivity(new Intent(InitActivity.this, PrivateFileWebActivity.class));
                    }
                }, indexTwo, indexTwo + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvDesc.setText(spannable);
                // LinkMovementMethod is needed for the ClickableSpans to receive taps; without it
                // the titles are plain text.
                tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != dialogPrivate) {
                            dialogPrivate.cancel();
                        }
                        // Declining saves nothing, so the next launch asks again.
                        finish();
                    }
                });

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saved before the SDK setup so that later launches skip straight to the
                        // splash screen.
                        PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
                        if (null != dialogPrivate) {
                            dialogPrivate.cancel();
                        }
                        //UM监测
                        UMConfigure.init(InitActivity.this, UMConfigure.DEVICE_TYPE_PHONE, "");
                        // Analytics, crash reporting and the ad SDK are set up here, after
                        // consent, and not elsewhere in this activity.
                        UMConfigure.setLogEnabled(true);
                        //Bugly 初始化
                        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                        //穿山甲
                        TTAdManagerHolder.init(InitActivity.this);
                        // 判断是否具备"写存储卡"的权限
                        requestSDcard();
                    }
                });
            } else {
                // Consent was given on an earlier launch, so no dialog is shown.
                enterSplashActivity();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void returnCommonData(BaseDataListBean baseStringBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseStringBean) {

    }

    @Override
    public void returnSplashAdvertData(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean baseDataListBean) {

    }

    private static final int WRITE_SD_PERMISSION_REQUEST_CODE = 1;

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A presenter error does not block start-up; it moves on to the splash screen like a
        // success would.
        enterSplashActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 1 leads on to the splash screen; other codes are ignored.
        switch (requestCode) {
            case WRITE_SD_PERMISSION_REQUEST_CODE:
                enterSplashActivity();
                break;
            default:
                break;
        }


    }

    /**
     * Resolves the application's label resource id to a string. Any failure, such as a missing
     * package or a label id that is not a resource, returns null.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRid);
        } catch (Exception e) {
            return null;
        }
    }

    private void requestSDcard() {

        // Asks for storage-write and phone-state access together; both callbacks go on to the
        // splash screen, so the user's choice never stops start-up.
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                //用户选择了允许，当然要做的事在下面
                enterSplashActivity();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                //用户选择了拒绝
                enterSplashActivity();
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, false,
                null);
    }

    /**
     * 进入splashActivity
     */
    private void enterSplashActivity() {
        // Tries the transition-free start first. If it throws, it starts the same activity again
        // without overriding the animation.
        try {
            startActivity(new Intent(this, SplashActivity.class));
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            startActivity(new Intent(this, SplashActivity.class));
        }
    }


}
