/*
 * A frame container that lets the user drag its first child within its bounds with one finger and
 * pinch-scale it between 1.0 and 1.5. The container size comes from onSizeChanged, while the
 * child's size and first position are captured after layout through post. onInterceptTouchEvent
 * takes over moves larger than 5 px from the child. onTouchEvent then moves the child by
 * raw-coordinate deltas clamped inside the container, while ScaleListener updates the shared
 * scale. Getters report the child's position as fractions rounded to one decimal, and
 * resetPosition animates the child back to its first position at scale 1.
 */
package com.daltador.alive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 自定义视图，支持拖拽和放大缩小
 */
public class DraggableZoomFrameLayout extends FrameLayout {
    private ScaleGestureDetector scaleDetector;
    private float scale = 1.0f; // 当前缩放比例
    /**
     * Set once a pinch actually scales, and cleared on the next DOWN seen by
     * onInterceptTouchEvent; while it is true, onTouchEvent does no dragging.
     */
    private boolean scaling = false;

    private static final float MIN_SCALE = 1.0f; // 最小缩放比例 (原始大小)
    private static final float MAX_SCALE = 1.5f; // 最大缩放比例 (原始大小的1.5倍)

    // 视图宽高记录
    private int viewWidth;
    private int viewHeight;
    private int childWidth;
    private int childHeight;

    // 拖拽偏移量
    private float touchDownRawX;
    private float touchDownRawY;
    private float childStartX;
    private float childStartY;
    
    // 原始位置记录
    private float originalX = 0;
    private float originalY = 0;
    private boolean hasOriginalPosition = false;

    public DraggableZoomFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableZoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDetector(context);
    }

    private void initDetector(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * 将 Float 值保留一位小数并返回 float 类型
     */
    private float roundToOneDecimal(float value) {
        // Scales by 10, rounds and divides back; for example, 0.347 becomes 3.47, rounds to 3, and
        // returns 0.3.
        return (float) Math.round(value * 10) / 10;
    }

    /**
     * 用于收集child的真实尺寸，提供给算法
     */
    private void recordChildBounds(View child) {
        childWidth = child.getWidth();
        childHeight = child.getHeight();
        
        // 首次布局时记录原始位置
        if (!hasOriginalPosition) {
            originalX = child.getX();
            originalY = child.getY();
            hasOriginalPosition = true;
        }
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        Context context = getContext();
        if (context == null) return 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.heightPixels;
        }
        return 0;
    }

    /**
     * 获取左边距占整个容器宽度的百分比 (0-1)
     */
    public float getLeftPercentage() {
        // Uses the child's x (left plus translation), which ignores scale; for example, x 108 in a
        // 360 px container gives 0.3.
        if (getChildCount() == 0 || viewWidth == 0) return 0;
        View child = getChildAt(0);
        return roundToOneDecimal(child.getX() / viewWidth);
    }

    /**
     * 设置放大比例
     * @param newScale 比例 (1.0 - 1.5)
     */
    public void setScalePercentage(float newScale) {
        // Clamped into range, so 2.0 becomes 1.5 and 0.8 becomes 1.0.
        scale = Math.max(MIN_SCALE, Math.min(newScale, MAX_SCALE));
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /**
     * 获取放大比例
     */
    public float getScalePercentage() {
        return scale;
    }

    /**
     * 获取顶部偏移占屏幕高度的百分比 (0-1)
     */
    public float getTopPercentageFromScreen() {
        if (getChildCount() == 0) return 0;
        View child = getChildAt(0);
        int[] location = new int[2];
        // location[1] holds the child's top edge in screen pixels.
        child.getLocationOnScreen(location);
        int screenHeight = getScreenHeight();
        // Guards the division when no window manager or context is available.
        if (screenHeight == 0) return 0;
        return roundToOneDecimal((float) location[1] / screenHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 布局完成后再记录子视图尺寸
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Posted so the child's size is read after this layout pass has finished.
            post(() -> recordChildBounds(child));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownRawX = ev.getRawX();
                touchDownRawY = ev.getRawY();
                View child = getChildCount() > 0 ? getChildAt(0) : null;
                if (child != null) {
                    childStartX = child.getX();
                    childStartY = child.getY();
                }
                scaling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果移动距离较大，则拦截事件，防止子视图干扰拖动
                if (Math.abs(ev.getRawX() - touchDownRawX) > 5 || Math.abs(ev.getRawY() - touchDownRawY) > 5) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is fed only while two or more fingers are down, so single-finger moves
        // never start a scale.
        if (event.getPointerCount() >= 2) {
            // 处理双指缩放
            scaleDetector.onTouchEvent(event);
        }
        // Once a pinch has scaled, the remaining events are consumed without dragging; returning
        // true keeps the gesture coming here.
        if (scaling || getChildCount() == 0) return true;
        View child = getChildAt(0);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the child does not consume DOWN, so the start point is recorded
                // here instead of in the intercept.
                childStartX = child.getX();
                childStartY = child.getY();
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - touchDownRawX;
                float deltaY = event.getRawY() - touchDownRawY;
                float newX = childStartX + deltaX;
                float newY = childStartY + deltaY;

                // 限制在容器内
                float maxX = (float) viewWidth - (float) childWidth;
                float clampedX = Math.max(0, Math.min(newX, maxX));
                float clampedY = Math.max(0, Math.min(newY, viewHeight - childHeight));
                child.setX(clampedX);
                child.setY(clampedY);
                break;
        }
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float startScale;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Seeds from the current scale so a new pinch continues from the present zoom.
            startScale = scale;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is relative to the previous event, so the product is stored back and
            // accumulates; for example, 1.2 times 1.1 gives 1.32.
            scale = startScale * detector.getScaleFactor();
            scale = Math.max(MIN_SCALE, Math.min(scale, MAX_SCALE));
            startScale = scale;

            if (getChildCount() > 0) {
                View child = getChildAt(0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            scaling = true;
            return true;
        }
    }
    
    /**
     * 重置位置到原始位置
     */
    public void resetPosition() {
        if (getChildCount() > 0 && hasOriginalPosition) {
            View child = getChildAt(0);
            // Position and scale animate over 200 ms, but the scale field is set to 1 at once, so
            // getters report the end value during the animation.
            child.animate()
                    .x(originalX)
                    .y(originalY)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(200)
                    .start();
            scale = 1.0f;
        }
    }
}
