/*
 * RoundedImageView whose shader helper can multiply a tint color over the image. The view creates
 * a TintShaderHelper through createImageViewHelper, and setTintColor forwards to it. The helper
 * reads the corner radius from the siRadius attribute and keeps a border rectangle inset by the
 * border width. On each draw it paints the rounded border first, then the image with a radius
 * scaled into drawable coordinates.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.R;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.github.siyamed.shapeimageview.shader.ShaderHelper;

public class MyRoundedImageView extends RoundedImageView {

    private TintShaderHelper tintHelper;

    private static class TintShaderHelper extends ShaderHelper {
        private final RectF contentRect = new RectF();

        private final RectF imageRect = new RectF();
        private int cornerRadius = 0;
        private int scaledRadius;

        private Integer tintColor;

        /**
         * Stores the color for the next draw; null removes the tint.
         */
        void applyTint(Integer color) {
            this.tintColor = color;
        }

        @Override
        public void calculate(int dWidth, int dHeight, float xOffset, float yOffset, float scale, float dScaledWidth, float dScaledHeight) {
            // Drawable-space rectangle extended by the scaled size on every side, drawn later
            // through the helper's matrix.
            imageRect.set(-dScaledWidth, -dScaledHeight, dWidth + dScaledWidth, dHeight + dScaledHeight);
            // The radius is converted into drawable coordinates so it looks right after the matrix
            // scales: a 30 px radius at scale 2 becomes 15.
            this.scaledRadius = Math.round(this.cornerRadius / scale);
        }

        @Override
        public void draw(Canvas canvas, Paint imagePaint, Paint borderPaint) {
            if (this.tintColor != null) {
                // The filter is rebuilt on every draw, so a tint change or removal takes effect
                // with the next invalidate.
                imagePaint.setColorFilter(new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.MULTIPLY));
            } else {
                imagePaint.setColorFilter(null);
            }
            // The border is drawn first, so the image drawn after it covers the inner half of the
            // border stroke.
            canvas.drawRoundRect(this.contentRect, (float) this.cornerRadius, (float) this.cornerRadius, borderPaint);
            canvas.save();
            canvas.concat(this.matrix);
            canvas.drawRoundRect(this.imageRect, (float) this.scaledRadius, (float) this.scaledRadius, imagePaint);
            canvas.restore();
        }

        @Override
        public void init(Context context, AttributeSet attrs, int defStyle) {
            super.init(context, attrs, defStyle);
            // The stroke is centred on contentRect, which is inset by borderWidth, so the doubled
            // width reaches out to the view edge.
            this.borderPaint.setStrokeWidth((float) (this.borderWidth * 2));
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0);
                this.cornerRadius = a.getDimensionPixelSize(R.styleable.ShaderImageView_siRadius, this.cornerRadius);
                a.recycle();
            }
        }

        @Override
        public void onSizeChanged(int w, int h) {
            super.onSizeChanged(w, h);
            this.contentRect.set((float) this.borderWidth, (float) this.borderWidth, (float) (viewWidth - this.borderWidth), (float) (viewHeight - this.borderWidth));
        }

        @Override
        public void reset() {
            // Clears the image geometry until calculate runs again.
            this.imageRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            this.scaledRadius = 0;
        }
    }

    public MyRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ShaderHelper createImageViewHelper() {
        this.tintHelper = new TintShaderHelper();
        return this.tintHelper;
    }

    /**
     * Needs createImageViewHelper to have run first, since tintHelper is assigned only there.
     */
    public void setTintColor(Integer color) {
        this.tintHelper.applyTint(color);
        invalidate();
    }
}
