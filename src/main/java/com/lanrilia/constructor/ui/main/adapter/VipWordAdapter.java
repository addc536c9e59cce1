/*
 * Shows grouped materials: each outer row is a list of items with a fixed section title and a
 * nested vertical list. On every bind setItemValues builds a fresh layout manager and inner
 * adapter for that group. It also attaches a click handler that chooses a screen from the login
 * and VIP state held in MyApplication. The title depends only on the outer row's position.
 */
package com.lanrilia.constructor.ui.main.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.WebDetailsActivity;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;

import java.util.HashMap;
import java.util.List;

public class VipWordAdapter extends BaseQuickAdapter<List<OfficeDataBean>, BaseViewHolder> {
    private Activity activity;
    /**
     * Declared for image loading, but binding here loads no images.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public VipWordAdapter(int layoutResId, @Nullable List<List<OfficeDataBean>> data,Activity activity) {
        // Every outer row is inflated from item_vip_word.
        super(R.layout.item_vip_word, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<OfficeDataBean> item) {
        int pos = getPosition(helper);
        setItemValues(helper, item,pos);
    }

    private void setItemValues(BaseViewHolder holder, List<OfficeDataBean> bean, int position) {
        TextView tv_item_video_college_title = holder.getView(R.id.tv_item_video_college_title);
        RecyclerView rv_item_vip_word = holder.getView(R.id.rv_item_vip_word);
        // A new manager is built per bind because a RecyclerView cannot share one with another
        // list, and outer rows are recycled.
        LinearLayoutManager registerLinearLayoutManager = new LinearLayoutManager(activity);
        registerLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置默认的垂直滚动
        rv_item_vip_word.setLayoutManager(registerLinearLayoutManager);
        // The inner adapter gets this group's list and inflates each entry from
        // item_word_vertical; it replaces whatever adapter the recycled row held.
        VipWordItemAdapter adapter = new VipWordItemAdapter(R.layout.item_word_vertical,bean,activity);
        rv_item_vip_word.setAdapter(adapter);

        // The click's position is the inner list position, so it indexes the captured group list
        // bean, not the outer rows.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The branches are tested in order. A token with getVip() true opens the detail
                // page with url, title and down_path extras taken from preview, name and content.
                if (!MyApplication.access_token.equals("") && MyApplication.getVip()){//已登陆开通VIP
                    Intent intent = new Intent(activity, WebDetailsActivity.class);
                    intent.putExtra("url",bean.get(position).getMaterialPreview());
                    intent.putExtra("title",bean.get(position).getMaterialName());
                    intent.putExtra("down_path",bean.get(position).getMaterialContent());
                    activity.startActivity(intent);
                }else if (MyApplication.access_token.equals("")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }else if (!MyApplication.getOpenVip()){//已登陆没有开通VIP
                    Intent intent = new Intent(activity, WebDetailsActivity.class);
                    intent.putExtra("url",bean.get(position).getMaterialPreview());
                    intent.putExtra("title",bean.get(position).getMaterialName());
                    intent.putExtra("down_path",bean.get(position).getMaterialContent());
                    activity.startActivity(intent);
                }else if (!MyApplication.getVip()){//开通VIP过期了
                    Intent intent = new Intent(activity, RechargeVipActivity.class);
                    activity.startActivity(intent);
                }
            }
        });

        // Positions 0 to 6 each get a fixed section name; from 7 on no title is set, so the view
        // keeps its layout text or a recycled row's text.
        if (position == 0){
            tv_item_video_college_title.setText("词汇与结构");
        }else if (position == 1){
            tv_item_video_college_title.setText("交际用语");
        }else if (position == 2){
            tv_item_video_college_title.setText("完形填空");
        }else if (position == 3){
            tv_item_video_college_title.setText("写作");
        }else if (position == 4){
            tv_item_video_college_title.setText("阅读理解");
        }else if (position == 5){
            tv_item_video_college_title.setText("大学英语B400核心词汇");
        }else if (position == 6){
            tv_item_video_college_title.setText("词汇与结构：基本语法总结");
        }
    }

    protected int getPosition(RecyclerView.ViewHolder helper){
        return helper.getAdapterPosition();
    }

    //获取视频封面
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // No headers are sent, and if opening or reading fails the exception is dropped and null
        // is returned.
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            // Freed in finally on both paths, with release errors ignored.
            try {
                retriever.release();
            } catch (Exception e) {

            }
        }
        return bitmap;
    }

    //获取视频封面
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            // API 14 added the header-map overload; older devices use setDataSource(String).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                //根据url获取缩略图
                retriever.setDataSource(url, new HashMap());
            } else {
                retriever.setDataSource(url);
            }
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {

        } finally {
            try {
                retriever.release();
            } catch (Exception e) {

            }
        }
        // Null when opening or frame extraction threw a RuntimeException.
        return bitmap;
    }
}
