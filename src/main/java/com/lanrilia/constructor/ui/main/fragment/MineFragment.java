/*
 * Drives the "Mine" screen: it shows the login state, membership state and the member expiry date,
 * and opens the other account screens when rows are tapped. On every onStart the fragment takes
 * the session token from MyApplication, or from preferences if memory is empty, and refresh() then
 * asks the presenter for the user information and the pay switch. The answers come back through
 * returnUserInformationInfo and returnPayStatusInfo, which set isVip, payStatus,
 * MyApplication.isVip and MyApplication.openVip. showVip later reads those values. The text in
 * tvUsername also serves as the login flag for enterLogin and enterLogin1.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.mine.activity.CollectMineActivity;
import com.lanrilia.constructor.ui.mine.activity.ContactActivity;
import com.lanrilia.constructor.ui.mine.activity.HistoryMineActivity;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.MyVipInfoActivity;
import com.lanrilia.constructor.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.constructor.ui.mine.activity.QuestionActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.constructor.ui.mine.activity.SystemSettingActivity;
import com.lanrilia.constructor.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.constructor.ui.mine.contract.UserContract;
import com.lanrilia.constructor.ui.mine.model.UserModel;
import com.lanrilia.constructor.ui.mine.presenter.UserPresenter;
import com.lanrilia.constructor.utils.AppUtils;
import com.lanrilia.constructor.utils.DataCleanManager;
import com.lanrilia.constructor.utils.PreferenceUtils;
import com.lanrilia.constructor.widget.DialogUtil;
import com.lanrilia.constructor.widget.ImageViewPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>描述：【我的】Fragment</p>
 */
public class MineFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.ll_mine_private_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_mine_recommend)
    LinearLayout llRecommend;

    /**
     * Membership flag for this fragment: 1 when the last successful user-information reply had
     * memberFlag 1, otherwise 0; showVip decides where to go from it.
     */
    private int isVip;

    @BindView(R.id.tv_fragment_mine_username)
    TextView tvUsername;
    @BindView(R.id.tv_fragment_mine_desc)
    TextView tvUserDesc;
    @BindView(R.id.iv_plus_fragment_mine_head_logo)
    ImageViewPlus ivHeadLogo;
    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;
    private String strMap;
    public static final String TAG = "MineFragment";

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model before any request is made through
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        try {
            //获取缓存大小
            DataCleanManager.getTotalCacheSize(getActivity());
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.ll_fragment_mine_cache)
    public void enterCache() {//缓存清除
        // Clears the cache for the hosting activity and then always shows the success toast,
        // because no result is checked.
        DataCleanManager.clearAllCache(getActivity());
        ToastUitl.showShort("缓存清除成功");
    }

    /**
     * 进入历史记录
     */
    @OnClick(R.id.ll_mine_private_history)
    public void enterHistory() {
        startActivity(new Intent(getActivity(), HistoryMineActivity.class));
    }

    /**
     * 进入收藏
     */
    @OnClick(R.id.ll_mine_private_collect)
    public void enterCollect() {
        startActivity(new Intent(getActivity(), CollectMineActivity.class));
    }

    /**
     * 进入专属信息或开通会员或会员信息
     */
    @OnClick(R.id.ll_mine_private_vip)
    public void showVip() {
        // The branches are checked in order. With a token and isVip 1 the member info screen
        // opens. With no token the login screen opens. With a token, isVip 0 and getOpenVip()
        // false, the member info screen opens again. Only with a token, isVip 0 and getOpenVip()
        // true does the recharge screen open.
        if (!MyApplication.access_token.equals("") && isVip ==1) {
            startActivity(new Intent(getActivity(), MyVipInfoActivity.class));
        } else if(MyApplication.access_token.equals("")){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else if(MyApplication.getOpenVip()==false){
            startActivity(new Intent(getActivity(), MyVipInfoActivity.class));
        }
        else if(isVip == 0){
            startActivity(new Intent(getActivity(), RechargeVipActivity.class));
        }
    }

    /**
     * 系统设置
     */
    @OnClick(R.id.ll_fragment_mine_system)
    public void showSystem() {
        startActivity(new Intent(getActivity(), SystemSettingActivity.class));

    }

    /**
     * 常见问题
     */
    @OnClick(R.id.ll_mine_recommend)
    public void showQuestion() {
        startActivity(new Intent(getActivity(), QuestionActivity.class));
    }

    /**
     * 联系我们
     */
    @OnClick(R.id.ll_mine_contact_qrcode)
    public void showContact() {
        startActivity(new Intent(getActivity(), ContactActivity.class));
    }

    /**
     * 用户信息
     */
    @OnClick(R.id.ll_mine_private_web)
    public void enterInformation() {
        startActivity(new Intent(getActivity(), PrivateFileWebActivity.class));
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.ll_mine_user_web)
    public void enterRecommend() {
        startActivity(new Intent(getActivity(), UserFileWebActivity.class));
    }

    /**
     * 用户登录
     */
    @OnClick(R.id.iv_plus_fragment_mine_head_logo)
    public void enterLogin() {
        // The user counts as logged out while the name label shows the login prompt "立即登录".
        // Tapping then opens login and clears the in-memory token; otherwise a logout confirmation
        // dialog is shown.
        if (tvUsername.getText().toString().equals("立即登录")){
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        }else {
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            // The dialog must be shown before findViewById, so that its content view exists when
            // the buttons are looked up.
            dialogOutLogin.show();
            TextView cancelView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirmView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    // Logout clears both the in-memory token and the stored "token" preference, so
                    // the next onStart cannot restore the session from preferences.
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("-");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }
    }
    /**
     * 用户登录1
     */
    @OnClick(R.id.tv_fragment_mine_username)
    public void enterLogin1() {
        // Same flow as enterLogin, bound to the username text instead of the head logo, so both
        // views toggle login and logout the same way.
        if (tvUsername.getText().toString().equals("立即登录")){
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        }else {
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogOutLogin.show();
            TextView cancelView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirmView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("-");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }
    }
    /**
     * Advertising switch value from the last pay-status reply, "0" until one arrives; the expiry
     * date is shown only when this is "1", by whichever of the two replies comes second.
     */
    private String payStatus = "0";
    /** Member expiry from the last user-information reply of this refresh. */
    private String vipExpirationTime;
    /**
     * With an empty token, resets the labels and the stored token. Otherwise it sends two
     * presenter requests whose replies arrive in the return* callbacks: user information keyed by
     * the token and app code, then the pay status.
     */
    private void refresh() {
        if (MyApplication.access_token.equals("")) {
            tvUsername.setText("立即登录");
            tvUserDesc.setText("-");
            PreferenceUtils.putString(MyApplication.context, "token", "");
        } else {
            strMap = "";
            vipExpirationTime = null;
            Map<String, Object> map = new HashMap<>();
            map.put("app_sso_token", MyApplication.access_token);
            map.put("appCode", AppConstant.APP_CODE);
            mPresenter.getUserInformationInfo(map);

            strMap = "";
            String channel;
            // Any failure here is swallowed, such as a missing package entry or a null metaData
            // bundle, so the pay-status request is simply skipped.
            try {
                ApplicationInfo appInfo =
                        null;
                appInfo = getActivity().getPackageManager()
                        .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo == null) {
                    return;
                }
                // The channel comes from the UMENG_CHANNEL meta-data entry of the manifest. If it
                // is absent, no pay-status request is sent, and payStatus and llVip keep their
                // previous state.
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
                if (channel != null) {
                    Map<String, Object> mapStatus = new HashMap<>();
                    mapStatus.put("appCode", AppConstant.APP_CODE);
                    mapStatus.put("channelAbbreviation", channel);
                    mapStatus.put("appVersionCode", AppUtils.getAppVersionCode());
                    mPresenter.getPayStatusInfo(mapStatus);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 保存二维码图片
     *
     * @param bmp    需要保存的二进制图片
     * @param isName 是否有命名
     * @return 保存路径
     */
    public String savePic(Bitmap bmp, boolean isName) {
        // With a null bitmap, or a file that cannot be written, "" is returned, so callers cannot
        // tell those cases from a real path by the type alone.
        if (bmp == null) {
            return "";
        }
        String fileName = null;
        //系统相册目录
        String galleryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // With isName, the file name embeds a 14-digit yyyyMMddHHmmss timestamp, such as "qrcode"
        // plus 14 digits plus ".png", so each save gets its own file. Without it, the fixed name
        // "qrcode.png" is used and overwritten each time.
        if (isName) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            String time = sdf.format(date);
            fileName = "qrcode" + time + ".png";
        } else {
            fileName = "qrcode" + ".png";
        }
        // 声明文件对象
        File file = null;
        // 声明输出流
        FileOutputStream outStream = null;
        try {
            // 相册目录
            file = new File(galleryPath);
            if (!file.isDirectory()) {// 判断此路径是否存在
                try {
                    // mkdir creates only the last folder of the path; the public DCIM parent is
                    // expected to exist already.
                    file.mkdir();// 创建文件夹
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            file = new File(file + "/" + fileName);
            // 获得输出流，覆盖已有内容
            outStream = new FileOutputStream(file);
            if (null != outStream) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            }
            outStream.flush();
            outStream.close();
        } catch (IOException io) {
            return "";
        }
        // Only timestamped saves are announced to the media scanner, so the fixed-name file is not
        // sent to the gallery here.
        if (isName) {
            Uri uri = Uri.fromFile(new File(file.getPath()));
            // 通知图库更新
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        return file.toString();
    }

    @Override
    public void returnLoginInfo(BaseDataListBean data) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean data) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean data) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean data) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void returnUserInformationInfo(BaseDataListBean data) {
        // Code "500" drops the token and signs the labels out. Code "200" copies memberFlag into
        // both MyApplication.isVip and isVip, where 1 means member and anything else means 0.
        // Other codes leave the membership state unchanged.
        if (data.getCode().equals("500")) {
            MyApplication.access_token = "";
            refresh();
        } else if (data.getCode().equals("200")) {
            //会员状态
            if(data.getData().getMemberFlag()  == 1 ){
                MyApplication.isVip = 1 ;
                isVip =1;
            }else {
                MyApplication.isVip = 0 ;
                isVip = 0;
            }
        }
        //没有获取到手机号不显示
        try{
            if (data.getData().getPhonenumber() != null) {
                vipExpirationTime = data.getData().getVipExpirationTime();
                tvUsername.setText(data.getData().getPhonenumber());
                //非会员不显示时间
                if(data.getData().getVipExpirationTime() != null && payStatus.equals("1")){
                    tvUsername.setText(data.getData().getPhonenumber());
                    tvUserDesc.setText("会员到期时间：" + data.getData().getVipExpirationTime());
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void returnQuestionInfo(BaseDataListBean data) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean data) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean data) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean data) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean data) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean data) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean data) {
        // A paySwitch of "0" hides the VIP row and sets openVip to 0; any other value shows it and
        // sets openVip to 1. In both cases payStatus takes the advertising switch.
        if (data.getData().getPaySwitch().equals("0")) {
            payStatus = data.getData().getAdvertisingSwitch();
            MyApplication.openVip = 0;
            llVip.setVisibility(View.GONE);
        } else {
            payStatus = data.getData().getAdvertisingSwitch();
            llVip.setVisibility(View.VISIBLE);
            MyApplication.openVip = 1;
        }
        //非会员不显示时间
        if (vipExpirationTime != null && payStatus.equals("1")) {
            tvUserDesc.setText("会员到期时间：" + vipExpirationTime);
        }
    }

    @Override
    public void onStart() {
        // Runs each time the fragment becomes visible, so that returning from login or recharge
        // screens refreshes the labels. The in-memory token wins; failing that, a stored "token"
        // preference is restored before refresh() is called.
        super.onStart();

        if (!MyApplication.access_token.equals("")) {
            refresh();
        } else {
            if (!PreferenceUtils.getString(MyApplication.context, "token", "").equals("")) {
                MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
                refresh();
            } else {
                refresh();
                MyApplication.access_token = "";
                tvUsername.setText("立即登录");
                tvUserDesc.setText("-");
            }
        }
    }
}
