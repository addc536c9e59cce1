/*
 * Shows the user's saved items from the local greenDAO database in two lists, collected items and
 * usage history, and lets the user clear one of them. thisClick picks the source. queryUser
 * reloads that table into the matching list and refreshes its adapter, and the confirm button in
 * clickClean deletes the whole table and then calls queryUser again. Tapping a row opens
 * PlayListActivity with that record's fields. The Office presenter and model are bound in
 * initPresenter, but every OfficeContract.View callback here is empty, so the lists come only from
 * the database.
 */
package com.lanrilia.constructor.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseTextBean;
import com.lanrilia.constructor.bean.BaseTextCollectBean;
import com.lanrilia.constructor.bean.BaseWordListBean;
import com.lanrilia.constructor.database.greenDao.db.DaoSession;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.PlayListActivity;
import com.lanrilia.constructor.ui.main.adapter.HistoryCollectListAdapter;
import com.lanrilia.constructor.ui.main.adapter.HistoryListAdapter;
import com.lanrilia.constructor.ui.main.contract.OfficeContract;
import com.lanrilia.constructor.ui.main.model.OfficeModel;
import com.lanrilia.constructor.ui.main.presenter.OfficePresenter;
import com.lanrilia.constructor.utils.StatusBarUtil;
import com.lanrilia.constructor.widget.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面 收藏和使用历史记录
 */

@SuppressWarnings("ALL")
public class CollectMineActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    /**
     * Filled in by CollectMineActivity_ViewBinding; both views are null before binding and after
     * unbind.
     */
    @BindView(R.id.rv_sort_right)
    RecyclerView rvSortRight;
    @BindView(R.id.rv_sort_collect_right)
    RecyclerView rvSortCollectRight;

    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManager1;
    private HistoryListAdapter mAdapter;
    private HistoryCollectListAdapter mAdapterCollect;
    /**
     * The adapters are built over the Copy lists, which are what the views show. queryUser clears
     * and refills both lists of a pair in place, so the adapters keep valid references.
     */
    List<BaseTextBean> listRight = new ArrayList<>();
    List<BaseTextBean> listRightCopy = new ArrayList<>();
    List<BaseTextCollectBean> listCollectRight = new ArrayList<>();
    List<BaseTextCollectBean> listCollectRightCopy = new ArrayList<>();

    //私有弹框
    private Dialog dialogDelete;

    /**
     * "history" selects the BaseTextBean table and list, and "collect" selects
     * BaseTextCollectBean. queryUser treats any other value as "collect", while the delete handler
     * deletes nothing for it.
     */
    private String thisClick = "collect";

    @OnClick(R.id.tv_fragment_history_collect_clear)
    public void clickClean() {
        // The dialog is a final local so both listeners below can capture it.
        final Dialog dialogDelete = DialogUtil.showMineChangeDelete(CollectMineActivity.this);
        //显示对话框
        dialogDelete.show();
        TextView tv_dialog_mine_change_out_login_cancel = dialogDelete.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView tv_dialog_mine_change_out_login_confirm = dialogDelete.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

        //取消
        tv_dialog_mine_change_out_login_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogDelete != null) {
                    dialogDelete.cancel();
                }
            }
        });

        //确认
        tv_dialog_mine_change_out_login_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除历史数据
                if (thisClick.equals("history")) {
                    ((MyApplication) getApplication()).getDaoSession().getBaseTextBeanDao().deleteAll();
                } else if (thisClick.equals("collect")) {
                    ((MyApplication) getApplication()).getDaoSession().getBaseTextCollectBeanDao().deleteAll();
                }

                // The table is already cleared at this point. queryUser then reloads the now-empty
                // table, so the adapter shows its empty view.
                if (dialogDelete != null) {
                    dialogDelete.cancel();
                }
                queryUser(thisClick);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_mine;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        mContext = this;

        //隐藏使用历史
        rvSortRight.setVisibility(View.GONE);
        // Only the collect list is visible at start, matching the initial thisClick value
        // "collect".
        rvSortCollectRight.setVisibility(View.VISIBLE);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSortRight.setLayoutManager(mLinearLayoutManager);
        // Both adapters use the same row layout; only their data type differs.
        mAdapter = new HistoryListAdapter(R.layout.item_home_hot_video, listRightCopy, this);
        rvSortRight.setAdapter(mAdapter);

        mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        rvSortCollectRight.setLayoutManager(mLinearLayoutManager1);
        mAdapterCollect = new HistoryCollectListAdapter(R.layout.item_home_hot_video, listCollectRightCopy, this);
        rvSortCollectRight.setAdapter(mAdapterCollect);

        // Each empty view is inflated against rvSortRight's parent only for layout parameters,
        // with attachToRoot false. Each adapter gets its own instance because a View can have only
        // one parent.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup) rvSortRight.getParent(), false);
        View emptyViewCollect = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup) rvSortRight.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapterCollect.setEmptyView(emptyViewCollect);
        // Must run after both adapters exist, because queryUser calls notifyDataSetChanged on one
        // of them.
        queryUser(thisClick);

        //点击item历史记录的item
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listRightCopy, the list this adapter displays. total_user and
                // collect_count are sent as the literal "-", and play_url carries getTypeOne.
                Intent intent = new Intent(CollectMineActivity.this, PlayListActivity.class);
                intent.putExtra("type", listRightCopy.get(position).getTypeTwo());
                intent.putExtra("title", listRightCopy.get(position).getTitle());
                intent.putExtra("total_user", "-");
                intent.putExtra("image_url", listRightCopy.get(position).getPath());
                intent.putExtra("collect_count", "-");
                intent.putExtra("play_url", listRightCopy.get(position).getTypeOne());
                startActivity(intent);
            }
        });

        //点击收藏的item
        mAdapterCollect.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the same extras as the history click, read from listCollectRightCopy.
                Intent intent = new Intent(CollectMineActivity.this, PlayListActivity.class);
                intent.putExtra("type", listCollectRightCopy.get(position).getTypeTwo());
                intent.putExtra("title", listCollectRightCopy.get(position).getTitle());
                intent.putExtra("total_user", "-");
                intent.putExtra("image_url", listCollectRightCopy.get(position).getPath());
                intent.putExtra("collect_count", "-");
                intent.putExtra("play_url", listCollectRightCopy.get(position).getTypeOne());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to mModel.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 查询数据
     */
    public void queryUser(String thisClick) {
        // loadAll returns the whole table with no filtering. The result goes into listRight first
        // and is then copied into listRightCopy, which the adapter reads.
        if (thisClick.equals("history")) {
            listRight.clear();
            listRightCopy.clear();
            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
            listRight.addAll(daoSession.loadAll(BaseTextBean.class));
            listRightCopy.addAll(listRight);
            mAdapter.notifyDataSetChanged();
        } else {
            listCollectRight.clear();
            listCollectRightCopy.clear();
            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
            listCollectRight.addAll(daoSession.loadAll(BaseTextCollectBean.class));
            listCollectRightCopy.addAll(listCollectRight);
            mAdapterCollect.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.iv_back)
    public void back() {
        // Closes this screen and returns to the previous one.
        finish();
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
    public void returnImageList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean baseWordListBean) {

    }


}
