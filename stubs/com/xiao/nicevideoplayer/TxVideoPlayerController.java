// Stand-in for TxVideoPlayerController of the nicevideoplayer library (not served): the overlay
// of a NiceVideoPlayer with its cover image, title and length; the cover shows while idle.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class TxVideoPlayerController extends FrameLayout {
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mLength;

    /**
     * Only the cover image, title and length views are built; the library's controller also
     * carries playback controls such as a play button and progress bar, so nothing here starts or
     * seeks the video.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mLength = new TextView(context);
        mLength.setTextColor(Color.WHITE);
        addView(mLength, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Length in milliseconds, shown as mm:ss (hh:mm:ss from an hour on).
     */
    public void setLenght(long length) {
        long seconds = length / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            mLength.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60));
        } else {
            mLength.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    public ImageView imageView() {
        return mImage;
    }

    void onPlayStateChanged(int playState) {
        mImage.setVisibility(playState == NiceVideoPlayer.STATE_IDLE ? VISIBLE : GONE);
    }
}
