// Stand-in for NiceVideoPlayerManager of the nicevideoplayer library (not served): holds the
// player that last started and suspends, resumes or releases it.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    public void suspendNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    public void resumeNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.restart();
        }
    }

    /**
     * The player's release() also clears it as the current one.
     */
    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /**
     * True when the back key was used by the player. The stand-in has no full-screen or tiny
     * window mode to leave, so it never uses it.
     */
    public boolean onBackPressd() {
        return false;
    }
}
