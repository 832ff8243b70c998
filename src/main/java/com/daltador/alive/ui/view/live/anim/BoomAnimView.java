/*
 * Animates a burst of 60 white dots thrown outward from the view's centre, each with a push that
 * decays to a steady drift while it fades. onSizeChanged stores size and centre in static fields
 * read by DotParticle and then creates particles; start re-randomizes them and enables drawing.
 * Each onDraw advances every particle once and draws it as a radial-gradient dot. The first
 * particle found outside the view clears running and ends that loop, so later particles skip that
 * frame and the next onDraw returns early.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.daltador.alive.common.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 爆炸动画
 */
public class BoomAnimView extends View {
    private List<DotParticle> particles;
    private Paint paint;

    /**
     * Static so DotParticle can read them; all instances share the most recent size.
     */
    private static float width, height;
    private static float centerX, centerY;

    public BoomAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void createParticles() {
        for (int i = 0; i < 60; i++) {
            // randomize reads the static size, so creation follows the size assignment in
            // onSizeChanged.
            particles.add(new DotParticle().randomize());
        }
    }

    private void init(Context context) {
        particles = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public BoomAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void resetParticles() {
        if (particles != null) {
            for (DotParticle dotParticle : particles) {
                dotParticle.randomize();
            }
        }
    }

    public void start() {
        running = false;
        resetParticles();
        running = true;
        postInvalidateOnAnimation();
    }

    boolean running;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        for (DotParticle dotParticle : particles) {
            // running takes each particle's result, so the whole animation ends as soon as any one
            // dot leaves the view.
            running = dotParticle.update();
            if (!running) {
                break;
            }
            // Alpha is a 0..1 fraction scaled to 0..255; the gradient fades to transparent at the
            // dot's edge.
            RadialGradient radialGradient = new RadialGradient(dotParticle.x, dotParticle.y, dotParticle.radius, Color.argb((int) (255 * dotParticle.alpha), 255, 255, 255), 0, Shader.TileMode.CLAMP);
            paint.setShader(radialGradient);
            canvas.drawCircle(dotParticle.x, dotParticle.y, dotParticle.radius, paint);
        }

        // Once running is false the next onDraw returns before reaching here, so frame requests
        // stop.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        centerX = width / 2f;
        centerY = height / 2f;

        createParticles();
    }

    public static class DotParticle {
        private final static Random random = new Random();
        private static final DecelerateInterpolator interpolator = new DecelerateInterpolator();
        float x, y, vx, vy, radius, halfRadius;
        private float angle, speed, ax, ay;
        private double decay;
        private float alpha;

        public DotParticle randomize() {
            angle = random.nextFloat() * 2 * 3.14f;
            // Base velocity is a unit vector of 1 px per update; the added push starts at 10 px in
            // the same direction.
            speed = 1;
            vx = (float) (speed * Math.cos(angle));
            vy = (float) (speed * Math.sin(angle));
            ax = (float) (10 * Math.cos(angle));
            ay = (float) (10 * Math.sin(angle));
            // Start offset lies up to 20 px along the direction of travel.
            float offsetx = random.nextFloat() * (vx * 20);
            float offsety = random.nextFloat() * (vy * 20);
            // Radius ranges from 1 to 7 dp.
            float radiusRand = random.nextFloat() * My.Device.dpToPixels(6) + My.Device.dpToPixels(1);
            float temp = width / 2.f;
            x = temp + offsetx;    // 从中间发射出来
            y = height / 2.f + offsety;
            radius = radiusRand;
            halfRadius = radius / 2;
            // Decay is multiplied by 0.85 before each move, so the first update moves 1 + 10 *
            // 0.85 = 9.5 px, the next 1 + 7.225.
            decay = 1;
            alpha = 0.7f + random.nextFloat() * 0.3f;
            return this;
        }

        /**
         * Keeps the fractional part and divides the integer part by 10 until it is below 10000,
         * e.g. 123456.7 becomes 1234.7; values below 1 such as decay come back unchanged.
         */
        public static double reduceMagnitude(double angle) {
            double result;
            int magnitude = (int) angle;
            double decimalPart = angle - magnitude;
            while (magnitude >= 10000) {
                magnitude /= 10;
            }
            result = magnitude + decimalPart;
            return result;
        }

        /**
         * Returns false once x + radius falls outside 0..width or y + radius outside 0..height;
         * otherwise it moves and fades the dot and returns true.
         */
        public boolean update() {
            // 超出视图范围则结束
            if ((Math.abs(x + radius - width / 2)) > width / 2) {
                return false;
            }
            if (Math.abs(y + radius - height / 2) > height / 2) {
                return false;
            }
            if (decay > 0) {
                decay = reduceMagnitude(decay *= 0.85);
            }

            // 位移的加速度效果
            x += (float) (vx + ax * decay);
            y += (float) (vy + ay * decay);
            // 离开中间区域后更快变透明
            if (x < centerX * .4f || x > centerY + centerY * 0.6f || y < centerY * .4f
                    || y > centerY + centerY * 0.6f) {
                // Outside the central region the dot loses 0.06 alpha per update, inside 0.02, so
                // a dot at 1.0 clears in about 17 or 50 updates.
                alpha -= 0.06f;
            } else {
                alpha -= 0.02f;
            }
            // Clamped so Color.argb never gets a negative alpha.
            if (alpha < 0) {
                alpha = 0;
            }
            return true;
        }
    }
}
