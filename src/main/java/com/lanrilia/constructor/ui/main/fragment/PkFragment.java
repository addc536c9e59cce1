/*
 * Loads one list of OfficeDataBean items for the scene abbreviation "jxtw" and shows it as a
 * vertical list whose taps open WebDetailsActivity. initView builds the RecyclerView and its
 * adapter over datasBottom, then calls refresh, which asks the presenter for the list. The
 * presenter answers through returnOfficeList, which refills datasBottom and redraws. Tapping an
 * item passes its name, preview and content as the "title", "url" and "down_path" extras, unless
 * the access_token and VIP checks in MyApplication send the user to LoginActivity or
 * RechargeVipActivity instead. The other OfficeContract.View callbacks have empty bodies here.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.WebDetailsActivity;
import com.lanrilia.constructor.ui.main.adapter.CollegeHorizontalAdapter;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PkFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = "PkFragment";

    @BindView(R.id.rv_fragment_home_two)
    RecyclerView rvTwo;


    private CollegeHorizontalAdapter mAdapterBottom;

    /**
     * Backing list for the adapter. returnOfficeList refills it in place with clear and addAll
     * instead of assigning a new list, and the click listener reads the tapped item from it by
     * position.
     */
    private List<OfficeDataBean> datasBottom = new ArrayList();


    @Override
    public void initPresenter() {
        // Hands this view and mModel to the presenter. refresh relies on this having run, because
        // it calls mPresenter.getOfficeList.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pk;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTwo.setLayoutManager(linearLayoutManager);

        mAdapterBottom = new CollegeHorizontalAdapter(R.layout.item_word_vertical, datasBottom, getActivity());
        rvTwo.setAdapter(mAdapterBottom);
        mAdapterBottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first row opens without any check on access_token or VIP state.
                if(position == 0){
                    Intent intentOne = new Intent(getActivity(), WebDetailsActivity.class);
                    intentOne.putExtra("title", datasBottom.get(position).getMaterialName());
                    intentOne.putExtra("url", datasBottom.get(position).getMaterialPreview());
                    intentOne.putExtra("down_path", datasBottom.get(position).getMaterialContent());
                    startActivity(intentOne);
                }else {
                    // For later rows the checks run in order and the first match wins. Open when
                    // access_token is non-empty and getVip is true; else open LoginActivity when
                    // access_token is empty; else open anyway when getOpenVip is false; else open
                    // RechargeVipActivity when getVip is false. For example, a non-empty token
                    // with getVip false and getOpenVip true ends at RechargeVipActivity, while the
                    // same token with getOpenVip false opens the details.
                    if (!MyApplication.access_token.equals("")&&MyApplication.getVip()){
                        Intent intentTwo = new Intent(getActivity(), WebDetailsActivity.class);
                        intentTwo.putExtra("title", datasBottom.get(position).getMaterialName());
                        intentTwo.putExtra("url", datasBottom.get(position).getMaterialPreview());
                        intentTwo.putExtra("down_path", datasBottom.get(position).getMaterialContent());
                        startActivity(intentTwo);
                    }else
                    if (MyApplication.access_token.equals("")){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }else
                    if (!MyApplication.getOpenVip()){
                        Intent intentThree = new Intent(getActivity(), WebDetailsActivity.class);
                        intentThree.putExtra("title", datasBottom.get(position).getMaterialName());
                        intentThree.putExtra("url", datasBottom.get(position).getMaterialPreview());
                        intentThree.putExtra("down_path", datasBottom.get(position).getMaterialContent());
                        startActivity(intentThree);
                    }else
                    if (!MyApplication.getVip()){
                        startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    }
                }
            }
        });

        // Runs after the adapter is set, because returnOfficeList calls
        // mAdapterBottom.notifyDataSetChanged when the result comes back.
        refresh();
    }

    private void refresh(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("scenesAbbreviation", "jxtw");
        mPresenter.getOfficeList(map);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnImageList(BaseWordListBean data) {

    }
    @Override
    public void returnPhotoTextList(BaseWordListBean data) {

    }
    @Override
    public void returnOfficeCenterList(BaseWordListBean data) {

    }
    @Override
    public void returnOfficeBottomList(BaseWordListBean data) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnOfficeList(BaseWordListBean data) {
        // A result with null data leaves the current list and screen unchanged; otherwise its
        // items replace the old ones completely.
        if (data.getData() != null) {
            datasBottom.clear();
            datasBottom.addAll(data.getData());
            mAdapterBottom.notifyDataSetChanged();
        }
    }
}
