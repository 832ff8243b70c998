/*
 * Plays a one-shot burst of white four-pointed stars from the view's centre, each drifting
 * outward, slowing, then shrinking until its lifetime ends. onSizeChanged stores the view size in
 * static fields that BurstParticle.reset reads, then adds 25 particles. start re-randomizes them
 * and zeroes startTime, so the next onDraw stamps the clock. Each frame passes elapsed
 * milliseconds to update, which moves the particle, rebuilds its star path and reports whether it
 * is still alive. All particles share one static Random that init installs before any reset uses
 * it.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.common.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 1. 爆炸后逐渐移动，不断缩小。
 * 2. 使用二次贝塞尔曲线绘制星形。
 */
public class BoomAnimType2View extends View {
    private List<BurstParticle> particles;
    private Paint radialPaint, pathPaint;
    private long startTime;

    /**
     * Upper bound of a particle's lifetime in milliseconds; reset picks lifetimes between 1200 *
     * (1 - 0.65) = 420 ms and 1200 ms.
     */
    private static final Long DURATION = 1200L;
    /**
     * Static so the static nested particle class can read them; every instance of the view shares
     * the size of whichever view was sized last.
     */
    private static float screenWidth, screenHeight;

    public BoomAnimType2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void createParticles() {
        // Each new particle is reset at once, so this must run after the size fields are set or
        // particles start around (0, 0).
        int PARTICLE_COUNT = 25;
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            particles.add(new BurstParticle().reset());
        }
    }

    private void init(Context context) {
        particles = new ArrayList<>();
        radialPaint = new Paint();
        radialPaint.setAntiAlias(true);
        pathPaint = new Paint();
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setAntiAlias(true);
        // Must come before any reset, which dereferences the shared Random; init runs from the
        // constructor, ahead of onSizeChanged.
        BurstParticle.setRandom(new Random());
    }

    public BoomAnimType2View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void resetParticles() {
        if (particles != null) {
            for (BurstParticle burstParticle : particles) {
                burstParticle.reset();
            }
        }
    }

    public void start() {
        running = true;
        resetParticles();
        // Zero marks "not started"; onDraw takes the clock on the first drawn frame, so the burst
        // times from that frame rather than from this call.
        startTime = 0;
        postInvalidateOnAnimation();
    }

    boolean running;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        // Starts at the number of particles; each dead particle counts it down.
        int deadCount = particles.size();
        for (BurstParticle burstParticle : particles) {
            // Elapsed time since the first frame drives the lifetime; the particle is drawn after
            // the call whatever it returns.
            boolean alive = burstParticle.update(System.currentTimeMillis() - startTime);
            if (!alive) {
                deadCount--;
            }
            // The gradient fades from the particle's white alpha to transparent at the full
            // radius, while the circle uses drawRadius, which is never larger, so only the
            // brighter inner part shows.
            RadialGradient radialGradient = new RadialGradient(burstParticle.x, burstParticle.y, burstParticle.radius, Color.argb(burstParticle.alpha, 255, 255, 255), 0, Shader.TileMode.CLAMP);
            radialPaint.setShader(radialGradient);
            canvas.drawCircle(burstParticle.x, burstParticle.y, burstParticle.drawRadius, radialPaint);
            pathPaint.setColor(Color.argb(burstParticle.alpha, 255, 255, 255));
            canvas.drawPath(burstParticle.path, pathPaint);
        }

        // 所有粒子都已结束
        if (deadCount == 0) {
            // The invalidation below still requests one more frame, which then returns at the
            // running check and posts nothing, so frames stop.
            running = false;
        }

        postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Particles are added after the new size is known so their start positions centre on it.
        screenWidth = w;
        screenHeight = h;

        createParticles();
    }

    public static class BurstParticle {
        public Path path;
        float x, y, dx, dy, size, radius, drawRadius, distance;
        int alpha;

        private long lifeTime, fadeDuration, delay;

        public BurstParticle reset() {
            if (path == null) {
                path = new Path();
            }

            // Example with random 0.5: lifeTime = 1200 - 780 + 780 * 0.5 = 810 ms, delay = 526 ms
            // at full size, fadeDuration = 284 ms of shrinking.
            lifeTime = (long) (DURATION - DURATION * shrinkFactor + DURATION * shrinkFactor * random.nextFloat());
            delay = (long) (lifeTime * shrinkFactor); // 静止时间
            fadeDuration = lifeTime - delay;
            // Distance is 3 to 8 pixels of movement per update; scaling dy by 0.7 flattens the
            // spread into an ellipse.
            distance = random.nextFloat() * 5 + 3;
            float randomAngle = random.nextFloat() * 2 * 3.14f; // 随意的方向
            dx = (float) (distance * Math.cos(randomAngle));
            dy = (float) (distance * 0.7f * Math.sin(randomAngle));
            // Start point lies up to five steps out along the particle's direction.
            x = screenWidth / 2.0f + dx * 5 * random.nextFloat();
            y = screenHeight / 2.0f + dy * 5 * random.nextFloat();
            // Size is 10 to 25 dp; the star's half-width and glow radius use half of it.
            size = (My.Device.dpToPixels(10) + My.Device.dpToPixels(15) * random.nextFloat());
            radius = size / 2;
            currentRadius = radius;
            // Alpha falls between 55 and 254.
            alpha = (int) (55 + 200 * random.nextFloat());

            return this;
        }

        float currentRadius;

        private final float shrinkFactor = 0.65f, minFactor = 0.2f;

        /**
         * Movement is added per call, not scaled by time: each call moves the particle by 10% to
         * 100% of (dx, dy) as life runs out, e.g. dx 5 at half life moves 0.5 + 4.5 * 0.5 = 2.75
         * px.
         */
        public boolean update(final long passedMillis) {
            // 超过了生命
            if (passedMillis >= lifeTime) {
                return false;
            }

            // Holds the same millisecond value as a float.
            float passedSec = (passedMillis) / 1f;
            float remaingTimePercent = 1f - passedSec * 1f / lifeTime;
            float curDx = dx;
            float curDy = dy;
            x += curDx * 0.1f + curDx * 0.9f * remaingTimePercent;
            y += curDy * 0.1f + curDy * 0.9f * remaingTimePercent;

            // 静止时间过后开始缩小
            float fadeFactor = 1f;
            // After the delay, fadeFactor falls linearly from 1 to 0 at lifeTime; e.g. delay 526
            // and fadeDuration 284 give 0.5 at 668 ms.
            if (passedMillis > delay) {
                fadeFactor = (fadeDuration - (passedMillis - delay)) * 1f / fadeDuration;
            }
            currentRadius = radius * fadeFactor;
            // During the first 10% of life the glow eases from the full currentRadius down to
            // half; afterwards fadeFactor is applied again, so the glow shrinks with its square.
            if (passedSec > lifeTime * 0.1f) {
                drawRadius = currentRadius / 2 * fadeFactor;
            } else {
                drawRadius = currentRadius / 2 + currentRadius / 2 * ((lifeTime * 0.1f - passedSec) / (lifeTime * 0.1f)) * fadeFactor;
            }

            // Top, left, bottom and right points sit currentRadius from the centre; each curve
            // uses the centre as control point, bending the edges inward into a four-pointed star.
            float x1 = x, y1 = y - currentRadius, x2 = x - currentRadius, y2 = y, x3 = x, y3 = y + currentRadius, x4 = x + currentRadius, y4 = y;
            path.reset();
            path.moveTo(x1, y1);
            path.quadTo(x, y, x2, y2);
            path.quadTo(x, y, x3, y3);
            path.quadTo(x, y, x4, y4);
            path.quadTo(x, y, x1, y1);
            path.close();

            return true;
        }

        static void setRandom(Random random) {
            BurstParticle.random = random;
        }

        private static Random random;
    }
}
