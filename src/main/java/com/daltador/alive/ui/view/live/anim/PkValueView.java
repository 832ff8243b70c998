/*
 * Draws a head-to-head bar: a purple-to-pink left part fills to the current progress and a
 * light-to-dark blue right part fills the rest, optionally with an arrow tip, a white sheen and
 * drifting white dots. setProgress sets a target and a step of one sixtieth of the gap; each
 * onDraw moves currentProgress one step, clamps the boundary to between height and width minus
 * height pixels, then draws both parts. In triangle mode it also moves the dots left by elapsed
 * time and recycles them at the boundary. onDraw ends by invalidating, so the view redraws
 * continuously.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.common.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PkValueView extends View {
    // 绘图资源
    private Paint fillPaint;
    private Paint dotPaint;
    private Path barPath;
    private Path slopePath;

    // 尺寸相关
    private float width, height;
    /**
     * Boundary limits in pixels set from the view size: height and width - height.
     */
    private float minWidth, maxWidth;

    // 控制参数
    private boolean needTriangle;
    /**
     * Progress is a fraction of the width; both start at 0.5, the middle.
     */
    private float targetProgress = 0.5f, currentProgress = 0.5f, progressStep;
    private int[] barColors = new int[]{0xFFA40F9B, 0xFFFE3E7A};
    private int[] slopeColors = new int[]{0xFF56A9FE, 0xFF4157FE};
    private int[] triangleColors = new int[]{0x00FFFFFF, 0x33FFFFFF, 0xFFFFFFFF};

    // 星光粒子系统
    private final List<Sparkle> particles = new ArrayList<>();
    private final Random random = new Random();
    private long lastFrameTime = 0;

    public PkValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(0xFFFFFFFF);

        barPath = new Path();
        slopePath = new Path();

        lastFrameTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width <= 0 || height <= 0) {
            return;
        }

        // 动画
        if (progressStep == 0 || Math.abs(targetProgress - currentProgress) < Math.abs(progressStep)) {
            // Snapping when within one step avoids overshooting; with no step set yet the target
            // is used directly. Example: 0.5 to 0.8 steps by 0.005 and lands after 60 frames.
            currentProgress = targetProgress;
        } else {
            currentProgress += progressStep;
        }

        float drawProgress = currentProgress * width;

        // 边界限制
        if (minWidth > 0 && maxWidth > 0) {
            // Width 300 and height 40 confine the boundary to 40..260 px, leaving room for the
            // arrow tip.
            if (drawProgress < minWidth) {
                drawProgress = minWidth;
            } else if (drawProgress > maxWidth) {
                drawProgress = maxWidth;
            }
        }

        // 绘制
        drawBar(canvas, drawProgress, height);
        // The slope is drawn after the bar and fills from the same boundary to the right edge.
        drawSlope(canvas, drawProgress, height);

        // 更新并绘制粒子
        long currentTime = System.currentTimeMillis();
        // Seconds since the previous frame; the first frame measures from initPaints.
        float deltaTime = (currentTime - lastFrameTime) / 1000f;
        lastFrameTime = currentTime;

        if (needTriangle) {
            updateParticles(drawProgress, deltaTime);
            drawDots(canvas);
        }

        // Requests the next frame unconditionally, keeping progress and dots moving.
        invalidate();
    }

    private void drawBar(Canvas canvas, float progress, float height) {
        barPath.reset();

        // 矩形部分
        float rectWidth = needTriangle ? progress - height / 2 : progress;
        // In triangle mode the rectangle stops half a height short so the triangle of depth height
        // / 2 ends its tip exactly at the boundary.
        barPath.addRect(0, 0, rectWidth, height, Path.Direction.CW);

        // 三角形部分
        if (needTriangle) {
            barPath.moveTo(rectWidth, 0);
            barPath.lineTo(rectWidth + height / 2, height / 2);
            barPath.lineTo(rectWidth, height);
            barPath.close();
        }

        // 渐变填充（从左到右紫色到粉色）
        Shader shader = new LinearGradient(
                0, 0, rectWidth, 0,
                barColors,
                null,
                Shader.TileMode.CLAMP
        );
        // The gradient ends at the rectangle's edge; CLAMP paints the triangle in the end colour.
        fillPaint.setShader(shader);
        canvas.drawPath(barPath, fillPaint);

        // 三角部分
        if (needTriangle) {
            // The sheen starts a quarter height behind the triangle's base and brightens toward
            // the tip.
            Path path = new Path();
            path.moveTo(rectWidth - height / 4f, 0);
            path.lineTo(rectWidth, 0);
            path.lineTo(rectWidth + height / 2, height / 2);
            path.lineTo(rectWidth, height);
            path.lineTo(rectWidth - height / 4f, height);
            path.close();
            Shader s = new LinearGradient(
                    rectWidth - height / 4f, 0, rectWidth + height / 2, height / 2,
                    triangleColors,
                    null,
                    Shader.TileMode.CLAMP
            );
            fillPaint.setShader(s);
            canvas.drawPath(path, fillPaint);
        }
    }

    private void drawSlope(Canvas canvas, float progress, float height) {
        slopePath.reset();

        // 矩形部分
        float rectWidth = needTriangle ? progress - height / 2 : progress;
        if (needTriangle) {
            // The left edge is notched to match the arrow, so the two parts meet without a gap or
            // overlap.
            slopePath.moveTo(rectWidth, 0);
            slopePath.lineTo(width, 0);
            slopePath.lineTo(width, height);
            slopePath.lineTo(rectWidth, height);
            slopePath.lineTo(rectWidth + height / 2, height / 2);
            slopePath.close();
        } else {
            slopePath.addRect(rectWidth, 0, width, height, Path.Direction.CW);
        }

        // 渐变填充（从左到右浅蓝到深蓝）
        Shader shader = new LinearGradient(
                rectWidth, 0, width, 0,
                slopeColors,
                null,
                Shader.TileMode.CLAMP
        );
        fillPaint.setShader(shader);
        canvas.drawPath(slopePath, fillPaint);
    }

    // 初始化星光粒子
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        minWidth = h;
        maxWidth = w - h;

        // Dots are rebuilt only when the size really changes; five dots start just right of the
        // centre.
        if (w != oldw || h != oldh) {
            particles.clear();
            for (int i = 0; i < 5; i++) {
                particles.add(createParticle());
            }
        }
    }

    private Sparkle createParticle() {
        float radius = random.nextFloat() * 2 + 1;
        float speed = random.nextFloat() * 2 + 1;
        float x = width / 2F + height / 2F;
        float y = random.nextFloat() * height;
        return new Sparkle(x, y, radius, speed);
    }

    private void updateParticles(float progress, float deltaTime) {
        float sqrtH = height / 2f;
        for (Sparkle particle : particles) {
            // Speed 1..3 moves a dot 50 to 150 px per second regardless of frame rate.
            particle.x -= particle.speed * deltaTime * 50;

            // A dot recycles when it leaves the left edge or lies more than 1.25 heights left of
            // the boundary, e.g. 50 px when height is 40.
            if (particle.x < -2 * particle.radius || particle.x < progress - sqrtH * 2.5) {
                resetParticle(progress, particle);
            }
        }
    }

    private void resetParticle(float handleSineX, Sparkle p) {
        // Respawns at the arrow's base in triangle mode, with radius 2..6, larger than the initial
        // 1..3.
        p.x = needTriangle ? handleSineX - height / 2 : handleSineX;
        p.y = random.nextFloat() * height;
        p.radius = random.nextFloat() * 4 + 2;
        p.speed = random.nextFloat() * 2 + 1;
    }

    private void drawDots(Canvas canvas) {
        for (Sparkle p : particles) {
            canvas.drawCircle(p.x, p.y, p.radius, dotPaint);
        }
    }

    public void setNeedTriangle(boolean show) {
        // Layout height changes only when the mode flips: full parent height with the arrow, 12 dp
        // without; layout params must already be set, as they are dereferenced.
        if (needTriangle != show) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (show) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.height = (int) My.Device.dpToPixels(12);
            }
            setLayoutParams(layoutParams);
        }
        needTriangle = show;
    }

    public void setProgress(final float progress) {
        targetProgress = progress;
        // Each call recomputes the step from the current position, so a new target mid-animation
        // still arrives in 60 frames.
        progressStep = (progress - currentProgress) / 60;
    }

    private static class Sparkle {
        float x, y;
        float radius;
        float speed;

        Sparkle(float x, float y, float radius, float speed) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.speed = speed;
        }
    }
}
