/*
 * MVP contract for the home screen. The Model exposes two rx Observables keyed by
 * request-parameter maps, and the Presenter declares the same two operations. The View takes each
 * result through its matching callback: returnApplicationInfo gets the BaseWordListBean and
 * returnAppUpdateInfo gets the BaseDataListBean.
 */
package com.lanrilia.constructor.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {

    interface Model extends BaseModel {
        Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> map);
        Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnApplicationInfo(BaseWordListBean dataListBean);/*查询应用*/
        void returnAppUpdateInfo(BaseDataListBean userListBean);/*获取版本更新信息*/
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void putApplicationInfo(Map<String, Object> map);
        public abstract void getAppUpdateInfo(Map<String, Object> map);
    }
}
