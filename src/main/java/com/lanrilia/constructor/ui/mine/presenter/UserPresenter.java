/*
 * Turns the screens' account and member requests into subscriptions. Each getX passes the screen's
 * map to the model's getX, subscribes an RxSubscriber built from mContext and false, and stores
 * the Subscription in mRxManage. mView, mModel, mContext and mRxManage are inherited state, so
 * they have to be set before any request runs. All twelve methods share this shape and differ only
 * in the model call, the bean type and the View callback; on failure the view gets showErrorTip
 * and no stopLoading call.
 */
package com.lanrilia.constructor.ui.mine.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.mine.contract.UserContract;

import java.util.Map;

/**
 * Every request adds its subscription to mRxManage, shows loading in onStart and delivers the
 * result to the matching mView callback before stopLoading; errors reach showErrorTip.
 */
public class UserPresenter extends UserContract.Presenter {

    /**
     * Login: onStart runs at subscribe time, before any reply, so the loading text appears first.
     * The bean then goes to returnLoginInfo, and only after that is stopLoading called, so the
     * view handles the result while loading is still shown.
     */
    @Override
    public void getLoginInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getLoginInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        // RxSubscriber's own start step runs before the view is told to show
                        // loading.
                        super.onStart();
                        // mContext has to be non-null here, since the loading text is read from it
                        // as soon as the subscription starts.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnLoginInfo(bean);
                        // stopLoading comes after the callback, so an exception thrown in
                        // returnLoginInfo means stopLoading is never reached.
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error path calls only showErrorTip; stopLoading is never called on
                        // this path.
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls through to RxSubscriber without adding anything.
                        super.onError(e);
                    }
                }));
    }

    /**
     * Registration, with the same order as login: loading on start, then returnRegisterInfo, then
     * stopLoading.
     */
    @Override
    public void getRegisterInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getRegisterInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnRegisterInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Verification code: the only request here subscribed with RxSubscriber<BaseDataStringBean>,
     * matching the model's string-bean reply; the bean goes to returnRegisterVerifyInfo.
     */
    @Override
    public void getRegisterVerifyInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getRegisterVerifyInfo(map)
                .subscribe(new RxSubscriber<BaseDataStringBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataStringBean bean) {
                        mView.returnRegisterVerifyInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Password change: the map from the screen goes to the model as it is, so any field the
     * backend needs has to be in it already; the reply goes to returnChangePasswordInfo.
     */
    @Override
    public void getChangePasswordInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getChangePasswordInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnChangePasswordInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * User information: the reply goes to returnUserInformationInfo before loading stops.
     */
    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getUserInformationInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnUserInformationInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Feedback: each call adds a new subscription, so two quick submissions send two requests and
     * give two returnQuestionInfo calls.
     */
    @Override
    public void getQuestionInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getQuestionInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnQuestionInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Account closing: the reply goes to returnLoginOffMemberInfo; nothing here touches
     * MyApplication's token or member flag, so any clearing happens in the view's callback.
     */
    @Override
    public void getLoginOffMemberInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getLoginOffMemberInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnLoginOffMemberInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Member plans: the BaseWordListBean from host type 3 goes to returnPayMealsInfo.
     */
    @Override
    public void getPayMealsInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPayMealsInfo(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnPayMealsInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Order request for getPayForAliInfo: the order bean goes to returnPayForAliInfo, and the
     * loading state lasts until that callback returns.
     */
    @Override
    public void getPayForAliInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPayForAliInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnPayForAliInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Order request for getPayForWxInfo, handled the same way; the bean goes to
     * returnPayForWxInfo.
     */
    @Override
    public void getPayForWxInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPayForWxInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnPayForWxInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Member rights: the BaseWordListBean goes to returnVipJurisdictionInfo.
     */
    @Override
    public void getVipJurisdictionInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getVipJurisdictionInfo(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipJurisdictionInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Pay status: the reply goes to returnPayStatusInfo. As everywhere in this class, a failure
     * produces only showErrorTip with the message.
     */
    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPayStatusInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnPayStatusInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
