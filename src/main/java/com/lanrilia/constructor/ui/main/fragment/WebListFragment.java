/*
 * Shows a two-column grid of materials for the "like" scene and opens them for playback. initView
 * first asks the presenter for the list with fixed parameters, then builds the adapter over the
 * shared datas list. The presenter answers through returnOfficeList, which refills that same list
 * and refreshes the adapter, so the response must arrive after initView has finished. Tapping an
 * item starts PlayListActivity with that item's fields: the first item is always open, and the
 * rest depend on the login token and the VIP flags in MyApplication. The other contract callbacks
 * do nothing.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.NewsPdfActivity;
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.main.adapter.CollegeMoreAdapter;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebListFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    /**
     * Filled by WebListFragment_ViewBinding and set to null again by its unbind.
     */
    @BindView(R.id.rv_fragment_web_char_tab)
    RecyclerView rvChapter;

    private CollegeMoreAdapter mAdapter;
    /**
     * The adapter keeps this same list instance, so it is changed in place and never reassigned.
     * Positions from item clicks index into it.
     */
    List<OfficeDataBean> datas = new ArrayList<>();
    /**
     * Fixed to "like" in initView. It is sent as the scene parameter and passed on as the "type"
     * extra.
     */
    private String mNewsType;
    public static final String TAG = "WebListFragment";


    public WebListFragment() {
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        mNewsType = "like";

        // The request parameters are the app code, material type "02" and the scene held in
        // mNewsType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", AppConstant.APP_CODE);
        params.put("materialType", "02");
        params.put("scenesAbbreviation", mNewsType);

        // The request is sent before initAdapter runs. The list arrives later through
        // returnOfficeList, which needs mAdapter to be set.
        mPresenter.getOfficeList(params);

        initAdapter();
    }

    @OnClick(R.id.tv_fragment_text_more)
    public void clickText() {
        Intent it = new Intent(getActivity(), NewsPdfActivity.class);
        it.putExtra("pdf_url", "zuowen.pdf");
        it.putExtra("title", "押题");
        startActivity(it);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManagerOne = new LinearLayoutManager(getActivity());
        layoutManagerOne.setOrientation(LinearLayoutManager.HORIZONTAL);

        // With two columns, items fill rows left to right: positions 0 and 1 share the first row,
        // and 2 and 3 the second.
        GridLayoutManager layoutMan = new GridLayoutManager(getActivity(), 2);
        rvChapter.setLayoutManager(layoutMan);
        mAdapter = new CollegeMoreAdapter(R.layout.item_web_char_list, datas, getActivity());
        rvChapter.setAdapter(mAdapter);
        // If the list is still empty here, the grid shows nothing until returnOfficeList refills
        // it.
        mAdapter.notifyDataSetChanged();

        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first item opens with no login or VIP check.
                if (position == 0) {
                    Intent it = new Intent(getActivity(), PlayListActivity.class);
                    it.putExtra("type", mNewsType);
                    // Both total_user and collect_count carry the item's click volume. The same
                    // six extras are built in each branch that opens PlayListActivity.
                    it.putExtra("title", datas.get(position).getMaterialName());
                    it.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                    it.putExtra("image_url", datas.get(position).getMaterialCover());
                    it.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                    it.putExtra("play_url", datas.get(position).getMaterialContent());
                    startActivity(it);
                } else {
                    // Later items go through the checks in order. A non-empty token with VIP opens
                    // the item, and an empty token goes to LoginActivity. A logged-in user without
                    // VIP still opens it when getOpenVip is false; otherwise RechargeVipActivity
                    // starts. For example, a set token with getVip false and getOpenVip true
                    // reaches the recharge screen.
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                        Intent it = new Intent(getActivity(), PlayListActivity.class);
                        it.putExtra("type", mNewsType);
                        it.putExtra("title", datas.get(position).getMaterialName());
                        it.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        it.putExtra("image_url", datas.get(position).getMaterialCover());
                        it.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        it.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(it);
                    } else if (MyApplication.access_token.equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else if (!MyApplication.getOpenVip()) {
                        Intent it = new Intent(getActivity(), PlayListActivity.class);
                        it.putExtra("type", mNewsType);
                        it.putExtra("title", datas.get(position).getMaterialName());
                        it.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        it.putExtra("image_url", datas.get(position).getMaterialCover());
                        it.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        it.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(it);
                    } else if (!MyApplication.getVip()) {
                        startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    }
                }
            }
        });


    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_web_list;
    }


    /**
     * The loading and error callbacks do nothing, so a failed request leaves the grid as it was.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * These list callbacks of the contract are ignored by this screen.
     */
    @Override
    public void returnPhotoTextList(BaseWordListBean musicResponese) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean musicResponese) {

    }

    @Override
    public void returnImageList(BaseWordListBean musicResponese) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean musicResponese) {
        // A null data field keeps the current items. Otherwise the list is replaced in place and
        // the adapter is redrawn.
        if (musicResponese.getData() != null) {
            datas.clear();
            datas.addAll(musicResponese.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean musicResponese) {

    }


}
