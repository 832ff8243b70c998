/*
 * Draws the inherited text with a horizontal two-colour linear gradient that slides sideways,
 * advancing a fifth of the view width every 100 ms once the view has a width.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

public class GradientTextView extends ControlTextView {

    private Paint gradientPaint;
    private Matrix gradientMatrix;
    private int measuredWidth = 0;
    private int scrollOffset = 0;
    private int startColor, endColor;
    private LinearGradient gradientShader;
    private int spareFlag = 0;

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startColor = Color.parseColor("#A001B8");
        endColor = Color.parseColor("#602D9C");
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shift the gradient a step each frame to animate it
        if (gradientMatrix != null) {
            // Example: with width 500 the offset runs 100, 200, up to 1000, then 1100 exceeds 1000
            // and wraps to -500.
            scrollOffset += measuredWidth / 5;

            if (scrollOffset > 2 * measuredWidth)
                scrollOffset = -measuredWidth;

            gradientMatrix.setTranslate(scrollOffset, 0);
            gradientShader.setLocalMatrix(gradientMatrix);
            // Schedules the next frame, so the animation keeps running for as long as the view is
            // drawn.
            postInvalidateDelayed(100);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built only once, the first time a non-zero width is known; later size
        // changes keep the original span.
        if (measuredWidth == 0) {
            measuredWidth = getMeasuredWidth();

            if (measuredWidth > 0) {
                gradientPaint = getPaint();
                // Spans the width from left to right, and CLAMP paints the end colours beyond it
                // as the matrix shifts it.
                gradientShader = new LinearGradient(0, 0, measuredWidth, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
                gradientPaint.setShader(gradientShader);
                gradientMatrix = new Matrix();
            }
        }
    }
}
