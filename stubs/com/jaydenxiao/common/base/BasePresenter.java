// Stand-in for the com.jaydenxiao.common library class BasePresenter: holds the context, view,
// model and the subscriptions of a presenter.
package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    /**
     * Called once the view and model are attached.
     */
    public void onStart() {
    }

    /**
     * Unsubscribes every request still running; the screen calls this when it is destroyed.
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}
