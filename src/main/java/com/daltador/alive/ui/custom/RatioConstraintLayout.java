package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Panel whose height follows its width in the proportions of its background picture, so the
 * artwork is never stretched. Without a background of intrinsic size it measures as a plain
 * ConstraintLayout.
 */
public class RatioConstraintLayout extends ConstraintLayout {

    public RatioConstraintLayout(Context context) {
        super(context);
    }

    public RatioConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable background = getBackground();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (background != null && background.getIntrinsicWidth() > 0 && background.getIntrinsicHeight() > 0
                && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            int height = Math.round(width * (float) background.getIntrinsicHeight() / background.getIntrinsicWidth());
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
