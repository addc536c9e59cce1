/*
 * Settings screen that shows the app version and lets a signed-in user either log out or cancel
 * their account. Logging out clears the in-memory token and the stored "token" preference and
 * sends no request. Cancelling the account asks for confirmation in a dialog, then passes the
 * token, app code and stored username to the presenter. The presenter's answer comes back through
 * returnLoginOffMemberInfo, which clears the same two places when the code is "200". The other
 * UserContract.View callbacks are left empty because cancellation is the only request this screen
 * sends.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.mine.contract.UserContract;
import com.lanrilia.constructor.ui.mine.model.UserModel;
import com.lanrilia.constructor.ui.mine.presenter.UserPresenter;
import com.lanrilia.constructor.utils.AppUtils;
import com.lanrilia.constructor.utils.PreferenceUtils;
import com.lanrilia.constructor.utils.StatusBarUtil;
import com.lanrilia.constructor.widget.DialogUtil;

import java.util.HashMap;

/**
 * description: 系统设置
 */
public class SystemSettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;
    @BindView(R.id.tv_activity_set_delete_user)
    TextView tvDelete;
    @BindView(R.id.btn_activity_set_out_login)
    Button btnOutLogin;


    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so that results of presenter requests
        // reach the return... callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(SystemSettingActivity.this, true, R.color.white);
        // Fills the version label from AppUtils each time the view is initialised.
        tvVersion.setText(AppUtils.getAppVersionName());
        // With no token the logout button is hidden, but the cancel-account text stays visible, so
        // outOffLogin repeats this check itself.
        if (MyApplication.access_token.equals("")) {
            btnOutLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean data) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean data) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean data) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean data) {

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
    public void returnPayStatusInfo(BaseDataListBean data) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean data) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean data) {

    }


    @Override
    public void returnChangePasswordInfo(BaseDataListBean data) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean data) {
        // The code is compared as the string "200". Any other value keeps the token, and shows the
        // server message followed by a failure suffix.
        if (data.getCode().equals("200")) {
            // Both the static field and the persisted preference are blanked, so neither the
            // running app nor the stored value keeps the old token.
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context, "token", "");
            ToastUitl.showShort(data.getMsg());
            // Closing the screen after success returns the user to whatever launched settings.
            finish();
        } else {
            ToastUitl.showShort(data.getMsg() + "注销失败");
        }
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.btn_activity_set_out_login)
    public void enterLogin() {
        // DialogUtil builds the dialog; its cancel and confirm views are looked up by id on the
        // dialog once it has been shown.
        Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(this);
        dialogOutLogin.show();

        TextView tvOutLoginCancelDialogCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView tvOutLoginCancelDialogConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
        tvOutLoginCancelDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses the dialog and leaves the login state unchanged.
                if (null != dialogOutLogin) {
                    dialogOutLogin.cancel();
                }
            }
        });
        tvOutLoginCancelDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialogOutLogin) {
                    dialogOutLogin.cancel();
                }
                // Logout is purely local: the same token field and preference that
                // returnLoginOffMemberInfo clears are reset here without contacting the server.
                MyApplication.access_token = "";
                PreferenceUtils.putString(MyApplication.context, "token", "");
                ToastUitl.showShort("退出成功");
                finish();
            }
        });
    }

    /**
     * 注销
     */
    @OnClick(R.id.tv_activity_set_delete_user)
    public void outOffLogin() {
        // An empty token means nothing identifies the user, so the user is told to log in first
        // and no dialog opens.
        if (MyApplication.access_token.equals("")) {
            ToastUitl.showShort("获取不到用户信息，请先登录");
            return;
        }
        // A different dialog from the logout one, but it uses the same cancel and confirm view
        // ids, so the lookups below match both.
        Dialog dialogOutLogin = DialogUtil.showMineChangeOutLoginOffAllUser(this);
        dialogOutLogin.show();

        TextView tvOutLoginCancelDialogCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView tvOutLoginCancelDialogConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
        tvOutLoginCancelDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialogOutLogin) {
                    dialogOutLogin.cancel();
                }
            }
        });
        tvOutLoginCancelDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialogOutLogin) {
                    dialogOutLogin.cancel();
                }

                // Request body for account cancellation: the current token, the app code constant
                // and the phone number.
                HashMap<String, Object> outMap = new HashMap<>();
                outMap.put("app_sso_token", MyApplication.access_token);
                outMap.put("appCode", AppConstant.APP_CODE);
                // The phone number comes from the "username" preference and falls back to an empty
                // string when that preference was never stored.
                outMap.put("phonenumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
                // The dialog is already cancelled and showLoading does nothing, so no progress is
                // shown until returnLoginOffMemberInfo receives the result.
                mPresenter.getLoginOffMemberInfo(outMap);
            }
        });
    }
}
