// Stand-in for the com.jaydenxiao.common library class RxSubscriber: passes a result to _onNext
// and turns a failure into a readable message for _onError.
package com.jaydenxiao.common.baserx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    private final Context mContext;

    /**
     * showDialog asked the library for its own loading dialog; every caller here passes false and
     * shows loading through its view instead, so no dialog is made.
     */
    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (!isNetConnected()) {
            _onError("网络不可用，请检查网络设置");
        } else {
            _onError("请求失败，请稍后再试");
        }
    }

    private boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
