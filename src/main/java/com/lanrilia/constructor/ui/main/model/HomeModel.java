/*
 * Wraps the home screen's two service calls, each returning an Observable that the presenter
 * subscribes to. Each method takes the caller's request map and calls the matching endpoint on
 * Api.getDefault(3) with Api.getCacheControl(). It then passes the bean through an identity map
 * and applies RxSchedulers.io_main() before returning it.
 */
package com.lanrilia.constructor.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> map) {
        // Both methods here pass 3 to Api.getDefault. The map step returns its input unchanged, so
        // callers get the bean exactly as the Api call emitted it.
        return Api.getDefault(3)
                .putApplicationInfo(Api.getCacheControl(), map)
                // 提交应用信息
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getAppUpdateInfo(Api.getCacheControl(), map)
                // 获取应用更新信息
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

}
