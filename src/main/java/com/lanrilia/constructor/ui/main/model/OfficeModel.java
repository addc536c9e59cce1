/*
 * Builds the Observables behind the office screen's lists: a main list, a centre list, a bottom
 * list, an image list and a photo-text list. Each method forwards the caller's map with
 * Api.getCacheControl() to an endpoint on Api.getDefault(1). It passes the bean through unchanged
 * and applies the io_main transformer. The main, centre and bottom lists all call
 * getOfficeHomeList, so only the contents of the caller's map separate them.
 */
package com.lanrilia.constructor.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.constructor.api.Api;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeModel
        implements
        OfficeContract.Model {
    
    @Override
    public Observable<BaseWordListBean> getOfficeList(Map<String, Object> map) {
        // The map operator returns its input as is. io_main is composed last, so it covers the
        // whole chain above it.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取办公列表
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getOfficeCenterList(Map<String, Object> map) {
        // Same endpoint and chain as getOfficeList, so the caller's map must carry whatever marks
        // this request as the centre list.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(),map)
                // 获取办公列表
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getOfficeBottomList(Map<String, Object> map) {
        // Again calls getOfficeHomeList and matches the two methods above in everything but its
        // name.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                // 获取办公列表
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getImageList(Map<String, Object> map) {
        // Uses the separate getImageList endpoint, still on Api.getDefault(1).
        return Api.getDefault(1)
                .getImageList(Api.getCacheControl(), map)
                // 获取图片列表
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getPhotoTextList(Map<String, Object> map) {
        // Uses getPhotoTextList, whose response type is the same BaseWordListBean as the list
        // methods.
        return Api.getDefault(1)
                .getPhotoTextList(Api.getCacheControl(), map)
                // 获取图文列表
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean headDataBean) {
                        return headDataBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }
}
