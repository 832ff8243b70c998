package com.daltador.alive.ui.arc_menu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

/**
 * Lays its children out on an arc around its centre, from fromDegrees to toDegrees (0 pointing
 * right, angles growing clockwise). Collapsed, the children sit hidden at the centre; expanded,
 * each stands at its place on the arc.
 */
public class ArcLayout extends ViewGroup {
    private static final long ANIMATION_MS = 200;

    private int childSize;
    private float fromDegrees;
    private float toDegrees;
    private boolean expanded;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcLayout, 0, 0);
        childSize = array.getDimensionPixelSize(R.styleable.ArcLayout_childSize, Math.round(40 * density));
        fromDegrees = array.getFloat(R.styleable.ArcLayout_fromDegrees, 270f);
        toDegrees = array.getFloat(R.styleable.ArcLayout_toDegrees, 360f);
        array.recycle();
        setClipChildren(false);
    }

    public void setArc(float fromDegrees, float toDegrees) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        requestLayout();
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
        requestLayout();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Radius that keeps neighbouring children from overlapping. */
    private int radius() {
        int count = Math.max(1, getChildCount());
        double arc = Math.toRadians(Math.abs(toDegrees - fromDegrees));
        if (count < 2 || arc == 0)
            return childSize * 2;
        double step = arc / (count - 1);
        return (int) Math.max(childSize * 2, childSize / Math.sin(Math.min(step, Math.PI) / 2) / 2 + childSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (radius() + childSize) * 2;
        int childSpec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(childSpec, childSpec);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        int half = childSize / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(cx - half, cy - half, cx + half, cy + half);
            float[] offset = offsetOf(i);
            child.setTranslationX(expanded ? offset[0] : 0);
            child.setTranslationY(expanded ? offset[1] : 0);
            child.setAlpha(expanded ? 1f : 0f);
        }
    }

    private float[] offsetOf(int index) {
        int count = getChildCount();
        float degrees = count < 2 ? fromDegrees : fromDegrees + (toDegrees - fromDegrees) * index / (count - 1);
        double radians = Math.toRadians(degrees);
        int radius = radius();
        return new float[]{(float) (radius * Math.cos(radians)), (float) (radius * Math.sin(radians))};
    }

    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float[] offset = offsetOf(i);
            float x = expanded ? offset[0] : 0;
            float y = expanded ? offset[1] : 0;
            float alpha = expanded ? 1f : 0f;
            child.setClickable(expanded);
            if (animate) {
                ObjectAnimator.ofFloat(child, View.TRANSLATION_X, x).setDuration(ANIMATION_MS).start();
                ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, y).setDuration(ANIMATION_MS).start();
                ObjectAnimator.ofFloat(child, View.ALPHA, alpha).setDuration(ANIMATION_MS).start();
            } else {
                child.setTranslationX(x);
                child.setTranslationY(y);
                child.setAlpha(alpha);
            }
        }
    }
}
