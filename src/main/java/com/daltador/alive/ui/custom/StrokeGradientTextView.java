package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text filled with a linear gradient and outlined with a stroke. The gradient angle is in degrees,
 * 0 running left to right and 90 top to bottom.
 */
public class StrokeGradientTextView extends AppCompatTextView {
    private int strokeColor;
    private int strokeWidth;
    private int[] gradientColors;
    private float gradientAngle;

    public StrokeGradientTextView(Context context) {
        super(context);
    }

    public StrokeGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStroke(int color, int width) {
        this.strokeColor = color;
        this.strokeWidth = width;
        invalidate();
    }

    public void setGradientColors(int startColor, int endColor) {
        this.gradientColors = new int[]{startColor, endColor};
        invalidate();
    }

    public void setGradientAngle(float angle) {
        this.gradientAngle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        if (strokeWidth > 0 && getLayout() != null) {
            // The outline first, in the stroke colour, then the fill over it.
            Shader shader = paint.getShader();
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft() - getScrollX(), getExtendedPaddingTop() - getScrollY());
            getLayout().draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setShader(shader);
        }
        if (gradientColors != null && getWidth() > 0 && getHeight() > 0) {
            double radians = Math.toRadians(gradientAngle);
            float dx = (float) Math.cos(radians);
            float dy = (float) Math.sin(radians);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float half = Math.abs(dx) * cx + Math.abs(dy) * cy;
            paint.setShader(new LinearGradient(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
                    gradientColors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
        }
        super.onDraw(canvas);
    }
}
