/*
 * Lists the materials of the "home" scene in a vertical RecyclerView and opens PlayListActivity
 * for a tapped row. initView builds the adapter over the datas list, wires the tap handler and
 * then asks OfficePresenter for materials of type "02". The reply arrives in returnOfficeList,
 * which refills datas and refreshes the adapter. A tap on row 0 plays for anyone; other rows first
 * check MyApplication's token, member flag and pay switch, and end in the player, the login screen
 * or the recharge screen.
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
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.main.adapter.CollegeAdapter;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The first tab: lists the materials of the "home" scene and plays a tapped item in
 * PlayListActivity, gated by login and VIP state.
 */
public class HomeFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = "HomeFragment";

    /**
     * Filled by HomeFragment_ViewBinding from R.id.rv_fragment_home and set back to null on
     * unbind, so it can only be used between those two points.
     */
    @BindView(R.id.rv_fragment_home)
    RecyclerView rvHome;

    /**
     * Created in initView; returnOfficeList calls it without a null check, so it has to exist
     * before a list reply is handled.
     */
    private CollegeAdapter mAdapter;
    /**
     * The adapter wraps this exact list instance, so updates change it in place.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();
    // Sent as the scene filter and passed on to the player, so both use the same scene.
    private String mNewsType = "home";


    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as the view it calls back and the model it sends
        // requests through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHome.setLayoutManager(linearLayoutManager);
        // The adapter gets the datas list itself, so its rows are whatever that list holds when it
        // is notified.
        mAdapter = new CollegeAdapter(R.layout.item_word, datas, getActivity());
        rvHome.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 skips every check: it plays whether or not anyone is signed in.
                if (position == 0) {
                    startPlay(position);
                } else {
                    // Same gate as the other lists: a signed-in VIP plays, no token goes to login,
                    // a signed-in user plays while VIP mode is off, otherwise recharge.
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                        startPlay(position);
                    } else if (MyApplication.access_token.equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else if (!MyApplication.getOpenVip()) {
                        // Example: signed in, isVip 0, and the backend has set openVip to 0, so
                        // the tap plays here; if openVip is still at its starting 1, the tap falls
                        // through to recharge.
                        startPlay(position);
                    } else if (!MyApplication.getVip()) {
                        // Reaching this test means a token is present and the user is not a
                        // member, so it always passes when pay mode is on.
                        startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    }
                }
            }
        });

        // The request goes out after the adapter and tap handler exist; the map is handed to the
        // presenter unchanged and the reply comes back in returnOfficeList.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", AppConstant.APP_CODE);
        params.put("materialType", "02");
        params.put("scenesAbbreviation", mNewsType);
        mPresenter.getOfficeList(params);
    }

    private void startPlay(int position) {
        // position indexes datas directly, which holds because the adapter shows this same list in
        // the same order.
        Intent it = new Intent(getActivity(), PlayListActivity.class);
        it.putExtra("type", mNewsType);
        it.putExtra("title", datas.get(position).getMaterialName());
        it.putExtra("total_user", datas.get(position).getMaterialClickVolume());
        it.putExtra("image_url", datas.get(position).getMaterialCover());
        it.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
        // The player receives the material content as play_url, next to the name, cover and click
        // volume read from the same row.
        it.putExtra("play_url", datas.get(position).getMaterialContent());
        startActivity(it);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    /**
     * Loading and error callbacks do nothing on this screen: a failed request shows no message and
     * leaves the list as it was, empty on the first load.
     */
    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnOfficeList(BaseWordListBean data) {
        // A null data list keeps the current rows. An empty list clears the view.
        if (data.getData() != null) {
            datas.clear();
            datas.addAll(data.getData());
            // notifyDataSetChanged redraws every row, since the whole list was replaced rather
            // than edited item by item.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnImageList(BaseWordListBean data) {
    }

    @Override
    public void returnPhotoTextList(BaseWordListBean data) {
    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean data) {
    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean data) {
    }
}
