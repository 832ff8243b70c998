/*
 * Draws two yellow rings centred in the view that grow one pixel per frame and fade as they widen,
 * each a soft gradient band under a thin solid ring. onSizeChanged rebuilds both halos at radii of
 * a quarter and a seventh of the width. onDraw advances, draws and wraps each halo, then requests
 * the next frame, so the animation repeats for as long as the view draws.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.daltador.alive.common.help_classes.My;

import java.util.ArrayList;

public class GradientRingView extends View {

    private ArrayList<Halo> halos = new ArrayList<>();

    public GradientRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No halos exist before the first size change, and a zero size would make the alpha
        // division meaningless.
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }

        Log.d("GradientRingView", "onDraw mWidth = " +  mWidth + " mHeight = " + mHeight);

        for(Halo halo: halos){
            halo.advance();
            canvas.drawCircle(halo.centerX, halo.centerY, halo.radius, halo.getGradientPaint());
            canvas.drawCircle(halo.centerX, halo.centerY, halo.radius, halo.getRingPaint());
            Log.d("GradientRingView", "canvas.drawCircle halo.radius = " + halo.radius);
            // When a ring's radius passes half the width minus its stroke it jumps back to a
            // quarter width, so both rings cycle through the same range.
            if (halo.radius > (mWidth/2 - halo.strokeWidth)) {
                halo.radius = mWidth / 4;
                halo.setHaloAlpha(1);
            }
        }

        postInvalidateOnAnimation();
    }

    private float mWidth, mHeight;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        halos.clear();
        // The smaller ring starts inside the larger, staggering the two.
        halos.add(new Halo(mWidth, mHeight, mWidth/4));
        halos.add(new Halo(mWidth, mHeight, mWidth/7));
        postInvalidateOnAnimation();
    }

    public static class Halo{
        /**
         * Transparent, yellow, transparent: the gradient peaks at the ring's radius and fades to
         * either side.
         */
        static int[] colors = new int[] {0x00000000, 0xFFFEF36A, 0x00000000};
        /**
         * The stroke defaults are replaced in the constructor by 5 dp and 1 dp.
         */
        float centerX, centerY, radius, strokeWidth = 15, ringStrokeWidth = 10;
        private float alpha, speed = 1;
        private Paint gradientPaint, ringPaint;

        public Halo(float maxX, float maxY, float radius){
            this.centerX = maxX / 2;
            this.centerY = maxY / 2;
            this.radius = radius;
            this.alpha = 1;
            strokeWidth = My.Device.dpToPixelsInt(5.0F);
            ringStrokeWidth = My.Device.dpToPixelsInt(1.0F);
            gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gradientPaint.setStyle(Paint.Style.STROKE);
            gradientPaint.setStrokeWidth(strokeWidth);
            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setColor(0xFFFEF36A);
            ringPaint.setStrokeWidth(ringStrokeWidth);
        }

        Paint getGradientPaint(){
            return gradientPaint;
        }

        Paint getRingPaint(){
            return ringPaint;
        }

        void setHaloAlpha(float a){
            this.alpha = a;
        }

        void advance(){
            updateRadius();
        }

        private void updateRadius(){
            radius += speed;

            float outerEdge = radius + strokeWidth / 2;
            float cx = this.centerX, cy = this.centerY;
            float[] pos = new float[3];
            // Stops place the band across the stroke; e.g. radius 100, stroke 10: outerEdge 105
            // and stops 95/105, 100/105 and 1, so transparency at 95 and 105 with the peak at 100.
            pos[0] = Math.max(0, (radius - strokeWidth / 2) / outerEdge);
            pos[1] = Math.min(1, (radius) / outerEdge);
            pos[2] = Math.min(1, (radius + strokeWidth / 2) / outerEdge);
            RadialGradient radialGradient = new RadialGradient(cx, cy, outerEdge, colors, pos, Shader.TileMode.CLAMP);
            gradientPaint.setShader(radialGradient);
            // Alpha falls as the outer edge nears the centre x, e.g. centre 200, radius 100,
            // stroke 10 gives 1 - 105/200 = 0.475, so gradient alpha 114 and ring alpha 121.
            alpha = 1 - (radius + strokeWidth / 2) / centerX;
            System.out.println("currentRadiusAlpha = " + alpha + " centerX = " + centerX + " radius = " + radius + " strokeWidth = " + strokeWidth);
            gradientPaint.setAlpha((int) (240 * alpha));
            ringPaint.setAlpha((int) (255 * alpha));
        }
    }
}
