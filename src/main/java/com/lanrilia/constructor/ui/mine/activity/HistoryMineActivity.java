/*
 * Shows two locally stored lists, each in its own RecyclerView: viewing history (BaseTextBean) and
 * collected items (BaseTextCollectBean), both read from the application's greenDAO DaoSession.
 * queryUser reloads one list from the database into the list objects the adapters already hold,
 * then refreshes both adapters. initView builds the adapters and runs the first load. The clear
 * button asks for confirmation, deletes every row of the table chosen by thisClick and reloads it.
 * Tapping a row opens PlayListActivity with that row's title, image path and play data.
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
 * 历史我的界面
 */
public class HistoryMineActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.rv_sort_right)
    RecyclerView rvSortRight;
    @BindView(R.id.rv_sort_collect_right)
    RecyclerView rvSortCollectRight;

    /**
     * listRight and listCollectRight hold the rows read from the database, while the Copy lists
     * are the ones given to the adapters. The Copy lists must be changed in place with clear and
     * addAll, never replaced, or the adapters would keep showing the old list object.
     */
    List<BaseTextBean> listRight = new ArrayList<>();
    List<BaseTextBean> listRightCopy = new ArrayList<>();
    List<BaseTextCollectBean> listCollectRight = new ArrayList<>();
    List<BaseTextCollectBean> listCollectRightCopy = new ArrayList<>();

    private HistoryListAdapter mAdapter;
    private HistoryCollectListAdapter mAdapterCollect;

    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManager1;

    /**
     * Selects the table that clickClean deletes and queryUser reloads: "history" means
     * BaseTextBean, and for queryUser any other value means BaseTextCollectBean.
     */
    private String thisClick = "history";

    private Dialog dialogDelete;

    @OnClick(R.id.tv_fragment_history_collect_clear)
    public void clickClean(){
        // The cancel and confirm TextViews are looked up after show(), once the dialog's content
        // view is in place.
        Dialog dialogConfirm = DialogUtil.showMineChangeDelete(this);
        dialogConfirm.show();
        TextView cancel = dialogConfirm.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView confirm = dialogConfirm.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogConfirm != null) {
                    dialogConfirm.cancel();
                }
            }
        });

        //确认
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteAll removes every row of the chosen table. A thisClick value other than
                // these two deletes nothing but still triggers the reload below.
                if (thisClick.equals("history")){
                    ((MyApplication) getApplication()).getDaoSession().getBaseTextBeanDao().deleteAll();
                }else if (thisClick.equals("collect")){
                    ((MyApplication) getApplication()).getDaoSession().getBaseTextCollectBeanDao().deleteAll();
                }
                if (dialogConfirm != null) {
                    dialogConfirm.cancel();
                }

                // Reloading from the database after the delete empties the adapter data, which
                // lets the empty view appear.
                queryUser(thisClick);
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        mContext = this;
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSortRight.setLayoutManager(mLinearLayoutManager);
        // Both adapters reuse the item_home_hot_video row layout.
        mAdapter = new HistoryListAdapter(R.layout.item_home_hot_video, listRightCopy, this);
        rvSortRight.setAdapter(mAdapter);

        mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        rvSortCollectRight.setLayoutManager(mLinearLayoutManager1);
        mAdapterCollect = new HistoryCollectListAdapter(R.layout.item_home_hot_video, listCollectRightCopy, this);
        rvSortCollectRight.setAdapter(mAdapterCollect);

        // Each adapter gets its own inflated empty view, because one View can have only one
        // parent. The parent is passed only for layout params, with attach set to false.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup) rvSortRight.getParent(), false);
        View emptyCollectView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup) rvSortRight.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapterCollect.setEmptyView(emptyCollectView);
        // The first load must come after both adapters exist, since queryUser notifies both of
        // them.
        queryUser(thisClick);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HistoryMineActivity.this, PlayListActivity.class);
                // Rows are read from listRightCopy at the clicked position, the same list the
                // adapter shows. typeTwo goes out as "type" and typeOne as "play_url", and
                // total_user and collect_count are the fixed string "-".
                intent.putExtra("type",listRightCopy.get(position).getTypeTwo());
                intent.putExtra("title",listRightCopy.get(position).getTitle());
                intent.putExtra("total_user","-");
                intent.putExtra("image_url",listRightCopy.get(position).getPath());
                intent.putExtra("collect_count","-");
                intent.putExtra("play_url",listRightCopy.get(position).getTypeOne());
                startActivity(intent);
            }
        });

        mAdapterCollect.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HistoryMineActivity.this, PlayListActivity.class);
                // Sends the same extras as the history list, taken from listCollectRightCopy.
                intent.putExtra("type",listCollectRightCopy.get(position).getTypeTwo());
                intent.putExtra("title",listCollectRightCopy.get(position).getTitle());
                intent.putExtra("total_user","-");
                intent.putExtra("image_url",listCollectRightCopy.get(position).getPath());
                intent.putExtra("collect_count","-");
                intent.putExtra("play_url",listCollectRightCopy.get(position).getTypeOne());
                startActivity(intent);
            }
        });
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_history_mine;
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
    public void returnOfficeList(BaseWordListBean baseBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean baseBean) {
    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean baseBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean baseBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean baseBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void queryUser(String typeClick){
        // Only the requested table is cleared and reloaded, and the other list keeps its data, yet
        // both adapters are notified.
        if (typeClick.equals("history")){
            listRight.clear();
            listRightCopy.clear();
            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
            // listRight is filled first and then copied into listRightCopy, so the adapter's list
            // mirrors the whole table; for example, 3 stored rows give 3 items in each list.
            listRight.addAll(daoSession.loadAll(BaseTextBean.class));
            listRightCopy.addAll(listRight);
        }else {
            listCollectRight.clear();
            listCollectRightCopy.clear();
            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
            listCollectRight.addAll(daoSession.loadAll(BaseTextCollectBean.class));
            listCollectRightCopy.addAll(listCollectRight);
        }

        mAdapter.notifyDataSetChanged();
        mAdapterCollect.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
}
