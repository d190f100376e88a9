// Stand-in for the Aliyun video player (com.aliyun.player), which no registry serves and whose
// decoder is native and plays from Aliyun VOD: a player that "plays" a source by advancing its
// position with the clock on the main looper, and reports to the listeners as a player would.
// There is no media to read, so every video lasts the length the system property
// aliyun.player.duration gives in ms (10 minutes when unset); frames are plain black.
package com.aliyun.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        // The context goes unused here; the Aliyun factory builds its native player with it.
        return new ClockPlayer();
    }

    private static final class ClockPlayer implements AliPlayer {
        private static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4,
                STOPPED = 5, COMPLETION = 6, ERROR = 7;
        private static final long TICK_MS = 500, KEY_FRAME_MS = 1000;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable tick = this::tick;
        private OnStateChangedListener stateListener;
        private OnInfoListener infoListener;
        private OnErrorListener errorListener;
        private OnSeekCompleteListener seekListener;
        private OnLoadingStatusListener loadingListener;
        private OnSnapShotListener snapShotListener;
        private int state = IDLE;
        private VidAuth source;
        private MediaInfo mediaInfo;
        private boolean preparing, startWhenPrepared, autoPlay, loop, log, released;
        private long position, lastTick, pendingSeek = -1;
        private float volume = 1f;
        private PlayerConfig config = new PlayerConfig();
        private CacheConfig cacheConfig;
        private SurfaceHolder display;

        private void setState(int newState) {
            if (state == newState) return;
            state = newState;
            if (log) Log.d("AliPlayer", "state " + newState + " at " + position + " ms");
            if (stateListener != null) stateListener.onStateChanged(newState);
        }

        private void reportPosition() {
            if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        }

        private void advance() {
            long now = SystemClock.uptimeMillis();
            position += now - lastTick;
            lastTick = now;
        }

        private void tick() {
            advance();
            long duration = mediaInfo.getDuration();
            if (position >= duration && !loop) {
                position = duration;
                reportPosition();
                setState(COMPLETION);
                return;
            }
            if (position >= duration) position %= duration;
            reportPosition();
            handler.postDelayed(tick, TICK_MS);
        }

        @Override
        public void setDataSource(VidAuth vidAuth) {
            if (released) return;
            source = vidAuth;
            setState(INITIALIZED);
        }

        @Override
        public void prepare() {
            if (released || preparing) return;
            if (source == null || source.getVid() == null) {
                setState(ERROR);
                if (errorListener != null) errorListener.onError(new ErrorInfo(-1, "no data source", ""));
                return;
            }
            if (state != INITIALIZED && state != STOPPED) return;
            preparing = true;
            if (loadingListener != null) loadingListener.onLoadingBegin();
            handler.post(() -> {
                preparing = false;
                mediaInfo = new MediaInfo(source.getVid(), Long.getLong("aliyun.player.duration", 600_000L));
                position = 0;
                if (loadingListener != null) {
                    loadingListener.onLoadingProgress(100, 0f);
                    loadingListener.onLoadingEnd();
                }
                setState(PREPARED);
                if (pendingSeek >= 0) {
                    long target = pendingSeek;
                    pendingSeek = -1;
                    seekTo(target, SeekMode.Accurate);
                }
                if (autoPlay || startWhenPrepared) start();
            });
        }

        /** Plays on from a pause, or from the start once stopped or completed. */
        @Override
        public void start() {
            if (released) return;
            if (preparing) {
                startWhenPrepared = true;
                return;
            }
            if (state != PREPARED && state != PAUSED && state != STOPPED && state != COMPLETION) return;
            startWhenPrepared = false;
            if (state == STOPPED || state == COMPLETION) position = 0;
            lastTick = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
            setState(STARTED);
        }

        @Override
        public void pause() {
            startWhenPrepared = false;
            if (state != STARTED) return;
            advance();
            handler.removeCallbacks(tick);
            setState(PAUSED);
        }

        @Override
        public void stop() {
            startWhenPrepared = false;
            if (state != PREPARED && state != STARTED && state != PAUSED && state != COMPLETION) return;
            handler.removeCallbacks(tick);
            setState(STOPPED);
        }

        @Override
        public void reset() {
            handler.removeCallbacksAndMessages(null);
            source = null;
            mediaInfo = null;
            position = 0;
            pendingSeek = -1;
            preparing = startWhenPrepared = false;
            if (!released) setState(IDLE);
        }

        @Override
        public void release() {
            reset();
            released = true;
            stateListener = null;
            infoListener = null;
            errorListener = null;
            seekListener = null;
            loadingListener = null;
            snapShotListener = null;
            display = null;
        }

        @Override
        public void seekTo(long position) {
            seekTo(position, SeekMode.Inaccurate);
        }

        @Override
        public void seekTo(long target, SeekMode mode) {
            if (released) return;
            if (mediaInfo == null) {
                pendingSeek = target;
                return;
            }
            // Key frames are taken to fall at every whole second here, so an inaccurate seek to
            // 3500 ms lands on 3000. In the Aliyun player they sit wherever the stream's encoding
            // placed them.
            if (mode != SeekMode.Accurate) target -= target % KEY_FRAME_MS;
            position = Math.max(0, Math.min(target, mediaInfo.getDuration()));
            lastTick = SystemClock.uptimeMillis();
            handler.post(() -> {
                if (seekListener != null) seekListener.onSeekComplete();
                reportPosition();
            });
        }

        /** The current frame: black, of the display's size (or 1280x720 without one). */
        @Override
        public void snapshot() {
            if (released) return;
            Rect frame = display != null ? display.getSurfaceFrame() : null;
            int width = frame != null && frame.width() > 0 ? frame.width() : 1280;
            int height = frame != null && frame.height() > 0 ? frame.height() : 720;
            Bitmap bitmap = null;
            if (mediaInfo != null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.BLACK);
            }
            Bitmap shot = bitmap;
            handler.post(() -> {
                if (snapShotListener != null) {
                    snapShotListener.onSnapShot(shot, shot == null ? 0 : width, shot == null ? 0 : height);
                }
            });
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            display = holder;
            redraw();
        }

        @Override
        public void redraw() {
            if (display == null || display.getSurface() == null || !display.getSurface().isValid()) return;
            Canvas canvas = display.lockCanvas();
            if (canvas == null) return;
            canvas.drawColor(Color.BLACK);
            display.unlockCanvasAndPost(canvas);
        }

        @Override
        public void setVolume(float volume) {
            // Only stored and returned by getVolume, since nothing is heard; the Aliyun player
            // applies it to the audio it plays.
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public boolean isAutoPlay() {
            return autoPlay;
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public boolean isLoop() {
            return loop;
        }

        /** A copy: changes take effect once it is set back. */
        @Override
        public PlayerConfig getConfig() {
            PlayerConfig copy = new PlayerConfig();
            copy.mMaxBufferDuration = config.mMaxBufferDuration;
            return copy;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            // Only stored: no setting in it, mMaxBufferDuration included, changes playback here,
            // while the Aliyun player buffers by it.
            this.config = config;
        }

        /** Kept only: nothing is downloaded, so there is nothing to cache. */
        @Override
        public void setCacheConfig(CacheConfig cacheConfig) {
            this.cacheConfig = cacheConfig;
        }

        @Override
        public void enableLog(boolean enable) {
            log = enable;
        }

        @Override
        public MediaInfo getMediaInfo() {
            return mediaInfo;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            seekListener = listener;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
            loadingListener = listener;
        }

        @Override
        public void setOnSnapShotListener(OnSnapShotListener listener) {
            snapShotListener = listener;
        }
    }
}
