/*
 * RecyclerView adapter built on BaseQuickAdapter that fills each item_vip_introduction row with
 * the content text of an OfficeDataBean. convert reads the holder's position and hands it, with
 * the bean, to setItemValues, which sets the single text view. Two further helpers each use a
 * MediaMetadataRetriever to pull one frame from a video URL or path. They release the retriever in
 * every case and return null when the frame cannot be read.
 */
package com.lanrilia.constructor.ui.mine.adapter;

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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class VipInfoIntroductionAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Glide options: keep the memory cache on, show a transparent colour while loading, fall back
     * to a default icon on error, and skip animation.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate();
    public VipInfoIntroductionAdapter(int layoutResId, @Nullable List<OfficeDataBean> datas, Activity activity) {
        super(R.layout.item_vip_introduction, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, OfficeDataBean data) {
        // getAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is not currently tied
        // to an adapter position.
        int position = getPosition(holder);
        setItemValues(holder, data,position);
    }
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    private void setItemValues(BaseViewHolder item, OfficeDataBean data, int position) {
        TextView tvInfo = item.getView(R.id.tv_item_vip_introduction_info);
        // Concatenating with "" shows a null content as the text "null".
        tvInfo.setText(""+data.getContent());
    }

    /**
     * 获取网络视频的封面图
     * @param videoUrl 视频的网络地址
     * @return  成功返回 该视频的一帧截图，失败返回  null
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;

        // A new retriever is created on every call and is released in the finally block, whether
        // or not the frame was read.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //设置视频地址
            retriever.setDataSource(videoUrl, new HashMap());
            //获取一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {

        } finally {
            try {
                // Errors from release are ignored so they cannot replace the bitmap already
                // obtained.
                retriever.release();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }


    private @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    Bitmap createVideoThumbnail(String filePath, int width, int height) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // From ICE_CREAM_SANDWICH (API 14) onward the header map overload is used; older
            // versions fall back to the path-only overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(filePath, new HashMap());
            } else {
                retriever.setDataSource(filePath);
            }

            // Returning inside try still runs the finally block, so the retriever is released
            // before the frame reaches the caller.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }

        }

        // Reached only when a RuntimeException was caught, for example an unreadable source; the
        // caller then gets null.
        return null;
    }
}
