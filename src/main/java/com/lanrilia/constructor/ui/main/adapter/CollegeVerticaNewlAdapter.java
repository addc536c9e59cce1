/*
 * Binds OfficeDataBean items into item_word_vertical_new rows that show only a title and a cover.
 * BaseQuickAdapter calls convert for each bound row, and convert passes the holder's adapter
 * position and the bean to setItemValues. setItemValues sets the material name and loads the cover
 * through Glide with the shared options. getNetVideoBitmap and createVideoThumbnail separately
 * read one frame from a video with MediaMetadataRetriever and return null when a failure is
 * caught.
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

public class CollegeVerticaNewlAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    /**
     * Built once per adapter and applied to every cover load, so changing it affects all rows.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)//不跳过内存缓存
            .dontAnimate()
            .placeholder(R.color.alpha_color)//在图片未获取之前显示
            .error(R.drawable.icon_default_more)//错误占位符
            .dontAnimate()
            .centerCrop();//居中裁剪填充到imageview

    private Activity activity;

    public CollegeVerticaNewlAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_word_vertical_new, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean bean) {
        // Read at bind time; it is RecyclerView.NO_POSITION (-1) if the holder is no longer tied
        // to an item.
        int position = getPosition(helper);
        setItemValues(helper, bean, position);
    }

    private void setItemValues(BaseViewHolder helper, OfficeDataBean bean, int position) {
        // Only the image and title views are looked up here; rows of this layout get no count
        // text.
        ImageView imageView = helper.getView(R.id.iv_item_word_video);
        TextView textView = helper.getView(R.id.tv_item_video_college_title);
        textView.setText(bean.getMaterialName());
        // The application context keeps the load independent of the activity lifecycle;
        // thumbnail(0.5f) shows a half-size cover until the full image loads.
        Glide.with(MyApplication.context)
                .load(bean.getMaterialCover())
                .thumbnail(0.5f)
                .apply(options)
                .into(imageView);
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * Runs synchronously and may wait on the network for a remote URL; every Exception is
     * swallowed, so null means the video could not be opened or decoded.
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            // 获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            // 获取失败时返回null
        } finally {
            try {
                // Release has its own try, so an error while freeing the retriever cannot lose the
                // frame already read.
                retriever.release();
            } catch (Exception e) {
                // 忽略释放异常
            }
        }
        return bitmap;
    }

    /**
     * 获取视频缩略图
     * @param videoPath 视频的地址
     * @param width 未使用
     * @param height 未使用
     * @return 视频的一帧图片，失败时返回null
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String videoPath, int width, int height) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // From API 14 an empty header map is passed, and older devices use the path-only
            // overload; @TargetApi marks the newer call as guarded by this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            bitmap = retriever.getFrameAtTime();

        } catch (RuntimeException e) {
            // 获取失败时返回null
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // 忽略释放异常
            }
        }
        return bitmap;
    }
}
