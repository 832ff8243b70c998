/*
 * Draws its text with a horizontal linear gradient spanning the measured width of the text run,
 * mirrored beyond that range. It reports the paint's own width and font metrics, so layout treats
 * it like plain text.
 */
package com.daltador.alive.adapters;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class GradientTextSpan extends ReplacementSpan {
    private int[] gradientColors;
    private int textWidth;

    public GradientTextSpan(int[] colors) {
        this.gradientColors = colors;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // There are three stops at 0, 0.5 and 1, so the colour array must hold exactly three
        // colours; LinearGradient rejects arrays of unequal length.
        float[] gradientPositions = new float[]{0f, 0.5f, 1f};
        Shader shader = new LinearGradient(x, 0, x + paint.measureText(text, start, end), 0, gradientColors, gradientPositions, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        this.textWidth = (int) paint.measureText(text, start, end);
        // Copying the paint's metrics keeps the line height the same as for unstyled text.
        Paint.FontMetricsInt fmp = paint.getFontMetricsInt();

        if (fm != null) {
            fm.top = fmp.top;
            fm.ascent = fmp.ascent;
            fm.descent = fmp.descent;
            fm.bottom = fmp.bottom;
        }

        return textWidth;
    }
}
