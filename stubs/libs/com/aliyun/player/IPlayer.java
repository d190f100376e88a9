// Stand-in for the Aliyun video player (com.aliyun.player), which no registry serves and whose
// decoder is native and plays from Aliyun VOD: the player interface and its listeners, as this project uses them.
package com.aliyun.player;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

/**
 * States passed to OnStateChangedListener: 0 idle, 1 initialized, 2 prepared, 3 started,
 * 4 paused, 5 stopped, 6 completion, 7 error.
 */
public interface IPlayer {
    enum SeekMode {
        /** Lands on the given position. */
        Accurate,
        /** Lands on the key frame at or before it. */
        Inaccurate
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    interface OnSnapShotListener {
        void onSnapShot(Bitmap bitmap, int width, int height);
    }

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnSnapShotListener(OnSnapShotListener listener);

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long position);

    void seekTo(long position, SeekMode mode);

    void snapshot();

    void setDisplay(SurfaceHolder holder);

    void redraw();

    void setVolume(float volume);

    float getVolume();

    void setAutoPlay(boolean autoPlay);

    boolean isAutoPlay();

    void setLoop(boolean loop);

    boolean isLoop();

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setCacheConfig(CacheConfig cacheConfig);

    void enableLog(boolean enable);

    /** Null until prepared. */
    MediaInfo getMediaInfo();
}
