/*
 * Drives the home screen's two requests: each method subscribes to the matching HomeModel
 * Observable and registers the subscription with mRxManage. When the subscriber starts, the view
 * shows a loading message. On success, the bean goes to the view's return method and loading
 * stops. On failure, the view receives the error message through showErrorTip.
 */
package com.lanrilia.constructor.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.main.contract.HomeContract;

import java.util.Map;

public class HomePresenter
        extends
        HomeContract
                .Presenter {

    @Override
    public void putApplicationInfo(Map<String, Object> map) {
        // Adding the Subscription to mRxManage keeps it with the presenter's other subscriptions
        // instead of discarding it.
        mRxManage.add(mModel.putApplicationInfo(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs before any item arrives, so the loading text from
                        // R.string.loading is showing before the response.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean appInfo) {
                        mView.returnApplicationInfo(appInfo);
                        // The data is handed to the view before stopLoading, so the view updates
                        // while it is still in its loading state.
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error path calls only showErrorTip; stopLoading is reached only from
                        // _onNext.
                        mView.showErrorTip(message);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getAppUpdateInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getAppUpdateInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean appInfo) {
                        mView.returnAppUpdateInfo(appInfo);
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
