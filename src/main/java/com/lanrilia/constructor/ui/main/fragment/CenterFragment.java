/*
 * Hosts three tutorial tabs in a ViewPager, with CustomSlidingTablayout as the tab strip. Each tab
 * is a WebCharTabFragment that gets its level key under the "new_type" argument. The chosen tab is
 * saved in the "position" preference whenever a tab is tapped or a page is swiped. That value is
 * read back in initView and on every onHiddenChanged, so the visible tab follows the saved value.
 * Tabs 0, 1 and 2 are stored as 1, 2 and 4, and a stored 3 also selects the third tab.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class CenterFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = CenterFragment.class.getSimpleName();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabs_fragment_alarm)
    CustomSlidingTablayout tbAlarm;
    /**
     * Parallel arrays: title i labels the tab whose fragment gets key i, so both must keep the
     * same order, and the keys must be at least as many as the titles.
     */
    private String[] arrTabTitle1 = {"基础教程", "进阶教程", "终极教程"};
    private String[] arrTabTitleKey1 = {"chuji", "zhongji", "gaoji"};
    List<String> channelNames = new ArrayList<>();
    List<Fragment> mNewsFragmentList = new ArrayList<>();

    private BaseFragmentAdapter fragmentAdapter;
    private Context mContext;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_center;
    }

    @Override
    public void initPresenter() {
        // Links mPresenter to this fragment as its View and to mModel as its Model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mContext = getActivity();
        // Tabs are built first so the strip already has all three tabs when setCurrentTab runs
        // below.
        initTabTitle1();

        // The default of 1 selects the first tab when nothing is stored; a value outside 1 to 4
        // matches no case and leaves the pager on page 0.
        positionFirst = PreferenceUtils.getInt(getActivity(), "position", 1);
        switch (positionFirst) {
            case 1:
                tbAlarm.setCurrentTab(0);
                break;
            case 2:
                tbAlarm.setCurrentTab(1);
                break;
            case 3:
            case 4:
                tbAlarm.setCurrentTab(2);
                break;
        }
    }

    private void initTabTitle1() {

        try {
            // Only the first call fills the lists; a later call leaves the existing tabs alone and
            // only sets the listeners again.
            if (channelNames.size() == 0) {
                if (arrTabTitle1.length != 0 && arrTabTitleKey1.length != 0) {
                    for (int i = 0; i < arrTabTitle1.length; i++) {
                        channelNames.add(arrTabTitle1[i]);
                        mNewsFragmentList.add(createListFragments(arrTabTitleKey1[i]));
                    }
                    // Reuses an existing adapter by swapping in the fragments, or creates one on
                    // the child fragment manager so the tab fragments are nested inside this
                    // fragment.
                    if (fragmentAdapter == null) {
                        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), mNewsFragmentList, channelNames);
                    } else {
                        fragmentAdapter.setFragments(getChildFragmentManager(), mNewsFragmentList, channelNames);
                    }
                    // The adapter is set before setViewPager, so the strip attaches to a pager
                    // that already has its pages; page 0 is then selected.
                    mViewPager.setAdapter(fragmentAdapter);
                    tbAlarm.setViewPager(mViewPager);
                    mViewPager.setCurrentItem(0);
                    fragmentAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A failure here is only logged; the listeners below are still set.
            e.printStackTrace();
        }

        tbAlarm.setOnTabSelectListener(new CustomSlidingTablayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Saves 1 for tab 0, 2 for tab 1 and 4 for tab 2; any other index writes nothing.
                switch (position) {
                    case 0:
                    case 1:
                        PreferenceUtils.putInt(getActivity(), "position", position + 1);
                        break;
                    case 2:
                        PreferenceUtils.putInt(getActivity(), "position", 4);
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same mapping as onTabSelect, so swiping to page 2 stores 4, just as tapping the
                // third tab does.
                switch (position) {
                    case 0:
                    case 1:
                        PreferenceUtils.putInt(getActivity(), "position", position + 1);
                        break;
                    case 2:
                        PreferenceUtils.putInt(getActivity(), "position", 4);
                        break;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Each page fragment gets its level key ("chuji", "zhongji" or "gaoji") in its arguments under
     * "new_type".
     */
    private WebCharTabFragment createListFragments(String key) {
        WebCharTabFragment fragment = new WebCharTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("new_type", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The last saved value read in onHiddenChanged; positionFirst holds the value read in
     * initView.
     */
    private int position;
    private int positionFirst;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs when the fragment is hidden and when it is shown, and re-reads the saved value: 1
        // selects tab 0, 2 selects tab 1, 3 or 4 selects tab 2, and anything else keeps the
        // current tab.
        position = PreferenceUtils.getInt(getActivity(), "position", 1);
        switch (position) {
            case 1:
                tbAlarm.setCurrentTab(0);
                break;
            case 2:
                tbAlarm.setCurrentTab(1);
                break;
            case 3:
            case 4:
                tbAlarm.setCurrentTab(2);
                break;



        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean dataListBean) {

    }
}
