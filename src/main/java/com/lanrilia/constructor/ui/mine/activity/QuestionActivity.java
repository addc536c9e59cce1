/*
 * Sends a problem report. A description and a contact email, along with the app code and
 * MyApplication.access_token, go to the server through UserPresenter.getQuestionInfo. The reply
 * comes back in returnQuestionInfo, which shows the server's message and closes the screen only on
 * code "200". The other UserContract.View callbacks do nothing here.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.widget.EditText;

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
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.HashMap;

public class QuestionActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View  {

    @BindView(R.id.et_activity_mine_question_desc)
    EditText etDesc;
    @BindView(R.id.et_activity_mine_question_contacts)
    EditText etContacts;

    @OnClick(R.id.iv_back)
    public void back(){ finish(); }

    /**
     * The trimmed contact text only has to contain '@'. For example, "a@b" and even "@" pass,
     * while "abc" shows a long toast and sends nothing. The description is not checked and may be
     * empty.
     */
    @OnClick(R.id.btn_activity_login_confirm)
    public void clickConfirm(){
        if (etContacts.getText().toString().trim().contains("@")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("app_sso_token", MyApplication.access_token);
            map.put("problemDescription", etDesc.getText().toString().trim());
            map.put("contactEmail", etContacts.getText().toString().trim());
            mPresenter.getQuestionInfo(map);
        } else {
            ToastUitl.showLong("邮箱地址不规范");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(QuestionActivity.this, true, R.color.white);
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

    @Override
    public void returnLoginInfo(BaseDataListBean bean) {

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

    /**
     * The server's message is shown in both cases, but only "200" also finishes the activity. On
     * any other code the typed text stays on screen for another try.
     */
    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {
        if(bean.getCode().equals("200")){
            ToastUitl.showShort(bean.getMsg());
            finish();
        }else {
            ToastUitl.showShort(bean.getMsg());
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {

    }

}
