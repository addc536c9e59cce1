/*
 * Binds BaseTextCollectBean records into item_history_list rows. setItemValues sets the title and
 * a time string from getDateToString, then loads an image from the bean's path through Glide. It
 * then hides the top connector view on the first row and the bottom one on the last row. Which row
 * is last is decided by comparing the bound position with the size of the list given at
 * construction.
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
import com.lanrilia.constructor.bean.BaseTextCollectBean;
import com.lanrilia.constructor.global.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryCollectListAdapter extends BaseQuickAdapter<BaseTextCollectBean, BaseViewHolder> {
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)//不跳过内存缓存
            .dontAnimate()
            .placeholder(R.color.alpha_color)//在图片未获取之前显示
            .error(R.drawable.icon_default_more)//错误占位符
            .dontAnimate()
            .centerCrop();//居中裁剪填充到imageview

    private Activity activity;
    /**
     * Used only to find the last row; it is the list reference passed to the constructor, which is
     * also handed to the base class.
     */
    private final List<BaseTextCollectBean> dataList;

    public HistoryCollectListAdapter(int layoutResId, @Nullable List<BaseTextCollectBean> data, Activity activity) {
        super(R.layout.item_history_list, data);
        this.activity = activity;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTextCollectBean bean) {
        int position = getPosition(helper);
        setItemValues(helper, bean, position);
    }

    private void setItemValues(BaseViewHolder helper, BaseTextCollectBean bean, int position) {
        helper.setText(R.id.tv_item_main_history_title, bean.getTitle());
        helper.setText(R.id.tv_item_main_history_date, getDateToString(bean.getTime(),"yyyy-MM-dd HH:mm:ss"));
        ImageView imageView = helper.getView(R.id.iv_item_history);
        Glide.with(MyApplication.context)
                .load(bean.getPath())
                .thumbnail(0.5f)
                .apply(options)
                .into(imageView);
        // 首项隐藏上方连线，末项隐藏下方连线
        View viewTop = helper.getView(R.id.view_item_history_top);
        View viewBottom = helper.getView(R.id.view_item_history_bottom);
        // Each branch sets both views because recycled holders keep the previous row's visibility.
        // With 3 items, row 0 hides top, row 2 hides bottom and row 1 shows both; a single item
        // hides both. INVISIBLE keeps the views' space, so rows stay the same height.
        if(position == 0 && position == dataList.size()-1){
            viewTop.setVisibility(View.INVISIBLE);
            viewBottom.setVisibility(View.INVISIBLE);
        } else if(position == 0){
            viewTop.setVisibility(View.INVISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
        } else if(position == dataList.size()-1){
            viewBottom.setVisibility(View.INVISIBLE);
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
            viewTop.setVisibility(View.VISIBLE);
        }
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * Treats milSecond as epoch milliseconds and formats it in the device's default time zone with
     * a new SimpleDateFormat each call; for example, 0 with the given pattern gives 1970-01-01
     * 00:00:00 when the zone is UTC.
     */
    public String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
