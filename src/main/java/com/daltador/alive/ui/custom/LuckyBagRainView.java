/*
 * Full-view "lucky bag" rain: envelopes of random size and horizontal position fall from above the
 * top edge to below the bottom. startRain drives everything from one repeating ValueAnimator used
 * as a frame ticker. Each update may spawn an envelope, recomputes every position from elapsed
 * wall-clock time and requests a redraw, and the rain ends itself once no envelope is left.
 * onSizeChanged supplies the dimensions that spawning and falling need, and onDraw only paints the
 * current bounds. maxEnvelopes is read once per startRain, while createInterval and dropDuration
 * are read again on each tick.
 */
package com.daltador.alive.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LuckyBagRainView extends View {

    private Context context;
    /**
     * Used by onDraw and by the animator callbacks, which run on the thread that started the
     * animator.
     */
    private List<Envelope> envelopes = new ArrayList<>();
    private Random random = new Random();
    private Bitmap envelopeBitmap;
    private ValueAnimator animator;
    private boolean running;
    /**
     * Envelopes still to spawn in the current rain; set from maxEnvelopes by startRain and zeroed
     * by stopRain.
     */
    private int remaining;
    private int viewWidth;
    private int viewHeight;
    private int maxEnvelopes = 30;               // 总共红包的最多个数
    private long dropDuration = 2000;          // 单个红包下落时间（毫秒）
    private long createInterval = 200;         // 生成每个红包时间间隔（毫秒）

    public LuckyBagRainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyBagRainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadBitmap();
    }

    public void setMaxEnvelopes(int num) {
        this.maxEnvelopes = num;
    }

    public void setDropDuration(long ms) {
        this.dropDuration = ms;
    }

    public void setCreateInterval(long ms) {
        this.createInterval = ms;
    }

    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();

    private void createEnvelope() {
        if (viewWidth <= 0) return; // 防止未初始化时出错
        // Base size is a quarter of 60 dp in whole pixels, and the width lies in [s, 4s): at
        // density 3, s is 45 and widths run from 45 up to 180 px.
        float s = My.Device.dpToPixelsInt(60.0F) / 4.0F;
        float size = s + 3 * s * random.nextFloat(); // 红包宽度

        // Keeps the envelope inside the view; the floor of 1 avoids an empty range when the
        // envelope is wider than the view.
        float maxX = Math.max(1, viewWidth - size);
        float xRandom = maxX * random.nextFloat();
        Envelope envelope = new Envelope();
        // Starts just above the top edge with a height of 1.117 times its width, so it enters the
        // view as it begins to fall.
        envelope.bounds = new RectF(xRandom, -size * 1.117F, xRandom + size, 0);
        envelope.speed = random.nextInt(10) + 5;   // 随机速度
        envelope.delay = random.nextInt(100) + 1;  // 随机延迟
        envelope.interpolator = random.nextBoolean()?linearInterpolator:accelerateInterpolator; // 随机选择线性插值或者加速插值
        // Each envelope times its own fall from its spawn moment, so those spawned later also land
        // later.
        envelope.startTime = System.currentTimeMillis(); // 记录开始时间
        envelopes.add(envelope);
    }

    /**
     * Envelope，内部类，封装了一个"红包"
     */
    public static class Envelope {
        RectF bounds;           // 红包位置
        int speed;              // 红包的下落速度
        int delay;              // 红包的下落之前等待多长
        boolean landed;         // 是否到达底部
        Interpolator interpolator;
        long startTime;           // 开始时间
    }

    /**
     * Envelope 点击事件接口
     */
    public interface EnvelopeClickListener {
    }

    private void loadBitmap() {
        envelopeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_lucky_bag_rain);
    }

    private void updateEnvelopes() {
        long currentTime = System.currentTimeMillis();
        List<Envelope> toRemove = new ArrayList<>();
        for (Envelope e : envelopes) {
            if (e.landed) {
                toRemove.add(e);
                continue;
            }

            // t grows past 1 after dropDuration, so the envelope keeps moving below the bottom
            // edge until it is removed.
            float t = (currentTime - e.startTime) / (float) dropDuration; // 计算时间比例
            float interpolatedPos = e.interpolator.getInterpolation(t); // 根据插值器计算位置

            // y轴垂直位置
            int newY = (int) (interpolatedPos * viewHeight);
            // The bottom edge follows the interpolated position and the top keeps the height: with
            // a 1000 px view, linear interpolation and t of 0.5, the bottom sits at y 500.
            e.bounds.top = newY - e.bounds.height();
            e.bounds.bottom = newY;
            Log.d("LuckBagRainView", "newY = " + newY + " envelope.rect.top = " + e.bounds.top + " envelope.rect.bottom = " + e.bounds.bottom);
            // Removed only once the top edge is past the bottom, i.e. fully out of view: with a
            // linear fall, a 1000 px view and a 200 px tall envelope, that happens at t 1.2.
            if (e.bounds.top >= viewHeight) {
                e.landed = true;
                toRemove.add(e);
            }
        }
        // Removing after the loop avoids changing the list while iterating it.
        envelopes.removeAll(toRemove);
    }


    /**
     * 开始红包雨
     */
    public void startRain() {
        // Clears any previous rain so two animators never tick at once.
        stopRain();
        remaining = maxEnvelopes;

        // The animated value is never read; repeating forever just keeps update callbacks coming
        // every frame until stopRain cancels it.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(dropDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(linearInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Starting at 0 makes the first update with a width spawn immediately.
            private long lastSpawn = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Log.d("LuckBagRainView", "onAnimationUpdate mEnvelopes.size = " + envelopes.size());
                // Until the view has a width no envelope can be placed, so the rain neither spends a
                // spawn nor stops for want of envelopes.
                if (viewWidth <= 0) {
                    return;
                }
                long now = System.currentTimeMillis();
                // 控制红包生成频率并限制生成次数
                if (now - lastSpawn > createInterval && remaining > 0) {
                    // One envelope per elapsed interval: at 200 ms and 30 envelopes, spawning
                    // lasts about 6 s.
                    createEnvelope();
                    lastSpawn = now;
                    remaining--;
                }

                // Only update and refresh if there are envelopes to draw
                if (!envelopes.isEmpty()) {
                    updateEnvelopes();
                    postInvalidateOnAnimation();
                } else {
                    // 没有红包了，停止动画
                    stopRain();
                }
            }
        });
        animator.start();
        running = true;
    }

    /**
     * 结束红包雨
     */
    public void stopRain() {
        // Only a running animator is cancelled and released; when called from the update listener,
        // this cancels the animator delivering that call.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        // Clearing the envelopes and zeroing remaining also ends a rain whose animator had already
        // stopped.
        envelopes.clear();
        running = false;
        remaining = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        // Don't draw anything if there are no envelopes
        if (envelopes.isEmpty()) {
            return;
        }
        for (Envelope envelope : envelopes) {
            if (!envelope.landed) {
                // A null source rectangle stretches the whole bitmap into the envelope's bounds.
                canvas.drawBitmap(envelopeBitmap, null, envelope.bounds, null);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first non-zero width enables spawning; until then createEnvelope and the update
        // listener return early.
        this.viewWidth = w;
        this.viewHeight = h;
    }


    public void setOnEnvelopeClickListener(EnvelopeClickListener listener) {
    }
}
