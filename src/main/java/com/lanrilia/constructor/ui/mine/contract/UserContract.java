/*
 * Declares the three MVP roles for the account and member screens: twelve requests, each of which
 * appears once in Model, View and Presenter. A screen calls the Presenter's getX with a parameter
 * map. The implementation gets an Observable of the reply bean from the Model's getX and hands the
 * emitted bean to the View's returnX of the same stem. The bean type of each request is the same
 * in all three roles.
 */
package com.lanrilia.constructor.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

/**
 * MVP contract for the account and member screens; each getX request is answered by the matching
 * returnX callback.
 */
public interface UserContract {

    /**
     * Each method takes the request parameters as a map and returns an Observable that carries the
     * reply bean; UserModel builds these from Api.
     */
    interface Model extends BaseModel {
        Observable<BaseDataListBean> getLoginInfo(Map<String, Object> map);//登录
        Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> map);//注册
        /**
         * The verification code reply is the only one typed BaseDataStringBean; member plans and
         * member rights use BaseWordListBean, and every other request uses BaseDataListBean.
         */
        Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> map);//验证码
        Observable<BaseDataListBean> getChangePasswordInfo(Map<String, Object> map);//修改密码
        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map);//用户信息
        Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> map);//意见反馈
        Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> map);//注销账号
        Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> map);//会员套餐
        Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> map);//支付宝下单
        Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> map);//微信下单
        Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> map);//会员权益
        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map);//服务状态
    }

    /**
     * Callbacks a screen implements to receive replies; showLoading, stopLoading and showErrorTip,
     * which UserPresenter also calls, come from BaseView.
     */
    interface View extends BaseView {
        void returnLoginInfo(BaseDataListBean dataListBean);//登录
        void returnRegisterInfo(BaseDataListBean dataListBean);//注册
        void returnRegisterVerifyInfo(BaseDataStringBean dataStringBean);//验证码
        void returnChangePasswordInfo(BaseDataListBean dataListBean);//修改密码
        void returnUserInformationInfo(BaseDataListBean dataListBean);//用户信息
        void returnQuestionInfo(BaseDataListBean dataListBean);//意见反馈
        void returnLoginOffMemberInfo(BaseDataListBean dataListBean);//注销账号
        void returnPayMealsInfo(BaseWordListBean wordListBean);//会员套餐
        void returnPayForAliInfo(BaseDataListBean dataListBean);//支付宝下单
        void returnPayForWxInfo(BaseDataListBean dataListBean);//微信下单
        void returnVipJurisdictionInfo(BaseWordListBean wordListBean);//会员权益
        void returnPayStatusInfo(BaseDataListBean dataListBean);//服务状态
    }

    /**
     * The getX methods return nothing because their results come back later through the View
     * callbacks; mView, mModel, mContext and mRxManage, which UserPresenter uses, are inherited
     * rather than declared here.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getLoginInfo(Map<String, Object> map);
        public abstract void getRegisterInfo(Map<String, Object> map);
        public abstract void getRegisterVerifyInfo(Map<String, Object> map);
        public abstract void getChangePasswordInfo(Map<String, Object> map);
        public abstract void getUserInformationInfo(Map<String, Object> map);
        public abstract void getQuestionInfo(Map<String, Object> map);
        public abstract void getLoginOffMemberInfo(Map<String, Object> map);
        public abstract void getPayMealsInfo(Map<String, Object> map);
        public abstract void getPayForAliInfo(Map<String, Object> map);
        public abstract void getPayForWxInfo(Map<String, Object> map);
        public abstract void getVipJurisdictionInfo(Map<String, Object> map);
        public abstract void getPayStatusInfo(Map<String, Object> map);
    }
}
