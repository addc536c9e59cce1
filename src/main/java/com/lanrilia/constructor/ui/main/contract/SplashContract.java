/*
 * MVP contract for the launch screen, with four requests: service status, launch advert, common
 * settings and user information. Each is a Model method returning an rx Observable of
 * BaseDataListBean, a Presenter method taking the same parameter map, and a View callback. The
 * callback names don't all mirror the getters: getSplashAdvertInfo pairs with
 * returnSplashAdvertData, and getSettingCommonInfo pairs with returnCommonData.
 */
package com.lanrilia.constructor.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.constructor.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {

    interface Model extends BaseModel {
        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map);//服务状态
        Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map);//启动页广告
        Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map);//公共参数
        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map);//用户信息
    }

    interface View extends BaseView {
        void returnPayStatusInfo(BaseDataListBean dataListBean);//服务状态
        void returnSplashAdvertData(BaseDataListBean dataListBean);//启动页广告
        void returnCommonData(BaseDataListBean dataListBean);//公共参数
        void returnUserInformationInfo(BaseDataListBean dataListBean);//用户信息
    }

    /**
     * Presenter methods return nothing; each result is delivered only through the matching View
     * callback.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPayStatusInfo(Map<String, Object> map);
        public abstract void getSplashAdvertInfo(Map<String, Object> map);
        public abstract void getSettingCommonInfo(Map<String, Object> map);
        public abstract void getUserInformationInfo(Map<String, Object> map);
    }
}
