/*
 * Lists the study materials for one scene in a two-column grid, with the first returned item shown
 * separately as a featured header. The scene comes from the intent's type extra and defaults to
 * "word". It goes out with material type "02" in a single request from initView. returnOfficeList
 * fills the shared datas list, shows item 0 in the header and then removes it, so the adapter and
 * the item-click handler see only the remaining items. Tapping the header or a grid item opens
 * PlayListActivity with that item's name, cover, click count and content.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.AppConstant;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.adapter.CollegeMoreAdapter;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoStudyActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

  @BindView(R.id.rv_activity_video_study)
  RecyclerView rvChess;
  @BindView(R.id.iv_activity_video_study_tip)
  ImageView ivTip;
  @BindView(R.id.tv_activity_video_study_name)
  TextView tvName;
  @BindView(R.id.tv_activity_video_study_user)
  TextView tvUser;
  @BindView(R.id.tv_activity_video_study_title)
  TextView tvTitle;

  private CollegeMoreAdapter mAdapter;
  private String type;
  private String title;
  /**
   * The adapter gets this list, and the click handlers read it by position, so it is cleared and
   * refilled in place instead of being reassigned.
   */
  private List<OfficeDataBean> datas = new ArrayList<>();
  private OfficeDataBean featured;

  @Override
  public int getLayoutId() {
    return R.layout.activity_video_study;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    type = getIntent().getStringExtra("type");
    title = getIntent().getStringExtra("title");
    // A missing type extra falls back to "word". That value is both sent as the scene and passed
    // on to PlayListActivity.
    if (type == null) {
      type = "word";
    }
    if (title != null) {
      tvTitle.setText(title);
    }
    initAdapter();
    refresh();
  }

  /**
   * Used for the featured cover: a transparent color while loading, a default icon on error, no
   * animation, and cropped to fill ivTip.
   */
  RequestOptions options = new RequestOptions()
          .skipMemoryCache(false)
          .dontAnimate()
          .placeholder(R.color.alpha_color)
          .error(R.drawable.icon_default_more)
          .dontAnimate()
          .centerCrop(); // 设置占位图

  private void initAdapter() {
    // Two columns.
    rvChess.setLayoutManager(new GridLayoutManager(this, 2));
    mAdapter = new CollegeMoreAdapter(R.layout.item_more_word, datas, this);
    rvChess.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes datas, which no longer holds the featured item after loading, so grid
        // position 0 is the server's second item. Both total_user and collect_count carry the
        // click volume.
        Intent intent = new Intent(VideoStudyActivity.this, PlayListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", datas.get(position).getMaterialName());
        intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
        intent.putExtra("image_url", datas.get(position).getMaterialCover());
        intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
        intent.putExtra("play_url", datas.get(position).getMaterialContent());
        startActivity(intent);
      }
    });
  }

  private void refresh() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("appCode", AppConstant.APP_CODE);
    // "02" goes out as the material type, and scenesAbbreviation carries the type extra.
    map.put("materialType", "02");
    map.put("scenesAbbreviation", type);

    mPresenter.getOfficeList(map);
  }

  @OnClick(R.id.ll_activity_video_study)
  public void clickPlayVideo() {
    // Until an item is featured, the tap does nothing.
    if (featured != null) {
      Intent intent = new Intent(this, PlayListActivity.class);
      intent.putExtra("type", type);
      intent.putExtra("title", featured.getMaterialName());
      intent.putExtra("total_user", featured.getMaterialClickVolume());
      intent.putExtra("image_url", featured.getMaterialCover());
      intent.putExtra("collect_count", featured.getMaterialClickVolume());
      intent.putExtra("play_url", featured.getMaterialContent());
      startActivity(intent);
    }
  }

  @OnClick(R.id.iv_back)
  public void clickBack() {
    finish();
  }

  @Override
  public void returnOfficeCenterList(BaseWordListBean bean) {

  }

  @Override
  public void returnPhotoTextList(BaseWordListBean bean) {

  }

  @Override
  public void returnOfficeBottomList(BaseWordListBean bean) {

  }

  @Override
  public void returnImageList(BaseWordListBean bean) {

  }

  @Override
  public void returnOfficeList(BaseWordListBean bean) {
    // Any code other than "200" leaves the list and the header unchanged.
    if (bean.getCode().equals("200")) {
      datas.clear();
      datas.addAll(bean.getData());
      // With items A, B and C, the header shows A, A is removed, and the grid shows B and C. An
      // empty result clears the grid and leaves the header as it was.
      if (bean.getData().size()>0){
        tvUser.setText(bean.getData().get(0).getMaterialClickVolume()+"人观看");
        tvName.setText(bean.getData().get(0).getMaterialName());
        // Loading through the application context ties the request to the application rather than
        // to this activity. thumbnail(0.5f) shows a half-resolution version first.
        Glide.with(MyApplication.context).load(bean.getData().get(0).getMaterialCover()).thumbnail(0.5f).apply(options).into(ivTip);
        featured = datas.remove(0);
      }
      // Called after the removal, so the adapter sees the finished list in a single update.
      mAdapter.notifyDataSetChanged();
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
}
