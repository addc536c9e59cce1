/*
 * Fills "hot piano" rows, each with a title and a cover image. convert passes each row's adapter
 * position to setItemValues, which sets the text and starts a Glide load with the shared options.
 * Binding never calls the two frame helpers. Each helper opens a URL with MediaMetadataRetriever,
 * takes one frame and releases the retriever in a finally block, returning null when the work
 * fails.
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

//热门钢琴
public class HotPianoAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * These options have no centerCrop, so Glide derives the transform from the ImageView's own
     * scale type.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate();

    public HotPianoAdapter(int layoutResId, @Nullable List<OfficeDataBean> data,Activity activity) {
        // Every row is inflated from item_hot_piano.
        super(R.layout.item_hot_piano, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        int pos = getPosition(helper);
        setItemValues(helper, item,pos);
    }

    private void setItemValues(BaseViewHolder holder, OfficeDataBean bean, int position) {
        ImageView iv_item_word_video = holder.getView(R.id.iv_item_word_video);
        TextView tv_item_video_college_title = holder.getView(R.id.tv_item_video_college_title);
        tv_item_video_college_title.setText(bean.getTitle());

        // 图片路径字段存放的是资源 id
        Glide.with(MyApplication.context).load(Integer.parseInt(bean.getImageFilePath())).thumbnail(0.5f).apply(options).into(iv_item_word_video);
    }

    protected int getPosition(RecyclerView.ViewHolder helper){
        return helper.getAdapterPosition();
    }

    //获取视频封面
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The header-map overload sends those headers with a network request; an empty map adds
        // none. Any exception from opening or decoding is swallowed, leaving bitmap null.
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            // release sits in finally so the native retriever is freed on success and failure
            // alike; its own exceptions are ignored so they cannot replace the result.
            try {
                retriever.release();
            } catch (Exception e) {

            }
        }
        // Null means the source could not be opened or gave no frame.
        return bitmap;
    }

    //获取视频封面
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            // The two-argument setDataSource exists only from API 14, so older devices fall back
            // to the single-string overload.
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
            // Freed on every path, as in getNetVideoBitmap.
            try {
                retriever.release();
            } catch (Exception e) {

            }
        }
        // Only RuntimeException is caught here, so a null result means opening or frame extraction
        // threw one.
        return bitmap;
    }
}
