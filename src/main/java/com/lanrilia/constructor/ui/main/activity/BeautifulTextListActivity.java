/*
 * Shows a server-supplied list of preview images one at a time, with a "current/total" counter and
 * previous/next buttons. initView reads the title and scene type from the launching intent and
 * asks the presenter for the list. The presenter's answer arrives in returnOfficeList, which fills
 * datas and shows the first image. The step handlers then move the 1-based position over datas and
 * reload the image through Glide with the shared options.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeautifulTextListActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_beautiful_text_list;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so the list request's result can come
        // back to returnOfficeList.
        mPresenter.setVM(this, mModel);
    }

    @BindView(R.id.tv_activity_title)
    TextView tvTitle;
    @BindView(R.id.iv_activity_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_activity_position)
    TextView tvPosition;
    private String title;
    private String type;
    /**
     * 1-based index of the image on screen; every load reads datas.get(position - 1).
     */
    private int position = 1;
    List<OfficeDataBean> datas = new ArrayList<>();
    /**
     * The placeholder and the error drawable are the same icon, so a slow or a failed load both
     * show the default image, and memory caching stays on.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.drawable.icon_default_more)
            .error(R.drawable.icon_default_more)
            .dontAnimate();
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        tvTitle.setText(title);
        refresh();
    }

    private void refresh() {
        // The request carries the app code and the scene type from the intent; a missing "type"
        // extra is put into the map as null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("scenesAbbreviation", type);
        mPresenter.getOfficeList(map);
    }

    @OnClick({R.id.iv_back})
    public void clickBack() {
        finish();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean baseWordListBean) {

    }


    @Override
    public void returnOfficeBottomList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean baseWordListBean) {
        // An empty result leaves datas, position and the counter untouched.
        if (baseWordListBean.getData().size()>0){
            tvPosition.setText("1/"+baseWordListBean.getData().size());
            // Clearing before adding makes a repeated response replace the list instead of
            // appending to it. For example, 5 items set the counter to "1/5" and show
            // datas.get(0).
            datas.clear();
            position = 1;
            datas.addAll(baseWordListBean.getData());
            // thumbnail(0.5f) shows a half-resolution version while the full image loads, and the
            // application context keeps the load independent of this activity's lifecycle.
            Glide.with(MyApplication.context).load(datas.get(position-1).getMaterialPreview()).thumbnail(0.5f).apply(options).into(ivPhoto);
        }
    }

    @Override
    public void returnPhotoTextList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean baseWordListBean) {

    }

    @OnClick({R.id.btn_fragment_pk_start_re})
    public void clickReStep() {
        // With 5 items at position 1 only the "already first" toast appears. At position 3 it
        // drops to 2, loads datas.get(1) and shows "2/5". With empty datas, position stays 1, so
        // this guard also stops.
        if (position<=1) {
            ToastUitl.showShort("已经是最前一张了");
            return;
        }
        position--;
        Glide.with(MyApplication.context).load(datas.get(position-1).getMaterialPreview()).thumbnail(0.5f).apply(options).into(ivPhoto);
        tvPosition.setText(position+"/"+datas.size());
    }

    @OnClick({R.id.btn_fragment_pk_start_re_step})
    public void clickReNext() {
        // Comparing against datas.size() keeps position - 1 a valid index. At 5 of 5 the "already
        // last" toast shows; at 4 it rises to 5 and loads datas.get(4). With empty datas, 1 >= 0
        // stops here.
        if (position>=datas.size()) {
            ToastUitl.showShort("已经是最后一张了");
            return;
        }
        position++;
        Glide.with(MyApplication.context).load(datas.get(position-1).getMaterialPreview()).thumbnail(0.5f).apply(options).into(ivPhoto);
        tvPosition.setText(position+"/"+datas.size());
    }
}
