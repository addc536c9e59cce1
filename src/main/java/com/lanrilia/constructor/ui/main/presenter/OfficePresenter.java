/*
 * Connects the office screen to OfficeModel. Each of five methods subscribes to a model
 * Observable, registers the Subscription with mRxManage and routes the result to a matching view
 * method. Every subscriber shows a loading message in onStart. In _onNext it passes the bean to
 * the view and then calls stopLoading; in _onError it hands the error text to showErrorTip. The
 * centre and bottom methods subscribe to mModel.getOfficeList, so all three list methods reach the
 * same endpoint and differ only in the map and in which view callback receives the data.
 */
package com.lanrilia.constructor.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;

import java.util.Map;

public class OfficePresenter
        extends
        OfficeContract.Presenter {
    
    @Override
    public void getOfficeList(Map<String, Object> map) {
        // The Subscription returned by subscribe goes into mRxManage, the holder shared by all
        // five methods.
        mRxManage.add(mModel.getOfficeList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart is called before the request emits, so the loading text shows
                        // for the whole wait.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
            
                    @Override
                    protected void _onNext(BaseWordListBean appInfo) {
                        mView.returnOfficeList(appInfo);
                        // The view receives the list first and only then is told to stop loading.
                        mView.stopLoading();
                    }
            
                    @Override
                    protected void _onError(String message) {
                        // On error only the tip is shown; this path makes no stopLoading call.
                        mView.showErrorTip(message);
                    }
            
                    @Override
                    public void onError(Throwable e) {
                        // Overriding onError only to call super leaves RxSubscriber's own handling
                        // as it is.
                        super.onError(e);
                    }
                }));
    }
    
    @Override
    public void getOfficeCenterList(Map<String, Object> map) {
        // Uses mModel.getOfficeList, so this request is the same as getOfficeList's; the result is
        // routed to returnOfficeCenterList instead.
        mRxManage.add(mModel.getOfficeList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
                    
                    @Override
                    protected void _onNext(BaseWordListBean appInfo) {
                        // Only this view callback differs from getOfficeList.
                        mView.returnOfficeCenterList(appInfo);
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
    public void getOfficeBottomList(Map<String, Object> map) {
        // Also subscribes to mModel.getOfficeList, so the bottom section is told apart only by the
        // map and by returnOfficeBottomList below.
        mRxManage.add(mModel.getOfficeList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
                    
                    @Override
                    protected void _onNext(BaseWordListBean appInfo) {
                        mView.returnOfficeBottomList(appInfo);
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
    public void getImageList(Map<String, Object> map) {
        // Subscribes to the model's own image endpoint and delivers the result to returnImageList.
        mRxManage.add(mModel.getImageList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
                    
                    @Override
                    protected void _onNext(BaseWordListBean appInfo) {
                        mView.returnImageList(appInfo);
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
    public void getPhotoTextList(Map<String, Object> map) {
        // Photo-text results go to returnPhotoTextList, with the same loading and error handling
        // as the other four methods.
        mRxManage.add(mModel.getPhotoTextList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }
            
                    @Override
                    protected void _onNext(BaseWordListBean appInfo) {
                        mView.returnPhotoTextList(appInfo);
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
