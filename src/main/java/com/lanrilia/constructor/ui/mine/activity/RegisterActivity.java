/*
 * Runs the sign-up screen: clickRegister checks that the agreement box is ticked and both password
 * entries match, builds a parameter map including a device id and a channel name, and sends it
 * through the presenter's getRegisterInfo. The presenter reports back through the
 * UserContract.View callbacks; only returnRegisterVerifyInfo and returnRegisterInfo act here, the
 * latter finishing the screen on code "200", while the other result callbacks are empty. Views are
 * assigned by RegisterActivity_ViewBinding.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import com.lanrilia.constructor.utils.DeviceIdUtil;
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * The mPresenter and mModel used below come from BaseActivity and are linked in initPresenter.
 */
public class RegisterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.tv_activity_register_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_register_private_web)
    TextView tvPrivateWeb;
    /**
     * The phone and both password inputs are read only via getText(), trimmed, so the TextView
     * type is enough here.
     */
    @BindView(R.id.et_activity_register_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_register_password)
    TextView tvPassword;
    @BindView(R.id.et_activity_register_repassword)
    TextView tvRePassword;
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;

    private String strMap;
    /**
     * Starts empty and is only replaced by non-null data from returnRegisterVerifyInfo.
     */
    private String verifyCode = "";

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, whose getRegisterInfo clickRegister
        // later calls.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
    }

    /**
     * No progress indicator is shown for requests; both loading callbacks do nothing.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @OnClick(R.id.iv_activity_register_back)
    public void back(){
        finish();
    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean orderStatusBean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean result) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean result) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean result) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean result) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean loginBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean loginBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean userInformationBean) {

    }



    @Override
    public void returnChangePasswordInfo(BaseDataListBean base) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean result) {
        // A null payload keeps the previously stored code instead of clearing it.
        if(result.getData()!=null){
            verifyCode = result.getData();
        }
    }

    @Override
    public void returnRegisterInfo(BaseDataListBean base) {
        // The code is compared as the string "200"; on success the server message is shown and the
        // screen closes, otherwise the message is shown and the form stays open for another try.
        if (base.getCode().equals("200")){
            ToastUitl.showShort(base.getMsg());
            finish();
        }else {
            ToastUitl.showShort(base.getMsg());
        }
    }

    @Override
    public void returnQuestionInfo(BaseDataListBean feedbackSubmitBean) {

    }

    @OnClick(R.id.tv_activity_register_user_web)
    public void clickUserWeb(){
        startActivity(new Intent(RegisterActivity.this, UserFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_register_private_web)
    public void clickPrivateWeb(){
        startActivity(new Intent(RegisterActivity.this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.btn_activity_register_confirm)
    public void clickRegister(){
        // Checks run in order, agreement box then password match, and a request is only built when
        // both pass.
        if (cbLogin.isChecked()) {
            // Both passwords are compared and sent trimmed.
            if (tvPassword.getText().toString().trim().equals(tvRePassword.getText().toString().trim())) {
                // The channel name comes from the manifest meta-data key UMENG_CHANNEL.
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo == null) {
                        return;
                    }
                    // If the application has no meta-data bundle, metaData is null and this call
                    // throws, which the catch turns into the fixed-channel request; if only the
                    // key is absent, channelName is null and nothing is sent or shown.
                    String channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    if (channelName != null) {
                        strMap = "";
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("appCode", AppConstant.APP_CODE);
                        map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                        map.put("phonenumber", tvPhone.getText().toString().trim());
                        map.put("channelAbbreviation", channelName);
                        // Both passwords pass through MyApplication.getToken before sending, and
                        // isEncrypt is set to "1" alongside them.
                        map.put("isEncrypt","1");
                        map.put("password",MyApplication.getToken(tvPassword.getText().toString().trim()));
                        map.put("repassword",MyApplication.getToken(tvRePassword.getText().toString().trim()));
                        mPresenter.getRegisterInfo(map);
                    }
                } catch (Exception e) {
                    // missing channel metadata falls back to a fixed channel
                    strMap = "";
                    // Any exception from the try lands here, including one from DeviceIdUtil,
                    // getToken or the presenter call, and this branch rebuilds the whole map with
                    // the same fields.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("appCode", AppConstant.APP_CODE);
                    map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                    map.put("phonenumber", tvPhone.getText().toString().trim());
                    map.put("channelAbbreviation", "huawei");
                    map.put("isEncrypt","1");
                    map.put("password",MyApplication.getToken(tvPassword.getText().toString().trim()));
                    map.put("repassword",MyApplication.getToken(tvRePassword.getText().toString().trim()));
                    mPresenter.getRegisterInfo(map);
                }
            } else {
                // Mismatched passwords only raise a short toast; no request is made.
                ToastUitl.showShort("两次的密码不同");
            }
        }else {
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
        }
    }
}
