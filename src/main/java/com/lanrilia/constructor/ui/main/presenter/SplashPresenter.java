/*
 * Runs the splash screen's four requests against SplashModel and passes each result to its own
 * view callback. Each method subscribes to a model Observable, stores the Subscription in
 * mRxManage and shows a loading message when the subscriber starts. On success it delivers the
 * bean and calls stopLoading; on failure it shows the error text. The methods share only mModel,
 * mView, mContext and mRxManage, and none depends on another having run first.
 */
package com.lanrilia.constructor.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.ui.main.contract.SplashContract;

import java.util.Map;

public class SplashPresenter
        extends
        SplashContract.Presenter {
    
    
    @Override
    public void onStart() {
        // Adds nothing to the base class's onStart; it only forwards the call.
        super.onStart();
    }
    
    @Override
    public void getSettingCommonInfo(Map<String, Object> map) {
        // The Subscription is kept in mRxManage alongside those of the other three requests.
        mRxManage.add(mModel.getSettingCommonInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text is read from resources through mContext each time a
                        // subscriber starts.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
    
                    @Override
                    protected void _onNext(BaseDataListBean commonData) {
                        mView.returnCommonData(commonData);
                        // The common data reaches returnCommonData before loading is stopped.
                        mView.stopLoading();
                    }
    
                    @Override
                    protected void _onError(String message) {
                        // The error path leaves stopLoading uncalled and only shows the tip.
                        mView.showErrorTip(message);
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    
    @Override
    public void getSplashAdvertInfo(Map<String, Object> map) {
        // Advert data follows the same sequence of subscribe, show loading, deliver and stop,
        // ending in returnSplashAdvertData.
        mRxManage.add(mModel.getSplashAdvertInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
                    
                    @Override
                    protected void _onNext(BaseDataListBean commonData) {
                        mView.returnSplashAdvertData(commonData);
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
    
    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        // Purchase status comes from SplashModel's getPayStatusInfo, which passes a different
        // Api.getDefault argument than the other splash calls; the handling here is the same.
        mRxManage.add(mModel.getPayStatusInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
                    
                    @Override
                    protected void _onNext(BaseDataListBean commonData) {
                        mView.returnPayStatusInfo(commonData);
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
    
    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        // User information is delivered through returnUserInformationInfo, again followed by
        // stopLoading.
        mRxManage.add(mModel.getUserInformationInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
                    
                    @Override
                    protected void _onNext(BaseDataListBean commonData) {
                        mView.returnUserInformationInfo(commonData);
                        mView.stopLoading();
                    }
                    
                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // Forwards to RxSubscriber's onError without extra handling.
                        super.onError(e);
                    }
                }));
    }
}
