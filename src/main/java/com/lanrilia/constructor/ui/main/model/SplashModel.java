/*
 * Supplies the Observables the splash flow needs: common settings, the splash advert, purchase
 * status and user information. Each method sends the caller's map with Api.getCacheControl() to
 * one endpoint. It returns the BaseDataListBean unchanged through map and applies io_main. The
 * methods share no state, so they need no call order between them.
 */
package com.lanrilia.constructor.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SplashModel
        implements
        SplashContract.Model {
    @Override
    public Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map) {
        // getSettingCommonInfo calls the endpoint named getCommonUpdateInfo, not one named after
        // the method.
        return Api.getDefault(1)
                .getCommonUpdateInfo(Api.getCacheControl(), map)
                // 获取通用配置信息
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map) {
        // The advert request goes through Api.getDefault(1), like the settings request above.
        return Api.getDefault(1)
                .getSplashAdvert(Api.getCacheControl(), map)
                // 获取广告图片信息
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map) {
        // Unlike the other three methods here, this one passes 3 to Api.getDefault, the same value
        // HomeModel uses.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(), map)
                // 获取购买状态信息
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map) {
        // Goes back to Api.getDefault(1). The identity map leaves the bean for the presenter to
        // hand on as it arrived.
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(), map)
                // 获取用户信息
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
