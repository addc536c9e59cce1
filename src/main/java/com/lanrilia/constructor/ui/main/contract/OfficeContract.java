/*
 * MVP contract for office content lists, with five operations. Each has a Model method that
 * returns an rx Observable of BaseWordListBean, a Presenter method with the same name and
 * parameter map, and a View callback that starts with "return". All five share one result type, so
 * only the callback name tells the lists apart. CenterFragment implements this View and links
 * itself to the presenter through setVM.
 */
package com.lanrilia.constructor.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.constructor.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {

    interface Model extends BaseModel {
        Observable<BaseWordListBean> getOfficeList(Map<String, Object> map);/*办公app列表*/
        Observable<BaseWordListBean> getImageList(Map<String, Object> map);/*摄影作品*/
        Observable<BaseWordListBean> getPhotoTextList(Map<String, Object> map);/*网络文章得到内容*/
        Observable<BaseWordListBean> getOfficeBottomList(Map<String, Object> map);/*办公*/
        Observable<BaseWordListBean> getOfficeCenterList(Map<String, Object> map);/*办公*/
    }

    interface View extends BaseView {
        void returnOfficeList(BaseWordListBean dataListBean);/*办公app列表*/
        void returnImageList(BaseWordListBean dataListBean);/*摄影作品*/
        void returnPhotoTextList(BaseWordListBean dataListBean);/*网络文章得到内容*/
        void returnOfficeBottomList(BaseWordListBean dataListBean);/*办公*/
        void returnOfficeCenterList(BaseWordListBean dataListBean);/*办公*/
    }

    /**
     * Presenter methods return void, so results can reach the screen only through the View
     * callbacks, never as return values.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeList(Map<String, Object> map);
        public abstract void getImageList(Map<String, Object> map);
        public abstract void getPhotoTextList(Map<String, Object> map);
        public abstract void getOfficeBottomList(Map<String, Object> map);
        public abstract void getOfficeCenterList(Map<String, Object> map);
    }
}
