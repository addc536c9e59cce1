/*
 * Shows the VIP material library as a vertical list of up to seven sections, each filled from its
 * own server request. The requests run as a chain. refresh issues the first request, and each
 * return callback that gets a "200" code copies the returned items into its own section list,
 * appends that list to datas, redraws the adapter and then issues the next request. Because each
 * request waits for the previous one to succeed, the sections appear in a fixed order. A reply
 * with any other code ends the chain, so the later sections never load.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.ui.main.adapter.VipWordAdapter;
import com.lanrilia.constructor.ui.main.contract.VipWordContract;
import com.lanrilia.constructor.ui.main.model.VipWordModel;
import com.lanrilia.constructor.ui.main.presenter.VipWordPresenter;
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:素材 - vip素材库 -界面
 */
public class VipWordActivity extends BaseActivity<VipWordPresenter, VipWordModel> implements VipWordContract.View {
    @BindView(R.id.rv_activity_vip_word)
    RecyclerView rvWord;
    @BindView(R.id.tv_activity_web_details_tile)
    TextView tvTitle;

    private VipWordAdapter mAdapter;
    /**
     * Outer list handed to the adapter, with one element per section. It is never cleared, so it
     * grows by one entry for each successful callback and reaches seven when the whole chain
     * succeeds.
     */
    private List<List<OfficeDataBean>> datas = new ArrayList<>();
    /**
     * One list per section. Each is cleared and refilled in place, so the instance already added
     * to datas always holds the latest reply for its section.
     */
    private List<OfficeDataBean> datasOne = new ArrayList<>();
    private List<OfficeDataBean> datasTwo = new ArrayList<>();
    private List<OfficeDataBean> datasThree = new ArrayList<>();
    private List<OfficeDataBean> datasFour = new ArrayList<>();
    private List<OfficeDataBean> datasFive = new ArrayList<>();
    private List<OfficeDataBean> datasSix = new ArrayList<>();
    private List<OfficeDataBean> datasSeven = new ArrayList<>();

    @OnClick(R.id.iv_activity_login_back)
    public void clickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_word;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvWord.setLayoutManager(manager);
        // The adapter is given datas itself, so later additions to datas show up with only
        // notifyDataSetChanged.
        mAdapter = new VipWordAdapter(R.layout.item_word_vertical, datas, this);
        rvWord.setAdapter(mAdapter);
        // Starts the request chain only after the adapter exists, so every callback has an adapter
        // to notify.
        refresh();
    }

    private void refresh() {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("appCode", AppConstant.APP_CODE);
        parameter.put("scenesAbbreviation", "vip_jbyf");
        // The reply is handled in returnVipOneList, which continues the chain.
        mPresenter.getVipOneList(parameter);
    }

    @Override
    public void returnVipOneList(BaseWordListBean baseBean) {
        // Any code other than "200" leaves this section out and sends no further request, so
        // sections two to seven stay unloaded.
        if (baseBean.getCode().equals("200")) {
            datasOne.clear();
            datasOne.addAll(baseBean.getData());
            datas.add(datasOne);
            mAdapter.notifyDataSetChanged();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("appCode", AppConstant.APP_CODE);
            parameter.put("scenesAbbreviation", "vip_jjyy");
            // The second request is sent only after section one is in datas, which keeps the
            // sections at indexes 0, 1, 2 and so on regardless of network timing.
            mPresenter.getVipTwoList(parameter);
        }
    }

    @Override
    public void returnVipTwoList(BaseWordListBean baseBean) {
        if (baseBean.getCode().equals("200")) {
            datasTwo.clear();
            datasTwo.addAll(baseBean.getData());
            datas.add(datasTwo);
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("appCode", AppConstant.APP_CODE);
            parameter.put("scenesAbbreviation", "vip_wxtk");
            mPresenter.getVipThreeList(parameter);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnVipThreeList(BaseWordListBean baseBean) {
        if (baseBean.getCode().equals("200")) {
            datasThree.clear();
            datasThree.addAll(baseBean.getData());
            datas.add(datasThree);
            mAdapter.notifyDataSetChanged();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("appCode", AppConstant.APP_CODE);
            parameter.put("scenesAbbreviation", "vip_xz");
            mPresenter.getVipFourList(parameter);
        }
    }

    @Override
    public void returnVipFourList(BaseWordListBean baseBean) {
        if (baseBean.getCode().equals("200")) {
            datasFour.clear();
            datasFour.addAll(baseBean.getData());
            datas.add(datasFour);
            mAdapter.notifyDataSetChanged();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("appCode", AppConstant.APP_CODE);
            parameter.put("scenesAbbreviation", "vip_ydlj");
            mPresenter.getVipFiveList(parameter);
        }
    }

    @Override
    public void returnVipFiveList(BaseWordListBean baseBean) {
        if (baseBean.getCode().equals("200")) {
            datasFive.clear();
            datasFive.addAll(baseBean.getData());
            datas.add(datasFive);
            mAdapter.notifyDataSetChanged();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("appCode", AppConstant.APP_CODE);
            parameter.put("scenesAbbreviation", "vip_hxch");
            mPresenter.getVipSixList(parameter);
        }
    }

    @Override
    public void returnVipSixList(BaseWordListBean baseBean) {
        if (baseBean.getCode().equals("200")) {
            datasSix.clear();
            datasSix.addAll(baseBean.getData());
            datas.add(datasSix);
            mAdapter.notifyDataSetChanged();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("appCode", AppConstant.APP_CODE);
            parameter.put("scenesAbbreviation", "vip_chjg");
            mPresenter.getVipSevenList(parameter);
        }
    }

    @Override
    public void returnVipSevenList(BaseWordListBean baseBean) {
        // Last link of the chain: a successful reply adds the seventh section and no further
        // request is made.
        if (baseBean.getCode().equals("200")) {
            datasSeven.clear();
            datasSeven.addAll(baseBean.getData());
            datas.add(datasSeven);
            mAdapter.notifyDataSetChanged();
        }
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
