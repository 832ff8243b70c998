package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a progress animation from a sprite sheet: the frames are laid out in rows of equal
 * cells, and one frame is drawn every frame duration while the animation runs.
 */
public class ControlSpriteAnimator extends View {

    /** The sprite sheet and how it is cut: its drawable, rows, frame count and frame duration (ms). */
    public static class ProgressStyleArgs {
        private Integer spriteRes;
        private Integer rows;
        private Integer frames;
        private Integer frameDuration;

        public ProgressStyleArgs() {
        }

        public ProgressStyleArgs(Integer spriteRes, Integer rows, Integer frames, Integer frameDuration) {
            this.spriteRes = spriteRes;
            this.rows = rows;
            this.frames = frames;
            this.frameDuration = frameDuration;
        }

        public Integer getSpriteRes() {
            return spriteRes;
        }

        public Integer getRows() {
            return rows;
        }

        public Integer getFrames() {
            return frames;
        }

        public Integer getFrameDuration() {
            return frameDuration;
        }
    }

    private ProgressStyleArgs style;
    private Bitmap sprite;
    private int frame;
    private boolean running;
    private final Rect source = new Rect();
    private final Rect target = new Rect();

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!running || style == null) return;
            frame = (frame + 1) % frameCount();
            invalidate();
            postDelayed(this, frameDuration());
        }
    };

    public ControlSpriteAnimator(Context context) {
        this(context, null);
    }

    public ControlSpriteAnimator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlSpriteAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The bitmap of a sprite sheet; subclasses may load it their own way. */
    public Bitmap getFrameBitmap(int drawableRes) {
        return BitmapFactory.decodeResource(getResources(), drawableRes);
    }

    /** Sets the sprite sheet; null styles (or styles without a sheet) draw nothing. */
    public void setProgressStyle(ProgressStyleArgs style) {
        this.style = style;
        this.frame = 0;
        this.sprite = style != null && style.getSpriteRes() != null ? getFrameBitmap(style.getSpriteRes()) : null;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (running) return;
        running = true;
        removeCallbacks(nextFrame);
        postDelayed(nextFrame, frameDuration());
    }

    public void stop() {
        running = false;
        removeCallbacks(nextFrame);
    }

    private int frameCount() {
        return style != null && style.getFrames() != null && style.getFrames() > 0 ? style.getFrames() : 1;
    }

    private int rowCount() {
        return style != null && style.getRows() != null && style.getRows() > 0 ? style.getRows() : 1;
    }

    private long frameDuration() {
        int duration = style != null && style.getFrameDuration() != null ? style.getFrameDuration() : 0;
        return Math.max(16, duration / frameCount());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sprite == null) return;
        int rows = rowCount();
        int columns = (frameCount() + rows - 1) / rows;
        int cellWidth = sprite.getWidth() / columns;
        int cellHeight = sprite.getHeight() / rows;
        int column = frame % columns;
        int row = frame / columns;
        source.set(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight);
        target.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawBitmap(sprite, source, target, null);
    }
}
