// Stand-in for NiceVideoPlayer of the nicevideoplayer library (not served). Video rendering is not
// rebuilt: the view keeps the url, its controller and the play state (idle, playing, paused) and
// draws only the controller.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;

    static final int STATE_IDLE = 0;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;

    private int mCurrentState = STATE_IDLE;
    private String mUrl;
    private TxVideoPlayerController mController;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The decoder to play with; the stand-in renders no video, so it has no effect.
     */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
    }

    public void setController(TxVideoPlayerController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        addView(mController, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mController.onPlayStateChanged(mCurrentState);
    }

    /**
     * Starts a session from idle; the player becomes the manager's current one, releasing the
     * one before it.
     */
    public void start() {
        if (mCurrentState == STATE_IDLE && mUrl != null) {
            NiceVideoPlayerManager manager = NiceVideoPlayerManager.instance();
            if (manager.getCurrentNiceVideoPlayer() != this) {
                manager.releaseNiceVideoPlayer();
                manager.setCurrentNiceVideoPlayer(this);
            }
            setState(STATE_PLAYING);
        }
    }

    void pause() {
        if (mCurrentState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    void restart() {
        if (mCurrentState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == this) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(null);
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }
}
