/*
 * Provides seven Observables for VIP list sections, numbered one to seven. Every method sends the
 * caller's map with Api.getCacheControl() to getOfficeHomeList on Api.getDefault(1). That is the
 * same endpoint OfficeModel uses for its main list. Each method then returns the bean unchanged
 * and applies io_main. The seven requests are identical apart from the map, so the map alone
 * decides which section's data comes back.
 */
package com.lanrilia.constructor.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.main.contract.VipWordContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class VipWordModel
        implements
        VipWordContract.Model
{
    @Override
    public Observable<BaseWordListBean> getVipOneList(Map<String, Object> map) {
        // The map operator returns its argument unchanged, so the stream type stays
        // BaseWordListBean from endpoint to subscriber, and no field is filtered or reshaped on
        // the way.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取VIP列表1
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipTwoList(Map<String, Object> map) {
        // Same chain as getVipOneList, so only the caller's map can make this result differ.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取VIP列表2
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipThreeList(Map<String, Object> map) {
        // Identical chain again, so two calls with equal maps send the same request.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取VIP列表3
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipFourList(Map<String, Object> map) {
        // Same endpoint and cache-control value as the methods above.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取VIP列表4
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipFiveList(Map<String, Object> map) {
        // The io_main transformer is applied after map, so it governs the whole chain.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取VIP列表5
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipSixList(Map<String, Object> map) {
        // Another copy of the shared getOfficeHomeList chain.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取VIP列表6
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipSevenList(Map<String, Object> map) {
        // Last of the seven. Like the others, it builds a new Observable on every call rather than
        // reusing one.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取VIP列表7
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }
}
