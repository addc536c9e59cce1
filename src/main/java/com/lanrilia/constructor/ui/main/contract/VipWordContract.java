/*
 * MVP contract for seven parallel lists numbered One to Seven. Each number has a Model method
 * returning an rx Observable of BaseWordListBean, a Presenter method of the same name taking the
 * request map, and a View callback named return…List. All seven use the same bean type, so nothing
 * in the types stops one list's result from going to another list's callback; the shared number is
 * the only link.
 */
package com.lanrilia.constructor.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.constructor.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface VipWordContract {

    /**
     * A further list needs one new method in each of Model, View and Presenter, named in the same
     * numbered pattern so the three stay lined up.
     */
    interface Model extends BaseModel {
        Observable<BaseWordListBean> getVipOneList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipTwoList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipThreeList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipFourList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipFiveList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipSixList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipSevenList(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnVipOneList(BaseWordListBean dataListBean);
        void returnVipTwoList(BaseWordListBean dataListBean);
        void returnVipThreeList(BaseWordListBean dataListBean);
        void returnVipFourList(BaseWordListBean dataListBean);
        void returnVipFiveList(BaseWordListBean dataListBean);
        void returnVipSixList(BaseWordListBean dataListBean);
        void returnVipSevenList(BaseWordListBean dataListBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVipOneList(Map<String, Object> map);
        public abstract void getVipTwoList(Map<String, Object> map);
        public abstract void getVipThreeList(Map<String, Object> map);
        public abstract void getVipFourList(Map<String, Object> map);
        public abstract void getVipFiveList(Map<String, Object> map);
        public abstract void getVipSixList(Map<String, Object> map);
        public abstract void getVipSevenList(Map<String, Object> map);
    }
}
