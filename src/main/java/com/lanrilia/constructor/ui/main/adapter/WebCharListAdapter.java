/*
 * Turns OfficeDataBean items into item_web_char_list rows that show a title, a read-count label
 * and a cover image loaded by Glide. BaseQuickAdapter calls convert for each bound row, and
 * convert hands off to setItemValues together with the holder's adapter position. Two helper
 * methods pull one video frame through MediaMetadataRetriever and return null when that fails.
 */
package com.lanrilia.constructor.ui.main.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.OfficeDataBean;
import com.lanrilia.constructor.global.MyApplication;

import java.util.HashMap;
import java.util.List;

public class WebCharListAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Used for every cover load below: a colour placeholder while loading, a default icon if the
     * load fails, centre-crop scaling, no fade animation, and the memory cache kept.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public WebCharListAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_web_char_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(BaseViewHolder helper, OfficeDataBean item, int position) {
        //视频标题
        TextView tv_title = helper.getView(R.id.tv_item_video_college_title);
        tv_title.setText(item.getMaterialName());//标题

        ImageView imageview = helper.getView(R.id.iv_item_word_video);

        TextView tv_person_num = helper.getView(R.id.tv_item_video_college_user);
        // Appends the label to the click count, so a count of 120 is shown as "120人阅读".
        tv_person_num.setText(item.getMaterialClickVolume()+"人阅读");//阅读人数

        // Passing the application context ties these requests to the application rather than to
        // the hosting activity's lifecycle. thumbnail(0.5f) first shows a copy at half the target
        // size while the full cover loads.
        Glide.with(MyApplication.context)
                .load(item.getMaterialCover())
                .thumbnail(0.5f)
                .apply(options)
                .into(imageview);

    }

    /**
     * Returns the holder's adapter position, which is RecyclerView.NO_POSITION (-1) if the holder
     * has been removed or a full data-set change has not been laid out yet.
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    /**
     * 获取网络视频第一帧
     *
     * @param url 网络视频url
     * @return 第一帧图片
     */
    public Bitmap getNetVideoBitmap(String url) {
        // Stays null unless a frame is decoded, so callers must handle null for a bad URL or an
        // unreadable stream.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The (String, Map) overload makes the retriever treat the string as a URL, so remote
        // videos can be read.
        try {
            //根据url获取网络视频
            retriever.setDataSource(url, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {

        } finally {
            try {
                // Release in finally frees the retriever on every path; its own exceptions are
                // swallowed so the method still returns.
                retriever.release();
            } catch (Exception e) {

            }
        }
        return bitmap;
    }

    /**
     * 获取视频缩略图
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String filePath, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Picks the setDataSource overload by platform level: the (String, Map) form from Ice
            // Cream Sandwich on, and the single-string form before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(filePath, new HashMap());
            } else {
                retriever.setDataSource(filePath);
            }
            // Only RuntimeException is caught, which includes setDataSource's
            // IllegalArgumentException for an unreadable path, so such input returns null.
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {

        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {

            }
        }

        return bitmap;
    }
}
