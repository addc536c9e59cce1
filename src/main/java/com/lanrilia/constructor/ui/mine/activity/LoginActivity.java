/*
 * Lets a user log in with phone number and password, in two steps. The login button is ignored
 * unless the agreement box is ticked; otherwise it sends the request through UserPresenter. A
 * successful reply stores the user name and token in preferences and in
 * MyApplication.access_token, then asks for user information with that token. The user-information
 * reply sets MyApplication.isVip and closes the screen, so the activity finishes only after both
 * replies report "200". All other UserContract.View callbacks are empty here.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.content.Intent;
import android.widget.CheckBox;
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
import com.lanrilia.constructor.utils.PreferenceUtils;
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_login_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_login_private_web)
    TextView tvPrivateWeb;
    @BindView(R.id.et_activity_login_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_login_password)
    TextView tvPassword;
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;

    private String strMap;


    @OnClick(R.id.iv_activity_login_back)
    public void back(){
        finish();
    }

    /**
     * Login button handler. An unticked agreement box shows a short toast and sends nothing.
     * Otherwise the map carries the app code, the trimmed phone number, isEncrypt set to "1", and
     * the trimmed password after it has passed through MyApplication.getToken.
     */
    @OnClick(R.id.btn_activity_login_confirm)
    public void clickLogin(){
        if (!cbLogin.isChecked()) {
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
        } else {
            strMap = "";
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("phonenumber", tvPhone.getText().toString().trim());
            map.put("isEncrypt", "1");
            map.put("password", MyApplication.getToken(tvPassword.getText().toString().trim()));

            // The reply is handled in returnLoginInfo.
            mPresenter.getLoginInfo(map);
        }
    }

    /**
     * The two document links and the register button each start another activity and leave this
     * one open underneath.
     */
    @OnClick(R.id.tv_activity_login_user_web)
    public void clickUserWeb(){
        startActivity(new Intent(LoginActivity.this, UserFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_private_web)
    public void clickPrivateWeb(){
        startActivity(new Intent(LoginActivity.this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.btn_activity_login_reg_confirm)
    public void clickEnterReg(){
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(LoginActivity.this, true, R.color.white);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {

    }

    /**
     * First reply of the login flow. Only code "200" counts as success. Any other code shows the
     * server's msg as a toast, and the screen stays open for another try.
     */
    @Override
    public void returnLoginInfo(BaseDataListBean bean) {
        if (bean.getCode().equals("200")) {
            if (bean.getData().getUserName() != null) {
                PreferenceUtils.putString(MyApplication.context, "username", bean.getData().getUserName());
            }
            // The token is written both to preferences under "token" and to
            // MyApplication.access_token, which the follow-up request below reads. If the token is
            // null, no follow-up request is sent, so the screen stays open even on code "200".
            if (bean.getData().getApp_sso_token() != null) {
                PreferenceUtils.putString(MyApplication.context, "token", bean.getData().getApp_sso_token());
                MyApplication.access_token = bean.getData().getApp_sso_token();

                // Second step: fetch user information with the new token. The result arrives in
                // returnUserInformationInfo.
                HashMap<String, Object> map = new HashMap<>();
                map.put("app_sso_token", MyApplication.access_token);
                map.put("appCode", AppConstant.APP_CODE);
                mPresenter.getUserInformationInfo(map);
            }
        } else {
            ToastUitl.showShort(bean.getMsg());
        }
    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean bean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {

    }

    /**
     * Last step of the login flow. A memberFlag of 1 sets MyApplication.isVip to 1, and any other
     * value sets it to 0, before the screen closes. On a code other than "200" nothing happens: no
     * toast is shown and the activity stays open.
     */
    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
        if (bean.getCode().equals("200")) {
            if (bean.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
            } else {
                MyApplication.isVip = 0;
            }

            finish();
        }
    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {

    }

}
