/*
 * Builds every request of UserContract.Model the same way. It picks a host type with
 * Api.getDefault, calls the endpoint of the same name with Api.getCacheControl() and the caller's
 * map, passes the reply through a map step that returns its input, and finishes with
 * RxSchedulers.io_main(). UserPresenter subscribes to the returned Observables and forwards each
 * bean to the view.
 */
package com.lanrilia.constructor.ui.mine.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.mine.contract.UserContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Account requests go to host type 1; member plan, payment and pay status requests go to host
 * type 3, as in SplashModel.
 */
public class UserModel implements UserContract.Model {

    /**
     * Login on host type 1; the caller's map is sent unchanged and no fields are added here.
     */
    @Override
    public Observable<BaseDataListBean> getLoginInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getLoginInfo(Api.getCacheControl(), map)
                // 登录
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        // Returns its argument, so the stream emits the same bean object the
                        // endpoint produced.
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    /**
     * Registration uses the same host and chain as login; a failed call skips the map step and
     * reaches the subscriber as an error instead of a bean.
     */
    @Override
    public Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getRegisterInfo(Api.getCacheControl(), map)
                // 注册
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    /**
     * Verification code request; its reply is a BaseDataStringBean, so the Func1 and io_main here
     * are typed for that bean rather than the list bean.
     */
    @Override
    public Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getRegisterVerifyInfo(Api.getCacheControl(), map)
                // 获取验证码
                .map(new Func1<BaseDataStringBean, BaseDataStringBean>() {
                    @Override
                    public BaseDataStringBean call(BaseDataStringBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataStringBean>io_main());
    }

    /**
     * Password change on host type 1; whatever the map holds is what the backend receives.
     */
    @Override
    public Observable<BaseDataListBean> getChangePasswordInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getChangePasswordInfo(Api.getCacheControl(), map)
                // 修改密码
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    /**
     * User information on host type 1; UserPresenter passes the bean to returnUserInformationInfo.
     */
    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(), map)
                // 获取用户信息
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    /**
     * Feedback submission on host type 1, with the same chain as the other account requests.
     */
    @Override
    public Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getQuestionInfo(Api.getCacheControl(), map)
                // 提交意见反馈
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    /**
     * Account closing on host type 1; the reply is a BaseDataListBean, like login's.
     */
    @Override
    public Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getLoginOffMemberInfo(Api.getCacheControl(), map)
                // 注销账号
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    /**
     * Member plans move to host type 3, and the reply type changes to BaseWordListBean.
     */
    @Override
    public Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getPayMealsInfo(Api.getCacheControl(), map)
                // 获取会员套餐
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    /**
     * Order request for getPayForAliInfo on host type 3; the order bean is handed on as received.
     */
    @Override
    public Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getPayForAliInfo(Api.getCacheControl(), map)
                // 支付宝下单
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    /**
     * Order request for getPayForWxInfo on host type 3, built the same way as getPayForAliInfo.
     */
    @Override
    public Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getPayForWxInfo(Api.getCacheControl(), map)
                // 微信下单
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    /**
     * Member rights on host type 3, typed BaseWordListBean like the plan list.
     */
    @Override
    public Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getVipJurisdictionInfo(Api.getCacheControl(), map)
                // 获取会员权益
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    /**
     * Pay status on host type 3 and typed BaseDataListBean; as in every method here, io_main is
     * applied last, after the map step.
     */
    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(), map)
                // 获取购买状态信息
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
