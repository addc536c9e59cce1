/*
 * Shows the VIP membership screen: the login state, three paid plans, a grid of VIP benefits and a
 * choice between two payment channels, and starts a payment for the chosen plan. Each onStart
 * brings MyApplication.access_token in line with the saved "token" preference, then calls refresh.
 * refresh sends three requests through the presenter, and the replies come back in the return
 * callbacks, which fill the username and expiry labels, the plan cards and the benefit grid.
 * Tapping a card saves its planId in carType and its price in tvMoney, and the pay toggles set
 * payStyle. Confirm sends both to the presenter, and its order reply goes to the Alipay or WeChat
 * SDK.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.mine.adapter.VipInfoIntroductionAdapter;
import com.lanrilia.constructor.ui.mine.contract.UserContract;
import com.lanrilia.constructor.ui.mine.model.UserModel;
import com.lanrilia.constructor.ui.mine.presenter.UserPresenter;
import com.lanrilia.constructor.utils.PreferenceUtils;
import com.lanrilia.constructor.utils.StatusBarUtil;
import com.lanrilia.constructor.widget.DialogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as UserContract.View. The presenter, wired to this view and the model in initPresenter,
 * sends its results to the return methods. Callbacks this screen has no use for are left empty.
 */
public class RechargeVipActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.rv_recharge_tips)
    RecyclerView rvTips;
    @BindView(R.id.tv_activity_recharge_name)
    TextView tvUsername;
    @BindView(R.id.tv_activity_recharge_date)
    TextView tvDeadline;
    @BindView(R.id.tv_activity_recharge_money_one)
    TextView tvMoneyOne;
    @BindView(R.id.tv_activity_recharge_money_one_title)
    TextView tvMoneyOneTitle;
    @BindView(R.id.tv_activity_recharge_money_one_tip)
    TextView tvMoneyOneTip;
    @BindView(R.id.tv_activity_recharge_money_one_delete)
    TextView tvMoneyOneDelete;
    @BindView(R.id.tv_activity_recharge_money_two)
    TextView tvMoneyTwo;
    @BindView(R.id.tv_activity_recharge_money_two_title)
    TextView tvMoneyTwoTitle;
    @BindView(R.id.tv_activity_recharge_money_two_tip)
    TextView tvMoneyTwoTip;
    @BindView(R.id.tv_activity_recharge_money_two_delete)
    TextView tvMoneyTwoDelete;
    @BindView(R.id.tv_activity_recharge_money_three)
    TextView tvMoneyThree;
    @BindView(R.id.tv_activity_recharge_money_three_title)
    TextView tvMoneyThreeTitle;
    @BindView(R.id.tv_activity_recharge_money_three_tip)
    TextView tvMoneyThreeTip;
    @BindView(R.id.tv_activity_recharge_money_three_delete)
    TextView tvMoneyThreeDelete;
    @BindView(R.id.tv_activity_recharge_money)
    TextView tvMoney;
    @BindView(R.id.ll_activity_recharge_money_one)
    LinearLayout llMoneyOne;
    @BindView(R.id.ll_activity_recharge_money_two)
    LinearLayout llMoneyTwo;
    @BindView(R.id.ll_activity_recharge_money_three)
    LinearLayout llMoneyThree;
    @BindView(R.id.iv_mine_pay_wx)
    ImageView ivWx;
    @BindView(R.id.iv_mine_pay_ali)
    ImageView ivAli;

    /**
     * payStyle is either "ali" or "wx" and picks the gateway in clickMoneyConfirm. It starts as
     * "ali".
     */
    private String payStyle = "ali", strMap;

    /**
     * The adapter's backing list. returnVipJurisdictionInfo clears and refills this same instance
     * and never reassigns it, so the adapter built in initAdapter keeps seeing the current data.
     */
    private List<OfficeDataBean> datasIntroduction = new ArrayList<>();
    /**
     * Plans in the order the server sends them. Indexes 0, 1 and 2 match the first, second and
     * third card.
     */
    private List<OfficeDataBean> datasVip = new ArrayList<>();
    private VipInfoIntroductionAdapter mAdapterIntroduction;
    /**
     * Holds the planId of the selected plan, which is sent as "planId" when paying. It is set to
     * plan 0 each time the plans load and changed by the card clicks.
     */
    private int carType;

    /**
     * Set only in returnUserInformationInfo, to the phone number as a String.
     */
    private String userName;

    @OnClick(R.id.iv_activity_recharge_back)
    public void back() {
        finish();
    }

    /**
     * The label text stands in for the login state. If tvUsername shows the log-in prompt, the
     * token is cleared and LoginActivity opens. Any other text opens a log-out confirmation
     * dialog.
     */
    @OnClick(R.id.tv_activity_recharge_login)
    public void clickLogin() {
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        } else {
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(RechargeVipActivity.this);
            dialogOutLogin.show();
            TextView tvCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView tvConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    // Log-out clears both the in-memory token and the saved "token" preference, so
                    // the next onStart cannot bring the session back. It also puts the log-in
                    // prompt back, which is the text clickLogin checks for.
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvDeadline.setText("已是会员？登录尊享会员权益");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }
    }

    @OnClick(R.id.tv_activity_recharge_vip_introduction_btn)
    public void enterVipWeb() {
        Intent intent = new Intent(RechargeVipActivity.this,UserVipIntroductionWebActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_activity_recharge_money_confirm)
    public void clickMoneyConfirm() {
        // A price of "-" counts as no plan chosen. Once returnPayMealsInfo has run, tvMoney always
        // holds the first plan's price.
        if (tvMoney.getText().toString().equals("-")) {
            ToastUitl.showShort("需要选择一个套餐");
            return;
        }
        if (payStyle.equals("wx")) {
            try {
                // The channel code is read from the app's manifest meta-data under
                // "UMENG_CHANNEL". If that value is null, no request goes out. Any exception
                // thrown here, such as from missing meta-data, is caught and the click ends with
                // nothing sent.
                ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo == null) {
                    return;
                }
                String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                if (msg != null) {
                    // The order request carries the token, a fixed devName, the channel, the app
                    // code and carType as planId. The Alipay branch below builds the same map and
                    // only calls a different presenter method.
                    HashMap<String, Object> mapInfo = new HashMap<>();
                    mapInfo.put("app_sso_token", MyApplication.access_token);
                    mapInfo.put("devName", "Paper");
                    mapInfo.put("channelAbbreviation", msg);
                    mapInfo.put("appCode", AppConstant.APP_CODE);
                    mapInfo.put("planId", carType);
                    mPresenter.getPayForWxInfo(mapInfo);
                }
            } catch (Exception e) {
            }
        } else if (payStyle.equals("ali")) {
            try {
                // Same checks and map as the WeChat branch, sent to getPayForAliInfo instead.
                ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo == null) {
                    return;
                }
                String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                if (msg != null) {
                    HashMap<String, Object> mapInfo = new HashMap<>();
                    mapInfo.put("app_sso_token", MyApplication.access_token);
                    mapInfo.put("devName", "Paper");
                    mapInfo.put("channelAbbreviation", msg);
                    mapInfo.put("appCode", AppConstant.APP_CODE);
                    mapInfo.put("planId", carType);
                    mPresenter.getPayForAliInfo(mapInfo);
                }
            } catch (Exception e) {
            }
        }
    }

    @OnClick(R.id.ll_activity_recharge_money_one)
    public void clickMoneyOne() {
        // Card one uses index 0. Like the other two card handlers, it depends on
        // returnPayMealsInfo having filled datasVip with at least three plans. For example, if
        // plan 0 has planId 5 and actualPrice 30, carType becomes 5 and tvMoney shows "30". Only
        // the tapped card gets the pressed background; the other two are reset to white.
        carType = datasVip.get(0).getPlanId();
        tvMoney.setText("" + datasVip.get(0).getActualPrice());
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    }

    @OnClick(R.id.ll_activity_recharge_money_two)
    public void clickMoneyTwo() {
        // Same as card one, but with index 1 and the second card highlighted.
        carType = datasVip.get(1).getPlanId();
        tvMoney.setText("" + datasVip.get(1).getActualPrice());
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    }

    @OnClick(R.id.ll_activity_recharge_money_three)
    public void clickMoneyThree() {
        // Same as card one, but with index 2 and the third card highlighted.
        carType = datasVip.get(2).getPlanId();
        tvMoney.setText("" + datasVip.get(2).getActualPrice());
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
    }

    @OnClick(R.id.ll_activity_recharge_money_pay_wx)
    public void clickWxPay() {
        // Only the pressed and normal icons show which channel is picked. The choice itself lives
        // in payStyle.
        payStyle = "wx";
        ivWx.setImageResource(R.drawable.icon_mine_pay_press);
        ivAli.setImageResource(R.drawable.icon_mine_pay_normal);
    }

    @OnClick(R.id.ll_activity_recharge_money_pay_ali)
    public void clickWxAli() {
        payStyle = "ali";
        ivAli.setImageResource(R.drawable.icon_mine_pay_press);
        ivWx.setImageResource(R.drawable.icon_mine_pay_normal);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Light status bar mode on a white background.
        StatusBarUtil.setStatusBarMode(RechargeVipActivity.this, true, R.color.white);

        // setFlags replaces the whole flag set of each paint with strike-through, so the proposed
        // price labels are drawn crossed out.
        tvMoneyOneDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyTwoDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyThreeDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        initAdapter();
    }

    private void initAdapter() {
        rvTips.setHasFixedSize(true);
        // The grid has two columns and vertical scrolling turned off, both here and in the layout
        // manager, so every benefit item is laid out at full height instead of scrolling on its
        // own.
        rvTips.setNestedScrollingEnabled(false);  // 不要滚动
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(RechargeVipActivity.this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTips.setLayoutManager(gridLayoutManager2);
        // Bound to datasIntroduction, which starts empty and is filled when
        // returnVipJurisdictionInfo runs.
        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, this);
        rvTips.setAdapter(mAdapterIntroduction);
    }

    @Override
    public void onStart() {
        // Runs each time the screen becomes visible, so coming back from LoginActivity reloads the
        // user data. There are three cases: a token is already in memory; a token is copied in
        // from preferences; or there is no token at all, in which case refresh still runs with an
        // empty token and the labels are set to the logged-out prompt.
        super.onStart();
        if (!MyApplication.access_token.equals("")) {
            refresh();
        } else if (!PreferenceUtils.getString(MyApplication.context, "token", "").equals("")) {
            MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
            refresh();
        } else {
            refresh();
            MyApplication.access_token = "";
            tvUsername.setText("立即登录");
            tvDeadline.setText("已是会员？登录尊享会员权益");
        }
    }

    private void refresh() {
        // The three requests are sent one after another without waiting. Each reply updates only
        // its own views, so the order they arrive in does not matter. The benefit request sends no
        // token.
        strMap = "";
        HashMap<String, Object> mapInfo = new HashMap<>();
        mapInfo.put("appCode", AppConstant.APP_CODE);
        mapInfo.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(mapInfo);

        HashMap<String, Object> mapCarouselInfo = new HashMap<>();
        mapCarouselInfo.put("appCode", AppConstant.APP_CODE);
        mapCarouselInfo.put("app_sso_token", MyApplication.access_token);
        mPresenter.getPayMealsInfo(mapCarouselInfo);

        HashMap<String, Object> mapVipInfo = new HashMap<>();
        mapVipInfo.put("appCode", AppConstant.APP_CODE);
        mPresenter.getVipJurisdictionInfo(mapVipInfo);
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean dataList) {
        // The labels switch to the logged-in view only when a phone number comes back. A null
        // number leaves whatever onStart or clickLogin last set, for example the log-in prompt.
        if (dataList.getData().getPhonenumber() != null) {
            tvUsername.setText(dataList.getData().getPhonenumber());
            userName = dataList.getData().getPhonenumber() + "";
            tvDeadline.setText("VIP到期时间:" + dataList.getData().getVipExpirationTime());
        }
    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean data) {
        // With fewer than three plans, both the cards and datasVip stay as they were. Otherwise
        // datasVip is replaced in full and each card shows its plan's price, struck-through
        // proposed price with a "¥ " prefix, description and name.
        if (data.getData().size() >= 3) {
            datasVip.clear();
            datasVip.addAll(data.getData());

            tvMoneyOne.setText(data.getData().get(0).getActualPrice());
            tvMoneyOneDelete.setText("¥ " + data.getData().get(0).getProposedPrice());
            tvMoneyOneTip.setText(data.getData().get(0).getPlanDescription());
            tvMoneyOneTitle.setText(data.getData().get(0).getPlanName());

            tvMoneyTwo.setText(data.getData().get(1).getActualPrice());
            tvMoneyTwoDelete.setText("¥ " + data.getData().get(1).getProposedPrice());
            tvMoneyTwoTip.setText(data.getData().get(1).getPlanDescription());
            tvMoneyTwoTitle.setText(data.getData().get(1).getPlanName());

            tvMoneyThree.setText(data.getData().get(2).getActualPrice());
            tvMoneyThreeDelete.setText("¥ " + data.getData().get(2).getProposedPrice());
            tvMoneyThreeTip.setText(data.getData().get(2).getPlanDescription());
            tvMoneyThreeTitle.setText(data.getData().get(2).getPlanName());

            // Preselects the first plan, so confirming without tapping a card pays for plan 0.
            carType = datasVip.get(0).getPlanId();
            tvMoney.setText("" + datasVip.get(0).getActualPrice());
        }
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean dataList) {
        // A null list leaves the grid as it is. Otherwise the list is refilled in place and the
        // adapter notified.
        if (dataList.getData() != null) {
            datasIntroduction.clear();
            datasIntroduction.addAll(dataList.getData());
            mAdapterIntroduction.notifyDataSetChanged();
        }
    }

    @Override
    public void returnPayForAliInfo(final BaseDataListBean data) {
        // Only code "200" with a non-empty payBody starts Alipay. An empty body shows a
        // server-information error toast, and other codes show the server's message.
        if (data != null && data.getCode().equals("200")) {
            if (data.getData().getPayBody() != null && !data.getData().getPayBody().equals("")) {
                // PayTask.payV2 blocks until the user finishes in the payment UI, so it runs on a
                // new thread. The result map is then passed back with runOnUiThread, because
                // toasts and finish must run on the UI thread.
                final Runnable payTask = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeVipActivity.this);
                        final Map<String, String> result = alipay.payV2(data.getData().getPayBody(), true);
                        if (RechargeVipActivity.this != null) {
                            RechargeVipActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // In the Alipay SDK, resultStatus "9000" means the payment
                                    // succeeded. The app then sets MyApplication.isVip to 1 and
                                    // closes this screen. Any other status is logged and shown in
                                    // a failure toast.
                                    String resultInfo = "" + (result.get("resultStatus")).trim();
                                    if (resultInfo.equals("9000")) {
                                        ToastUitl.showLong("支付成功");
                                        MyApplication.isVip = 1;
                                        finish();
                                    } else {
                                        Log.e("pay_ali_result", "" + (result.get("resultStatus")).trim());
                                        ToastUitl.showLong("支付失败" + (result.get("resultStatus")).trim());
                                    }
                                }
                            });
                        }
                    }
                };
                new Thread(payTask).start();
            } else {
                ToastUitl.showLong("获取服务器信息错误");
            }
        } else {
            ToastUitl.showShort("" + data.getMsg());
        }
    }

    @Override
    public void returnPayForWxInfo(final BaseDataListBean data) {
        if (data != null && data.getCode().equals("200")) {
            // The WeChat API object is created and registered with the appid the server returns,
            // and the same appid goes into the PayReq.
            final IWXAPI api = WXAPIFactory.createWXAPI(this, data.getData().getAppid());
            api.registerApp(data.getData().getAppid());
            final Runnable payTask = new Runnable() {
                @Override
                public void run() {
                    // Every PayReq field comes from the server's signed order except packageValue,
                    // which the WeChat app-pay protocol fixes as "Sign=WXPay". sendReq only passes
                    // the request to WeChat. This method neither waits for nor reads a payment
                    // result, and isVip is not changed here.
                    PayReq req = new PayReq();
                    req.appId = data.getData().getAppid();
                    req.partnerId = data.getData().getPartnerid();
                    req.prepayId = data.getData().getPrepayid();
                    req.nonceStr = data.getData().getNoncestr();
                    req.timeStamp = data.getData().getTimestamp();
                    req.packageValue = "Sign=WXPay";
                    req.sign = data.getData().getSign();
                    api.sendReq(req);
                }
            };
            new Thread(payTask).start();
        } else {
            ToastUitl.showLong(data.getMsg());
        }
    }


    @Override
    public int getLayoutId() {
        // Inflated by BaseActivity as this screen's content view.
        return R.layout.activity_recharge_vip;
    }

    /**
     * Loading and error hooks are empty, so the presenter's loading state and error messages show
     * nothing on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The remaining UserContract.View callbacks are for other screens and do nothing here.
     */
    @Override
    public void returnQuestionInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean loginBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean loginBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean loginBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean loginBean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean loginBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean changePwdBean) {

    }
}
