/*
 * Paints a rounded rectangle filled with a linear color gradient and, optionally, outlined with a
 * second gradient. The constructor reads the orientation, a uniform radius, the stroke width and
 * four per-corner radii from XML. setColors and setStroke supply lists of GradientInfo whose color
 * strings and locations become the gradient stops. onDraw builds fresh paints and shaders on every
 * pass, filling first and then stroking on top. It uses the per-corner path when any corner radius
 * was given and the uniform radius otherwise.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.GradientInfo;

import java.util.List;

public class CustomGradientView extends View {

    private int orientation;
    private float radius;
    private float strokeWidth;
    private float[] cornerRadii;
    private List colors;
    private List strokeColors;

    public CustomGradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGradientView, defStyleAttr, 0);
        // Orientation 0 runs the gradient left to right and 1, the default, top to bottom. Any
        // other value leaves the shader null, so the shape is painted in the paint's default
        // black.
        orientation = typedArray.getInt(R.styleable.CustomGradientView_cgv_orientation, 1);
        radius = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_radius, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_stroke, 0);
        float topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_topLeftRadius, 0);
        float topRightRadius = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_topRightRadius, 0);
        float bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_bottomLeftRadius, 0);
        float bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_bottomRightRadius, 0);
        // Per-corner radii are kept only when at least one corner is nonzero; otherwise
        // cornerRadii stays null and onDraw uses the uniform radius.
        if (!(bottomLeftRadius == 0 && topLeftRadius == 0 && bottomRightRadius == 0 && topRightRadius == 0)) {
            // addRoundRect expects x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. In right-to-left layouts the left and right values swap places, so the
            // shape is mirrored.
            if (My.Device.isRtl()) {
                cornerRadii = new float[]{topRightRadius, topRightRadius, topLeftRadius, topLeftRadius, bottomLeftRadius, bottomLeftRadius, bottomRightRadius, bottomRightRadius};
            } else {
                cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            }
        }
        typedArray.recycle();
    }

    public void setColors(List colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * Does not invalidate, so a new outline appears only on the next redraw, such as the one
     * setColors triggers.
     */
    public void setStroke(List<GradientInfo> strokeColors) {
        this.strokeColors = strokeColors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty fill list draws nothing at all, not even the outline.
        if (colors == null || colors.isEmpty()) return;
        int rectWidth = getWidth();
        int rectHeight = getHeight();
        LinearGradient gradient = null;
        if (colors != null && !colors.isEmpty()) {
            Paint paint = new Paint();
            int[] colorIntegers = new int[colors.size()];
            float[] colorPositions = new float[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot read.
                // Both arrays have the same length, as LinearGradient requires, and locations are
                // positions from 0 to 1 along the gradient line.
                colorIntegers[i] = Color.parseColor(((GradientInfo) colors.get(i)).getColor());
                colorPositions[i] = ((GradientInfo) colors.get(i)).getLocation();
            }
            switch (orientation) {
                case 0:
                    // With a stroke, the gradient line is inset by the stroke width at both ends
                    // so that the full color range lies inside the outline; CLAMP extends the end
                    // colors beyond it.
                    if (strokeWidth > 0)
                        gradient = new LinearGradient(strokeWidth, 0, (float) rectWidth - strokeWidth, 0, colorIntegers, colorPositions, Shader.TileMode.CLAMP);
                    else
                        gradient = new LinearGradient(0, 0, (float) rectWidth, 0, colorIntegers, colorPositions, Shader.TileMode.CLAMP);
                    break;
                case 1:
                    if (strokeWidth > 0)
                        gradient = new LinearGradient(0, strokeWidth, 0, rectHeight - strokeWidth, colorIntegers, colorPositions, Shader.TileMode.CLAMP);
                    else
                        gradient = new LinearGradient(0, 0, 0, (float) rectHeight, colorIntegers, colorPositions, Shader.TileMode.CLAMP);
                    break;
            }

            paint.setShader(gradient);
            if (cornerRadii != null) {
                Path path = new Path();
                path.addRoundRect(new RectF(0, 0, rectWidth, rectHeight), cornerRadii, Path.Direction.CW);
                canvas.drawPath(path, paint);
            } else
                canvas.drawRoundRect(new RectF(0, 0, rectWidth, rectHeight), radius == 0 ? (rectHeight - strokeWidth) / 2 : radius, radius == 0 ? (rectHeight - strokeWidth) / 2 : radius, paint);
        }
        if (strokeColors != null && !strokeColors.isEmpty()) {
            // The outline needs both a non-empty stroke color list and a positive width.
            if (strokeWidth <= 0) return;

            if (strokeColors != null && !strokeColors.isEmpty()) {
                Paint paint = new Paint();
                int[] colorIntegers = new int[strokeColors.size()];
                float[] colorPositions = new float[strokeColors.size()];
                for (int i = 0; i < strokeColors.size(); i++) {
                    colorIntegers[i] = Color.parseColor(((GradientInfo) strokeColors.get(i)).getColor());
                    colorPositions[i] = ((GradientInfo) strokeColors.get(i)).getLocation();
                }
                switch (orientation) {
                    case 0:
                        // The outline gradient spans the full width or height, without the inset
                        // used for the fill.
                        gradient = new LinearGradient(0, 0, (float) rectWidth, 0, colorIntegers, colorPositions, Shader.TileMode.CLAMP);
                        break;
                    case 1:
                        gradient = new LinearGradient(0, 0, 0, (float) rectHeight, colorIntegers, colorPositions, Shader.TileMode.CLAMP);
                        break;
                }
                paint.setShader(gradient);
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE); //设置 使用画笔 空心
                if (cornerRadii != null) {
                    Path path = new Path();
                    path.addRoundRect(new RectF(0, 0, rectWidth, rectHeight), cornerRadii, Path.Direction.CW);
                    canvas.drawPath(path, paint);
                } else
                    canvas.drawRoundRect(new RectF(0, 0, rectWidth, rectHeight), radius == 0 ? rectHeight / 2f : radius, radius == 0 ? rectHeight / 2f : radius, paint);
            }
        }

    }
}
