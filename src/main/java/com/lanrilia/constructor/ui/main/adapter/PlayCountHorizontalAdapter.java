/*
 * Numbers each row of a horizontal play-count strip by its position, ignoring the item's contents;
 * every row is inflated from item_play_count.
 */
package com.lanrilia.constructor.ui.main.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.OfficeDataBean;

import java.util.List;

//播放量
public class PlayCountHorizontalAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    private Activity activity;

    public PlayCountHorizontalAdapter(int layoutResId, @Nullable List<OfficeDataBean> data,Activity activity) {
        super(R.layout.item_play_count, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        int pos = getPosition(helper);
        setItemValues(helper, item,pos);
    }

    private void setItemValues(BaseViewHolder holder, OfficeDataBean bean, int position) {
        TextView tv_item_play_count = holder.getView(R.id.tv_item_play_count);
        // The adapter position is zero-based, so the row at position 2 shows "3"; the empty-string
        // concatenation turns the int into text.
        tv_item_play_count.setText((position+1)+"");
    }

    protected int getPosition(RecyclerView.ViewHolder helper){
        return helper.getAdapterPosition();
    }
}
