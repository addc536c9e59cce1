/*
 * Shows up to three collapsible sections, each a header row with a title and an arrow above a
 * RecyclerView of OfficeDataBean items, filled from presenter lists chosen by the "new_type"
 * argument. initView maps that argument to scene abbreviations and sends the requests through
 * requestData. It then sets the header titles, hides unused sections and builds the adapters in
 * initAdapter. The presenter replies through returnOfficeList, returnOfficeCenterList and
 * returnOfficeBottomList, each refilling the list for one section. Header clicks toggle a
 * section's list, and item taps open PlayListActivity with the section's scene type and the item's
 * fields, subject to the access_token and VIP checks.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.main.adapter.PhotoPlayBillAdapter;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebCharTabFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = "WebCharTabFragment";

    @BindView(R.id.tv_fragment_web_char_tab)
    TextView tvChapter;
    @BindView(R.id.iv_fragment_web_char_tab)
    ImageView ivChapter;
    @BindView(R.id.rv_fragment_web_char_tab)
    RecyclerView rvChapter;
    @BindView(R.id.tv_fragment_web_char_tab_two)
    TextView tvChapterTwo;
    @BindView(R.id.iv_fragment_web_char_tab_two)
    ImageView ivChapterTwo;
    @BindView(R.id.rv_fragment_web_char_tab_two)
    RecyclerView rvChapterTwo;



    /**
     * Value of the "new_type" argument; initView switches on it to pick scenes and titles.
     */
    private String mNewsType;
    private PhotoPlayBillAdapter mAdapter,mAdapterTwo,mAdapterThree;



    @BindView(R.id.tv_fragment_web_char_tab_three)
    TextView tvChapterThree;
    @BindView(R.id.iv_fragment_web_char_tab_three)
    ImageView ivChapterThree;
    @BindView(R.id.rv_fragment_web_char_tab_three)
    RecyclerView rvChapterThree;

    /**
     * One list per section, refilled in place by the matching return callback and read by position
     * in the click listeners.
     */
    List<OfficeDataBean> datas = new ArrayList<>();
    List<OfficeDataBean> datasTwo = new ArrayList<>();
    List<OfficeDataBean> datasThree = new ArrayList<>();



    @BindView(R.id.ll_fragment_web_char_tab_two)
    LinearLayout llChapterTwo;
    @BindView(R.id.ll_fragment_web_char_tab_three)
    LinearLayout llChapterThree;

    /**
     * Scene abbreviations per section, set in initView and passed as the "type" extra when an item
     * in section one or two is tapped.
     */
    private String  intentTypeOne , intentTypeTwo , intentTypeThree;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_web_char_tab;
    }

    @Override
    protected void initView() {
        // A value matching none of the cases below sends no request, sets no header text and
        // creates no adapters.
        if (getArguments() != null) {
            mNewsType = getArguments().getString("new_type");
        }

        // Each case sends its requests before initAdapter runs. The return callbacks call
        // notifyDataSetChanged on the adapters that initAdapter creates, so they depend on results
        // arriving after initView has finished.
        switch (mNewsType) {
            case "chuji":
                intentTypeOne = "jxyq";
                intentTypeTwo = "clyq";
                intentTypeThree = "";
                // Section three's scene is empty, so requestData sends two requests here and
                // section three is hidden.
                requestData("jxyq","clyq",intentTypeThree);
                tvChapter.setText("建筑工程技术要求");
                tvChapterTwo.setText("建筑材料要求");
                llChapterThree.setVisibility(View.GONE);
                initAdapter();
                break;
            case "zhongji":
                intentTypeOne = "gcsgjs";
                intentTypeTwo = "";
                intentTypeThree = "";
                // Only section one has a scene, so one request is sent and sections two and three
                // are hidden.
                requestData("gcsgjs",intentTypeTwo,intentTypeThree);
                tvChapter.setText("基础工程施工技术");
                llChapterTwo.setVisibility(View.GONE);
                llChapterThree.setVisibility(View.GONE);
                initAdapter();
                break;
            case "gaoji":
                intentTypeOne = "fsbwgc";
                intentTypeTwo = "jgsgjs";
                intentTypeThree = "";
                requestData(intentTypeOne,intentTypeTwo,intentTypeThree);
                tvChapter.setText("防水与保温工程");
                tvChapterTwo.setText("主体结构工程施工技术");
                llChapterThree.setVisibility(View.GONE);
                // Flips rvChapterThree's visibility and arrow as a header click would, while its
                // section stays GONE.
                clickThree();
                initAdapter();
                break;
        }

    }

    /**
     * Sends up to three requests with the same appCode and a different scenesAbbreviation each.
     * The first is sent whatever sceneOne holds; the second and third are sent only for a
     * non-null, non-empty scene, so ("gcsgjs", "", "") gives just one getOfficeList call. The
     * results come back separately through the three return callbacks.
     */
    public void requestData(String sceneOne,String sceneTwo,String sceneThree) {
        //1
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("scenesAbbreviation", sceneOne);
        mPresenter.getOfficeList(map);
        //2
        if (sceneTwo!=null&&!sceneTwo.equals("")) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("appCode", AppConstant.APP_CODE);
            map1.put("scenesAbbreviation", sceneTwo);
            mPresenter.getOfficeCenterList(map1);
        }
        //3
        if (sceneThree!=null&&!sceneThree.equals("")){
            HashMap<String,Object> map2 = new HashMap<>();
            map2.put("appCode", AppConstant.APP_CODE);
            map2.put("scenesAbbreviation", sceneThree);
            mPresenter.getOfficeBottomList(map2);
        }
    }

    @OnClick(R.id.ll_fragment_web_char_tab)
    public void clickOne() {
        // A visible list becomes GONE with a down arrow; otherwise, whether GONE or INVISIBLE, it
        // becomes VISIBLE with an up arrow. clickTwo and clickThree do the same for their
        // sections.
        if (rvChapter.getVisibility() == View.VISIBLE) {
            rvChapter.setVisibility(View.GONE);
            ivChapter.setImageResource(R.drawable.icon_arrow_down);
        } else {
            rvChapter.setVisibility(View.VISIBLE);
            ivChapter.setImageResource(R.drawable.icon_arrow_up);
        }
    }

    @OnClick(R.id.ll_fragment_web_char_tab_two)
    public void clickTwo() {
        if (rvChapterTwo.getVisibility() == View.VISIBLE) {
            rvChapterTwo.setVisibility(View.GONE);
            ivChapterTwo.setImageResource(R.drawable.icon_arrow_down);
        } else {
            rvChapterTwo.setVisibility(View.VISIBLE);
            ivChapterTwo.setImageResource(R.drawable.icon_arrow_up);
        }
    }

    @OnClick(R.id.ll_fragment_web_char_tab_three)
    public void clickThree() {
        if (rvChapterThree.getVisibility() == View.VISIBLE) {
            rvChapterThree.setVisibility(View.GONE);
            ivChapterThree.setImageResource(R.drawable.icon_arrow_down);
        } else {
            rvChapterThree.setVisibility(View.VISIBLE);
            ivChapterThree.setImageResource(R.drawable.icon_arrow_up);
        }
    }

    private void initAdapter() {
/*
第一条
* */
        rvChapter.setHasFixedSize(true);
        // Section one setup, which section two repeats below. Each list is declared fixed-size,
        // meaning content changes do not resize the RecyclerView itself, and takes no part in
        // nested scrolling with its parent.
        rvChapter.setNestedScrollingEnabled(false);
        rvChapter.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PhotoPlayBillAdapter(R.layout.item_web_char_list, datas, getActivity());
        rvChapter.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first row always opens PlayListActivity. For later rows the checks run in
                // order: open when access_token is non-empty and getVip is true, open
                // LoginActivity when the token is empty, open when getOpenVip is false, else open
                // RechargeVipActivity when getVip is false.
                if(position == 0){
                    Intent intentOne = new Intent(getActivity(), PlayListActivity.class);
                    intentOne.putExtra("type", intentTypeOne);
                    intentOne.putExtra("title",datas.get(position).getMaterialName());
                    // Both total_user and collect_count carry getMaterialClickVolume; image_url
                    // and play_url take the cover and content.
                    intentOne.putExtra("total_user",datas.get(position).getMaterialClickVolume());
                    intentOne.putExtra("image_url",datas.get(position).getMaterialCover());
                    intentOne.putExtra("collect_count",datas.get(position).getMaterialClickVolume());
                    intentOne.putExtra("play_url",datas.get(position).getMaterialContent());
                    startActivity(intentOne);
                }else {
                    if (!MyApplication.access_token.equals("")&&MyApplication.getVip()){
                        Intent intentTwo = new Intent(getActivity(), PlayListActivity.class);
                        intentTwo.putExtra("type", intentTypeOne);
                        intentTwo.putExtra("title",datas.get(position).getMaterialName());
                        intentTwo.putExtra("total_user",datas.get(position).getMaterialClickVolume());
                        intentTwo.putExtra("image_url",datas.get(position).getMaterialCover());
                        intentTwo.putExtra("collect_count",datas.get(position).getMaterialClickVolume());
                        intentTwo.putExtra("play_url",datas.get(position).getMaterialContent());
                        startActivity(intentTwo);
                    }else
                    if (MyApplication.access_token.equals("")){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }else
                    if (!MyApplication.getOpenVip()){
                        Intent intentThree = new Intent(getActivity(), PlayListActivity.class);
                        intentThree.putExtra("type", intentTypeOne);
                        intentThree.putExtra("title",datas.get(position).getMaterialName());
                        intentThree.putExtra("total_user",datas.get(position).getMaterialClickVolume());
                        intentThree.putExtra("image_url",datas.get(position).getMaterialCover());
                        intentThree.putExtra("collect_count",datas.get(position).getMaterialClickVolume());
                        intentThree.putExtra("play_url",datas.get(position).getMaterialContent());
                        startActivity(intentThree);
                    }else
                    if (!MyApplication.getVip()){
                        startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    }
                }

            }
        });
        /*
     * tab2
     * */
        rvChapterTwo.setHasFixedSize(true);
        rvChapterTwo.setNestedScrollingEnabled(false);
        rvChapterTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Section two has the same setup and tap rule as section one, over datasTwo with
        // intentTypeTwo as the type extra.
        mAdapterTwo = new PhotoPlayBillAdapter(R.layout.item_web_char_list, datasTwo, getActivity());
        rvChapterTwo.setAdapter(mAdapterTwo);
        mAdapterTwo.notifyDataSetChanged();
        mAdapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position == 0){
                    Intent intentOne = new Intent(getActivity(), PlayListActivity.class);
                    intentOne.putExtra("type", intentTypeTwo);
                    intentOne.putExtra("title",datasTwo.get(position).getMaterialName());
                    intentOne.putExtra("total_user",datasTwo.get(position).getMaterialClickVolume());
                    intentOne.putExtra("image_url",datasTwo.get(position).getMaterialCover());
                    intentOne.putExtra("collect_count",datasTwo.get(position).getMaterialClickVolume());
                    intentOne.putExtra("play_url",datasTwo.get(position).getMaterialContent());
                    startActivity(intentOne);
                }else {
                    if (!MyApplication.access_token.equals("")&&MyApplication.getVip()){
                        Intent intentTwo = new Intent(getActivity(), PlayListActivity.class);
                        intentTwo.putExtra("type", intentTypeTwo);
                        intentTwo.putExtra("title",datasTwo.get(position).getMaterialName());
                        intentTwo.putExtra("total_user",datasTwo.get(position).getMaterialClickVolume());
                        intentTwo.putExtra("image_url",datasTwo.get(position).getMaterialCover());
                        intentTwo.putExtra("collect_count",datasTwo.get(position).getMaterialClickVolume());
                        intentTwo.putExtra("play_url",datasTwo.get(position).getMaterialContent());
                        startActivity(intentTwo);
                    }else
                    if (MyApplication.access_token.equals("")){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }else
                    if (!MyApplication.getOpenVip()){
                        Intent intentThree = new Intent(getActivity(), PlayListActivity.class);
                        intentThree.putExtra("type", intentTypeTwo);
                        intentThree.putExtra("title",datasTwo.get(position).getMaterialName());
                        intentThree.putExtra("total_user",datasTwo.get(position).getMaterialClickVolume());
                        intentThree.putExtra("image_url",datasTwo.get(position).getMaterialCover());
                        intentThree.putExtra("collect_count",datasTwo.get(position).getMaterialClickVolume());
                        intentThree.putExtra("play_url",datasTwo.get(position).getMaterialContent());
                        startActivity(intentThree);
                    }else
                    if (!MyApplication.getVip()){
                        startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    }
                }
            }
        });
    }

    @Override
    public void returnOfficeList(BaseWordListBean data) {
        // Results for sceneOne land in section one. Null data leaves the list as it is; otherwise
        // the list is replaced and redrawn.
        if (data.getData() != null) {
            datas.clear();
            datas.addAll(data.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean data) {
        // Results of getOfficeCenterList, which requestData sends only when sceneTwo is non-empty:
        // the chuji and gaoji cases here.
        if (data.getData() != null) {
            datasTwo.clear();
            datasTwo.addAll(data.getData());
            mAdapterTwo.notifyDataSetChanged();
        }
    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean data) {
        // Results of getOfficeBottomList, which requestData sends only for a non-empty sceneThree;
        // every case in initView passes an empty one.
        if (data.getData() != null) {
            datasThree.clear();
            datasThree.addAll(data.getData());
            mAdapterThree.notifyDataSetChanged();
        }
    }

    /**
     * The loading, error, image and photo-text callbacks belong to OfficeContract.View but do
     * nothing in this fragment.
     */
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
    public void stopLoading() {

    }
}
