package com.lanrilia.constructor.ui.mine.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.mine.contract.UserContract;

import java.util.Map;

import rx.Observable;

/**
 * Account requests go to host type 1; member plan, payment and pay status requests go to host
 * type 3, as in SplashModel.
 */
public class UserModel implements UserContract.Model {

    @Override
    public Observable<BaseDataListBean> getLoginInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getLoginInfo(Api.getCacheControl(), map)
                // 登录
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getRegisterInfo(Api.getCacheControl(), map)
                // 注册
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getRegisterVerifyInfo(Api.getCacheControl(), map)
                // 获取验证码
                .compose(RxSchedulers.<BaseDataStringBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getChangePasswordInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getChangePasswordInfo(Api.getCacheControl(), map)
                // 修改密码
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(), map)
                // 获取用户信息
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getQuestionInfo(Api.getCacheControl(), map)
                // 提交意见反馈
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getLoginOffMemberInfo(Api.getCacheControl(), map)
                // 注销账号
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getPayMealsInfo(Api.getCacheControl(), map)
                // 获取会员套餐
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getPayForAliInfo(Api.getCacheControl(), map)
                // 支付宝下单
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getPayForWxInfo(Api.getCacheControl(), map)
                // 微信下单
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getVipJurisdictionInfo(Api.getCacheControl(), map)
                // 获取会员权益
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(), map)
                // 获取购买状态信息
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
