/*
 * Turns history records into rows of a vertical timeline, each with a title, a formatted timestamp
 * and a thumbnail. convert is the library's per-row callback: it reads the holder's adapter
 * position and hands it to setItemValues. setItemValues fills the row, then shows or hides two
 * connector views. The first row gets no top line and the last row gets no bottom line.
 */
package com.lanrilia.constructor.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.BaseTextBean;
import com.lanrilia.constructor.global.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends BaseQuickAdapter<BaseTextBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Same list reference handed to the superclass; its size is read at bind time to decide which
     * row is last.
     */
    private final List<BaseTextBean> dataList;
    /**
     * Shared by every row: the memory cache stays on, the transparent color shows while loading,
     * the default icon shows on failure, and the image is center-cropped.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public HistoryListAdapter(int layoutResId, @Nullable List<BaseTextBean> data, Activity activity) {
        super(R.layout.item_history_list, data);
        this.activity=activity;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTextBean item) {
        int pos = getPosition(helper);
        setItemValues(helper, item,pos);
    }

    private void setItemValues(BaseViewHolder holder, BaseTextBean bean, int position) {
        holder.setText(R.id.tv_item_main_history_title,bean.getTitle());
        // The timestamp is read as milliseconds since the epoch, so 0 prints as 1970-01-01
        // 00:00:00 in UTC.
        holder.setText(R.id.tv_item_main_history_date,getDateToString(bean.getTime(),"yyyy-MM-dd HH:mm:ss"));
        ImageView iv_item_history = holder.getView(R.id.iv_item_history);
        // thumbnail(0.5f) shows a half-resolution copy of the same image first; using the
        // application context ties the request to the app rather than to this activity.
        Glide.with(MyApplication.context).load(bean.getPath()).thumbnail(0.5f).apply(options).into(iv_item_history);
        View view_item_history_top = holder.getView(R.id.view_item_history_top);
        View view_item_history_bottom = holder.getView(R.id.view_item_history_bottom);
        // With 3 rows, position 0 hides only the top view, 2 hides only the bottom, and 1 shows
        // both; a single row hides both. Every branch sets both views because holders are
        // recycled.
        if (position == 0 && position == dataList.size()-1){
            view_item_history_top.setVisibility(View.INVISIBLE);
            view_item_history_bottom.setVisibility(View.INVISIBLE);
        }else if (position == 0){
            view_item_history_top.setVisibility(View.INVISIBLE);
            view_item_history_bottom.setVisibility(View.VISIBLE);
        }else if (position == dataList.size()-1){
            view_item_history_bottom.setVisibility(View.INVISIBLE);
            view_item_history_top.setVisibility(View.VISIBLE);
        }else {
            view_item_history_bottom.setVisibility(View.VISIBLE);
            view_item_history_top.setVisibility(View.VISIBLE);
        }
    }

    protected int getPosition(RecyclerView.ViewHolder helper){
        return helper.getAdapterPosition();
    }

    /*
     * 将时间戳转换为时间
     */
    public String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        // Built on each call with the device's default locale and time zone, so one timestamp can
        // print differently on other devices.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
