/*
 * Turns a list of OfficeDataBean items into RecyclerView rows with the item_vip_word_item layout.
 * BaseQuickAdapter calls convert for each bound row, and convert passes the row to setItemValues,
 * which fills in only the item's material name. Two helper methods pull one frame from a video
 * through MediaMetadataRetriever and return null when the source cannot be read.
 */
package com.lanrilia.constructor.ui.main.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.bean.OfficeDataBean;

import java.util.HashMap;
import java.util.List;

public class VipWordItemAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Glide settings: a colour placeholder while loading, a default icon on error, no fade
     * animation, centre-crop scaling, and the memory cache left on.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public VipWordItemAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_vip_word_item, data);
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
        // Stays null unless a frame is decoded, so callers must handle null for a bad URL, a
        // network failure or an unreadable format.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The (String, Map) overload of setDataSource treats the string as a URL, which is what
        // lets a remote video be read here.
        try {
            //根据url获取网络视频
            retriever.setDataSource(url, new HashMap());
            // With no time argument, the retriever picks a representative frame itself, and this
            // call can also return null.
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {

        } finally {
            // Release runs in finally, so the retriever is freed on both success and failure;
            // errors from release are swallowed so the bitmap, or null, is still returned.
            try {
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
            // Cream Sandwich on, and the plain string form before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(filePath, new HashMap());
            } else {
                retriever.setDataSource(filePath);
            }
            // Only RuntimeException is caught, which covers the IllegalArgumentException that
            // setDataSource throws for a path it cannot open, so such input returns null.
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
