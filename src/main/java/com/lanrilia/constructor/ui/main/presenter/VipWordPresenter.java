/*
 * Loads seven word-list categories for the VIP screen and hands each result to the view. Each
 * public method passes the caller's parameter map to the matching model call, subscribes with an
 * RxSubscriber and registers that subscription with mRxManage. Every request shows the same
 * loading text when it starts. On success it delivers the BaseWordListBean to the view's matching
 * return method and then stops loading; on failure it passes the message to showErrorTip. mView,
 * mModel, mContext and mRxManage come from the contract's base presenter, so they must already be
 * set before any of these methods runs.
 */
package com.lanrilia.constructor.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.main.contract.VipWordContract;

import java.util.Map;

public class VipWordPresenter extends VipWordContract.Presenter {
    /**
     * The presenter keeps no fields of its own; the view, model, context and subscription manager
     * it uses are all inherited.
     */
    public VipWordPresenter() { }

    @Override
    public void getVipOneList(Map<String,Object> map) {
        // The map is forwarded unchanged, so its keys are whatever the model's request expects.
        // The resulting subscription is kept in mRxManage alongside the presenter's other
        // requests.
        mRxManage.add(mModel.getVipOneList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipOneList(bean);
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
                })
        );
    }

    @Override
    public void getVipTwoList(Map<String,Object> map) {
        mRxManage.add(mModel.getVipTwoList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipTwoList(bean);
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
                })
        );
    }

    @Override
    public void getVipThreeList(Map<String,Object> map) {
        mRxManage.add(mModel.getVipThreeList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipThreeList(bean);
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
                })
        );
    }

    @Override
    public void getVipFourList(Map<String,Object> map) {
        mRxManage.add(mModel.getVipFourList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipFourList(bean);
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
                })
        );
    }

    @Override
    public void getVipFiveList(Map<String,Object> map) {
        mRxManage.add(mModel.getVipFiveList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipFiveList(bean);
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
                })
        );
    }

    @Override
    public void getVipSixList(Map<String,Object> map) {
        mRxManage.add(mModel.getVipSixList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipSixList(bean);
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
                })
        );
    }

    @Override
    public void getVipSevenList(Map<String,Object> map) {
        mRxManage.add(mModel.getVipSevenList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipSevenList(bean);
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
                })
        );
    }
}
