// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves: a small
// replacement that reads an SVGA file (the zip form with movie.spec, or the zlib-packed protobuf
// form) for its size, frame rate, frame count and images, and plays it as a timed animation that
// shows the movie's largest image.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward, Forward, Clear
    }

    private int loops;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /** Plays the SVGADrawable set on this view, loops times (0: until stopped). */
    public void startAnimation() {
        startAnimation(null, false);
    }

    /** Plays only the frames of range (all when null), backwards when reverse is set. */
    public void startAnimation(SVGARange range, boolean reverse) {
        stopAnimation(false);
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        final SVGADrawable svga = (SVGADrawable) drawable;
        final SVGAVideoEntity video = svga.getVideoItem();
        final int frames = video.getFrames();
        int first = range == null ? 0 : Math.max(0, Math.min(range.getLocation(), frames - 1));
        int last = range == null ? frames - 1 : Math.max(first, Math.min(first + range.getLength(), frames) - 1);
        int played = last - first + 1;
        svga.setCleared(false);
        animator = reverse ? ValueAnimator.ofInt(last, first) : ValueAnimator.ofInt(first, last);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(Math.max(1L, played * 1000L / video.getFPS()));
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            svga.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                applyFillMode(svga, frames);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator.start();
    }

    private void applyFillMode(SVGADrawable svga, int frames) {
        switch (fillMode) {
            case Clear:
                svga.setCleared(true);
                break;
            case Backward:
                svga.setCurrentFrame(0);
                break;
            default:
                svga.setCurrentFrame(frames - 1);
        }
    }

    public void pauseAnimation() {
        if (animator != null) {
            animator.pause();
        }
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(true);
    }

    public void stopAnimation(boolean clear) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
        Drawable drawable = getDrawable();
        if (clear && drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCleared(true);
            if (callback != null) {
                callback.onClear();
            }
        }
    }

    public void clear() {
        stopAnimation(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(true);
    }
}
