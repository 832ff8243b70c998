/*
 * Single-line text drawn directly on a canvas, either centered and still or scrolling left as a
 * looping marquee. The text, size and color setters update the paint and, where the width changes,
 * remeasure it and reset the scroll state. start() enables scrolling; each onDraw then moves the
 * offset by speed times elapsed time, draws two copies 100 px apart, wraps after a full cycle and
 * invalidates itself. This repeats until stop(). A listener hears about the start and about each
 * completed loop.
 */
package com.daltador.alive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends View {
    private Paint paint;
    private String text = "";
    private float textSize = 40;
    private int textColor = Color.BLACK;

    private float scrollOffset = 0; // 滚动偏移
    private float speedPerPixel = 2.0f; // 每帧滚动像素
    private long frameInterval = 16; // 每帧间隔（毫秒）
    private boolean running = false;
    private int loopCount = 0;
    private boolean started = false;
    private boolean alwaysScroll = true; // 文本是否一直滚动

    private float textWidth;
    private int viewWidth;

    /**
     * Measured in pixels per second; at 30 and a 16 ms frame, the text moves 0.48 px.
     */
    private float speed = 30;
    private long lastFrameTime = 0; // 上一帧的时间戳

    public interface OnMarqueeListener {
        void onStart();
        void onLoop();
        void onLoopCount(int loopCount);
    }

    private OnMarqueeListener listener;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        computeSpeedPerPixel();
    }

    private void computeSpeedPerPixel() {
        // With the defaults, 30 × 16 / 1000 gives 0.48 px per frame.
        speedPerPixel = speed * frameInterval / 1000.0f;
    }

    private void measureTextWidth() {
        textWidth = text == null ? 0 : paint.measureText(text);
    }

    private void resetScroll() {
        scrollOffset = 0;
        loopCount = 0;
        started = false;
        lastFrameTime = 0;
    }

    public void start() {
        // Does nothing if the view is already running or the text is null or empty.
        if (!running && text != null && !text.isEmpty()) {
            running = true;
            started = true;
            loopCount = 0;
            // Seeded here so the first frame's elapsed time is counted from the start call.
            lastFrameTime = System.currentTimeMillis(); // 初始化上一帧的时间戳
            if (listener != null) listener.onStart();
            invalidate();
        }
    }

    public void stop() {
        // Only clears the flag; the next onDraw then draws the text centered and stops
        // invalidating, which ends the frame loop.
        running = false;
    }


    public void setText(String text) {
        this.text = text;
        measureTextWidth();
        // Resets the offset, loop count and frame timestamp, but leaves running unchanged, so a
        // running marquee restarts from the left edge.
        resetScroll();
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        paint.setColor(color);
        invalidate();
    }

    public void setTextSize(float size) {
        this.textSize = size;
        paint.setTextSize(size);
        measureTextWidth();
        resetScroll();
        invalidate();
    }

    public void setSpeedPerPixel(float speed) {
        this.speedPerPixel = speed;
    }

    public void setOnMarqueeListener(OnMarqueeListener listener) {
        this.listener = listener;
    }

    public void setAlwaysScroll(boolean alwaysScroll) {
        this.alwaysScroll = alwaysScroll;
    }

    public void setFrameRate(int fps) {
        if (fps > 0) {
            // Integer division, so 60 fps gives 16 ms.
            frameInterval = 1000 / fps;
        }
    }

    public int getFrameRate() {
        // Recomputed from the rounded interval, so setting 60 reads back as 1000 / 16 = 62.
        return (int) (1000L / frameInterval);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        computeSpeedPerPixel();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null || text.isEmpty() || viewWidth == 0) return;

        // The ascent is negative and the descent positive, so this baseline centers the glyphs
        // vertically in the view.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;

        // Parsed as (no alwaysScroll and text fits) or not running, so a stopped view is always
        // static.
        if (!alwaysScroll && !(textWidth > viewWidth) || !running) {
            // 文本水平居中静止
            float x = (viewWidth - textWidth) / 2f;
            canvas.drawText(text, x, y, paint);
            return;
        }

        // 计算滚动偏移
        long currentTime = System.currentTimeMillis();
        // A zero timestamp means there was no previous frame, for example after resetScroll, so
        // the first frame does not jump.
        if (lastFrameTime > 0) {
            long deltaTime = currentTime - lastFrameTime; // 时间差（毫秒）
            float pixelsToMove = speed * deltaTime / 1000f; // 速度乘以时间差
            scrollOffset -= pixelsToMove;
        }
        lastFrameTime = currentTime; // 更新上一帧时间

        // 绘制两个循环的文本
        canvas.drawText(text, scrollOffset, y, paint);
        // The second copy trails the first by the text width plus a 100 px gap, filling in as the
        // first copy leaves.
        canvas.drawText(text, scrollOffset + textWidth + 100, y, paint);

        // After one full cycle, the second copy sits where the first began, so shifting back by a
        // cycle is seamless; with width 200, an offset of -300 becomes 0.
        if (Math.abs(scrollOffset) >= textWidth + 100) {
            loopCount++;
            if (listener != null) {
                listener.onLoop();
                listener.onLoopCount(loopCount);
            }
            scrollOffset += textWidth + 100;
        }
        // Requests the next frame at once, which keeps the animation going while running.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
    }
}
