/*
 * Fills poster history rows from saved records, showing each record's title and loading its stored
 * path as a center-cropped image. convert supplies the holder's adapter position and setItemValues
 * does the binding. The two frame helpers are independent of binding. Each opens a URL with
 * MediaMetadataRetriever, returns one frame or null, and releases the retriever in a finally
 * block.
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
import com.lanrilia.constructor.bean.BaseTextBean;
import com.lanrilia.constructor.global.MyApplication;

import java.util.HashMap;
import java.util.List;

public class PhotoPlayBillHistoryAdapter extends BaseQuickAdapter<BaseTextBean, BaseViewHolder> {
    private Activity activity;
    /**
     * One options object reused for every row; centerCrop fills the image view and trims whatever
     * overflows.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public PhotoPlayBillHistoryAdapter(int layoutResId, @Nullable List<BaseTextBean> data, Activity activity) {
        // Every row is inflated from item_play_bill_history.
        super(R.layout.item_play_bill_history, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTextBean item) {
        int pos = getPosition(helper);
        setItemValues(helper, item,pos);
    }

    private void setItemValues(BaseViewHolder holder, BaseTextBean bean, int position) {
        ImageView iv_item_word_video = holder.getView(R.id.iv_item_word_video);
        TextView tv_item_video_college_title = holder.getView(R.id.tv_item_video_college_title);
        // Uses the record's title, unlike the material-name rows of the poster list.
        tv_item_video_college_title.setText(bean.getTitle());
        // The stored path goes straight to Glide; a path that fails to load shows the default
        // icon, and the half-size thumbnail appears first while loading.
        Glide.with(MyApplication.context).load(bean.getPath()).thumbnail(0.5f).apply(options).into(iv_item_word_video);
    }

    protected int getPosition(RecyclerView.ViewHolder helper){
        return helper.getAdapterPosition();
    }

    //获取视频封面
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Opens the URL with an empty header map; any exception here is swallowed and the method
        // falls through to release with bitmap still null.
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            // Runs in finally so the retriever's native resources are freed whether or not a frame
            // was obtained.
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
            // API 14 and later use the overload that takes request headers; older devices fall
            // back to the single-string form.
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
            // Release failures are ignored so they never mask the result.
            try {
                retriever.release();
            } catch (Exception e) {

            }
        }
        // Null whenever a RuntimeException interrupted opening or frame extraction.
        return bitmap;
    }
}
