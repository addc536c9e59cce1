/*
 * Lists the materials of one category and opens a tapped item in WebDetailsActivity. initView
 * reads the category from the "type" extra, sends it as scenesAbbreviation in an office-list
 * request and sets up the adapter. returnOfficeList then replaces the contents of datas, the list
 * the adapter reads, and redraws. Of the OfficeContract callbacks only returnOfficeList does
 * anything, because no other request is made here.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.ui.main.adapter.WebCharListAdapter;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:素材 - 二级列表界面
 */
public class WebCharListActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    @BindView(R.id.rv_fragment_web_char_tab)
    RecyclerView rvChapter;
    private WebCharListAdapter mAdapter;
    /**
     * Same instance the adapter was given. It is only cleared and refilled, never replaced, so the
     * adapter and the click handler always see the current items.
     */
    List<OfficeDataBean> datas = new ArrayList<>();
    private String mNewsType;

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_char_tab;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // A missing extra gives null, which is then sent unchanged as the scenesAbbreviation
        // value.
        mNewsType = getIntent().getStringExtra("type");

        Map<String, Object> parameter = new HashMap<>();
        parameter.put("appCode", AppConstant.APP_CODE);
        parameter.put("scenesAbbreviation", mNewsType);
        mPresenter.getOfficeList(parameter);

        initAdapter();
    }

    private void initAdapter() {
        rvChapter.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WebCharListAdapter(R.layout.item_web_char_list, datas, this);
        rvChapter.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The position indexes datas directly, which works because the adapter displays exactly
        // this list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WebCharListActivity.this, WebDetailsActivity.class);
                // Only title and url are passed. No down_path extra is set, so WebDetailsActivity
                // receives null for it.
                intent.putExtra("title", datas.get(position).getMaterialName());//title
                intent.putExtra("url", datas.get(position).getMaterialPreview());//url
                startActivity(intent);
            }
        });
    }

    @Override
    public void returnOfficeList(BaseWordListBean baseBean) {
        // A reply with null data keeps the previous items. Unlike VipWordActivity, this method
        // does not check the reply code.
        if (baseBean.getData() != null) {
            datas.clear();
            datas.addAll(baseBean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnPhotoTextList(BaseWordListBean baseBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean baseBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean baseBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean baseBean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
