package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Frame laid out under the system bars: it keeps the system-window insets it is given and draws a
 * translucent scrim over them, so content scrolled behind the status and navigation bars stays
 * readable.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {
    private final Drawable insetForeground = new ColorDrawable(Color.argb(0x44, 0, 0, 0));
    private final Rect insets = new Rect();
    private final Rect bounds = new Rect();

    public ScrimInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(true);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        setWillNotDraw(insets.isEmpty());
        invalidate();
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (insets.isEmpty())
            return;
        int width = getWidth();
        int height = getHeight();
        int saveCount = canvas.save();
        canvas.translate(getScrollX(), getScrollY());
        drawScrim(canvas, 0, 0, width, insets.top);
        drawScrim(canvas, 0, height - insets.bottom, width, height);
        drawScrim(canvas, 0, insets.top, insets.left, height - insets.bottom);
        drawScrim(canvas, width - insets.right, insets.top, width, height - insets.bottom);
        canvas.restoreToCount(saveCount);
    }

    private void drawScrim(Canvas canvas, int left, int top, int right, int bottom) {
        if (right <= left || bottom <= top)
            return;
        bounds.set(left, top, right, bottom);
        insetForeground.setBounds(bounds);
        insetForeground.draw(canvas);
    }
}
