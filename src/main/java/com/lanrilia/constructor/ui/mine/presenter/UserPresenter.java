package com.lanrilia.constructor.ui.mine.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.ui.mine.contract.UserContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Every request adds its subscription to mRxManage, shows loading in onStart and delivers the
 * result to the matching mView callback before stopLoading; errors reach showErrorTip.
 */
public class UserPresenter extends UserContract.Presenter {

    @Override
    public void getLoginInfo(Map<String, Object> map) {
        request(mModel.getLoginInfo(map), mView::returnLoginInfo);
    }

    @Override
    public void getRegisterInfo(Map<String, Object> map) {
        request(mModel.getRegisterInfo(map), mView::returnRegisterInfo);
    }

    @Override
    public void getRegisterVerifyInfo(Map<String, Object> map) {
        request(mModel.getRegisterVerifyInfo(map), mView::returnRegisterVerifyInfo);
    }

    @Override
    public void getChangePasswordInfo(Map<String, Object> map) {
        request(mModel.getChangePasswordInfo(map), mView::returnChangePasswordInfo);
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        request(mModel.getUserInformationInfo(map), mView::returnUserInformationInfo);
    }

    @Override
    public void getQuestionInfo(Map<String, Object> map) {
        request(mModel.getQuestionInfo(map), mView::returnQuestionInfo);
    }

    @Override
    public void getLoginOffMemberInfo(Map<String, Object> map) {
        request(mModel.getLoginOffMemberInfo(map), mView::returnLoginOffMemberInfo);
    }

    @Override
    public void getPayMealsInfo(Map<String, Object> map) {
        request(mModel.getPayMealsInfo(map), mView::returnPayMealsInfo);
    }

    @Override
    public void getPayForAliInfo(Map<String, Object> map) {
        request(mModel.getPayForAliInfo(map), mView::returnPayForAliInfo);
    }

    @Override
    public void getPayForWxInfo(Map<String, Object> map) {
        request(mModel.getPayForWxInfo(map), mView::returnPayForWxInfo);
    }

    @Override
    public void getVipJurisdictionInfo(Map<String, Object> map) {
        request(mModel.getVipJurisdictionInfo(map), mView::returnVipJurisdictionInfo);
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        request(mModel.getPayStatusInfo(map), mView::returnPayStatusInfo);
    }

    private <T> void request(Observable<T> observable, final Action1<T> reply) {
        mRxManage.add(observable
                .subscribe(new RxSubscriber<T>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(T bean) {
                        reply.call(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
