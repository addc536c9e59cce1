/*
 * Lets a user reset a password by phone. The get-code button sends the phone to the presenter. A
 * reply with code "200" in returnRegisterVerifyInfo starts a 60-second countdown that locks that
 * button. Confirm checks that phone, code and new password are all filled, then passes them to the
 * presenter's change-password call. A "200" reply in returnChangePasswordInfo blanks the saved
 * token in memory and in preferences and closes the screen. ButterKnife injects the views, and the
 * other UserContract.View callbacks are left empty here.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.mine.contract.UserContract;
import com.lanrilia.constructor.ui.mine.model.UserModel;
import com.lanrilia.constructor.ui.mine.presenter.UserPresenter;
import com.lanrilia.constructor.utils.PreferenceUtils;
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.et_activity_forget_phone)
    EditText etPhone;
    @BindView(R.id.et_activity_forget_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_activity_forget_password)
    EditText etPassword;
    @BindView(R.id.btn_activity_forget_get_verify_code)
    TextView btnGetVerifyCode;

    /**
     * Counts down 60 s in 1 s steps. Each tick disables the button, greys its text and shows the
     * whole seconds left; for example, 45300 ms left gives 45300 / 1000 = 45 in the label.
     * onFinish makes the button clickable again with the blue colour and the plain retry text.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //设置点击时不可用
            btnGetVerifyCode.setClickable(false);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.tv_desc_color_a1a1a1));
            btnGetVerifyCode.setText("重新获取"+(millisUntilFinished / 1000)+"秒");
        }
        //倒计时结束 设置可点击
        @Override
        public void onFinish() {
            btnGetVerifyCode.setClickable(true);//重新获得点击
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.indicator_blue));
            btnGetVerifyCode.setText("重新获取");
        }
    };
    private String strMap;

    @OnClick(R.id.iv_activity_forget_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_activity_forget_private_web)
    public void clickPrivateWeb(){
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_forget_user_web)
    public void clickUserWeb(){
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    @OnClick(R.id.btn_activity_forget_confirm)
    public void clickConfirm(){
        // All three fields must be non-empty. Otherwise nothing is sent and a toast asks for the
        // missing input.
        if (!etPhone.getText().toString().equals("")&&!etPassword.getText().toString().equals("")&&!etVerifyCode.getText().toString().equals("")){
            strMap = "";

            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", etPhone.getText().toString().trim());
            map.put("password",etPassword.getText().toString().trim());
            // rePassword gets the same trimmed password, since this screen has a single password
            // field.
            map.put("rePassword",etPassword.getText().toString().trim());
            map.put("code", etVerifyCode.getText().toString());

            // The result comes back through returnChangePasswordInfo.
            mPresenter.getChangePasswordInfo(map);
        }else {
            ToastUitl.showShort("必须输入选项不可以为空");
        }
    }

    @OnClick(R.id.btn_activity_forget_get_verify_code)
    public void clickGetVerifyCode(){
        // Only the trimmed phone is sent. The countdown starts later, on a successful reply, not
        // on the click itself.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        mPresenter.getRegisterVerifyInfo(map);
    }

    @Override
    public void initPresenter() {
        // Wires this view and mModel into the presenter so its replies reach the return callbacks
        // below.
        mPresenter.setVM(this, mModel);
    }
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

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
    public void returnRegisterInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean baseBean) {
        // The timer starts only on a "200" code, so a failed request leaves the button clickable
        // for another try.
        if (baseBean.getCode().equals("200")){
            timer.start();
            ToastUitl.showShort("验证码已发送");
        }else {
            ToastUitl.showShort("获取失败");
        }
    }

    @Override
    public void returnLoginInfo(BaseDataListBean baseBean) {

    }
    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean baseBean) {
        if (baseBean.getCode().equals("200")){
            ToastUitl.showShort("修改密码成功 请重新登陆");
            // Both the in-memory token and the saved "token" preference are blanked, so the user
            // has to log in again with the new password.
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context, "token", "");
            finish();
        }else {
            ToastUitl.showShort("修改失败");
        }
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseBean) {

    }
    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching btnGetVerifyCode while the activity is
        // being destroyed.
        timer.cancel();
        super.onDestroy();
    }
    @Override
    public void returnQuestionInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean baseBean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean baseBean) {

    }
}
