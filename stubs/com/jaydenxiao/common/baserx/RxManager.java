// Stand-in for the com.jaydenxiao.common library class RxManager: collects a presenter's
// subscriptions so they can be unsubscribed together.
package com.jaydenxiao.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        mCompositeSubscription.unsubscribe();
    }
}
