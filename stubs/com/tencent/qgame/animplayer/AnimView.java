// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which no registry serves
// and whose GL video renderer cannot run here: a plain stand-in view that reads the video's size
// and length and reports start, progress and completion to its listener on that timeline.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;
    private volatile boolean running;
    private Runnable ticker;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setLoop(int loop) {
        this.loop = Math.max(loop, 1);
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            play(retriever);
        } catch (RuntimeException e) {
            fail(e.getMessage());
        } finally {
            release(retriever);
        }
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (AssetFileDescriptor fd = assetManager.openFd(assetsPath)) {
            retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            play(retriever);
        } catch (java.io.IOException | RuntimeException e) {
            fail(e.getMessage());
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (java.io.IOException | RuntimeException ignored) {
        }
    }

    private void play(MediaMetadataRetriever retriever) {
        final AnimConfig config = new AnimConfig();
        config.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        config.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        long duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        config.totalFrames = (int) Math.max(1, duration * config.fps / 1000);
        handler.post(() -> start(config));
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void start(final AnimConfig config) {
        stopTicker();
        if (animListener != null && !animListener.onVideoConfigReady(config)) {
            return;
        }
        running = true;
        if (animListener != null) {
            animListener.onVideoStart();
        }
        final int frames = config.totalFrames * loop;
        final long frameMillis = 1000L / config.fps;
        ticker = new Runnable() {
            private int frame;

            @Override
            public void run() {
                if (!running) {
                    return;
                }
                if (frame >= frames) {
                    running = false;
                    if (animListener != null) {
                        animListener.onVideoComplete();
                    }
                    return;
                }
                if (animListener != null) {
                    animListener.onVideoRender(frame % config.totalFrames, config);
                }
                frame++;
                handler.postDelayed(this, frameMillis);
            }
        };
        handler.post(ticker);
    }

    private void fail(String message) {
        handler.post(() -> {
            running = false;
            if (animListener != null) {
                animListener.onFailed(10001, message);
            }
        });
    }

    private void stopTicker() {
        if (ticker != null) {
            handler.removeCallbacks(ticker);
            ticker = null;
        }
    }

    public void stopPlay() {
        boolean wasRunning = running;
        running = false;
        stopTicker();
        if (wasRunning && animListener != null) {
            animListener.onVideoDestroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }
}
