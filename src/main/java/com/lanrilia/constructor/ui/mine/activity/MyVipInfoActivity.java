/*
 * Shows the signed-in user's membership screen: phone number, expiry date, and a two-column grid
 * of items loaded from the server. At start it builds the grid and then sends two independent
 * requests through UserPresenter. The first asks for user information using
 * MyApplication.access_token, and the second asks for the item list with only the app code. Their
 * replies land in returnUserInformationInfo and returnVipJurisdictionInfo, in whatever order they
 * arrive. Both the recharge row and its button open RechargeVipActivity.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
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
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVipInfoActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_my_vip_username)
    TextView tvName;
    @BindView(R.id.tv_my_vip_date)
    TextView tvDate;
    @BindView(R.id.rv_my_vip_recharge_tips)
    RecyclerView rvTips;

    private VipInfoIntroductionAdapter mAdapterIntroduction;
    /**
     * The grid's data. returnVipJurisdictionInfo refills this same list in place and then notifies
     * the adapter.
     */
    private List<OfficeDataBean> datasIntroduction = new ArrayList<>();

    private int isVip;

    /**
     * One handler serves both the recharge row and its button.
     */
    @OnClick({R.id.ll_my_vip_recharge_one, R.id.btn_my_vip_recharge_one})
    public void clickRecharge(){
        startActivity(new Intent(MyVipInfoActivity.this, RechargeVipActivity.class));
    }


    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(MyVipInfoActivity.this, true, R.color.white);

        // The adapter is built before the requests go out, so mAdapterIntroduction already exists
        // when returnVipJurisdictionInfo notifies it.
        initAdapter();

        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(map);

        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("appCode", AppConstant.APP_CODE);
        mPresenter.getVipJurisdictionInfo(map1);
    }

    private void initAdapter() {
        // Fixed size, no nested scrolling and a layout manager that refuses vertical scrolling
        // keep the grid from scrolling on its own.
        rvTips.setHasFixedSize(true);
        rvTips.setNestedScrollingEnabled(false);
        // Two columns per row. For example, five items fill three rows, and the last row has one
        // cell.
        GridLayoutManager layoutManagerOne = new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTips.setLayoutManager(layoutManagerOne);
        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, this);
        rvTips.setAdapter(mAdapterIntroduction);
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

    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {

    }

    /**
     * Code "500" empties MyApplication.access_token and leaves the views as they are. Code "200"
     * fills the views. Any other code is ignored.
     */
    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
        if(bean.getCode().equals("500")){
            MyApplication.access_token = "";
        }else if(bean.getCode().equals("200")){
            if(bean.getData().getPhonenumber() != null){
                // Prefixing with "" turns the phone number value into a String for setText. A null
                // phone number or expiry time leaves that view's current text unchanged.
                tvName.setText(""+bean.getData().getPhonenumber());
            }
            if(bean.getData().getVipExpirationTime() != null){
                tvDate.setText("会员有效期至："+bean.getData().getVipExpirationTime());
            }

            // A memberFlag of 1 marks the user as a member both app-wide and in this activity, and
            // any other value clears both.
            if(bean.getData().getMemberFlag() == 1){
                 MyApplication.isVip = 1;
                 isVip = 1;
            }else {
                 MyApplication.isVip = 0;
                 isVip = 0;
            }
        }
    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {
        // A null list leaves the grid unchanged. Otherwise the old items are replaced entirely,
        // and an empty list empties the grid.
        if (bean.getData() != null) {
            datasIntroduction.clear();
            datasIntroduction.addAll(bean.getData());
            mAdapterIntroduction.notifyDataSetChanged();
        }
    }

}
