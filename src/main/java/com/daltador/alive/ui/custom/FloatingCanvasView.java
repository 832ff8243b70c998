/*
 * Overlay view that shows short-lived floating labels, each an icon with bold, outlined gradient
 * text, which rise and fade out. addFloatingItem places a new item at the bottom-right corner and
 * queues it in a list guarded by the list's own lock. onDraw moves, fades, draws and prunes every
 * item in one pass, then keeps requesting animation frames while any item survives. The setters
 * only store values: spacing, duration and speed are captured per item when it is added, while the
 * icon size is re-read on every frame and so also resizes items already floating.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FloatingCanvasView extends View {

    /**
     * Shared between addFloatingItem and onDraw; every access holds the list's own monitor.
     */
    private final List<FloatingItem> items = new ArrayList<>();
    /**
     * One paint serves icons, outline and fill; onDraw changes its style, color, stroke and shader
     * per item, so each draw step sets what it needs first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float iconSizeDp = 24;
    private float textSizeSp = 14;
    /**
     * Pixel text size derived from textSizeSp in updateTextPaint; onDraw also uses it to place the
     * text baseline.
     */
    private float textSizePx = 14;
    private long floatDuration = 1000;
    /**
     * Pixels moved up per drawn frame, not per millisecond, so the distance travelled depends on
     * the frame rate.
     */
    private float floatSpeedY = 2;
    private float textRightSpace = 10;
    private float strokeWidth = 1.0f;

    public FloatingCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTextPaint();
        // One dp in pixels, e.g. 3 at density 3; the second outline pass adds half a pixel to it.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    }

    public void setIconTextSpace(float space) {
    }

    public void setTextSizeSp(float sp) {
        this.textSizeSp = sp;
        updateTextPaint();
    }

    public void setIconSizeDp(float dp) {
        this.iconSizeDp = dp;
    }

    public void setTextRightSpace(float dp) {
        this.textRightSpace = dp;
    }

    public void setFloatDuration(long durationMs) {
        this.floatDuration = durationMs;
    }

    public void setFloatSpeedY(float speedPxPerFrame) {
        this.floatSpeedY = speedPxPerFrame;
    }

    private void updateTextPaint() {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                getResources().getDisplayMetrics()
        );
        paint.setTextSize(textSizePx);
        paint.setColor(Color.WHITE);
    }

    public void addFloatingItem(Bitmap icon, String text) {
        // Before the first layout the size is zero and the item is dropped rather than queued,
        // since its start position cannot be computed.
        if (getWidth() == 0 || getHeight() == 0) return;

        float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, getResources().getDisplayMetrics());
        float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textRightSpace, getResources().getDisplayMetrics());
        float textWidth = paint.measureText(text);

        // Right-aligns icon, text and margin: at density 3 with a 24 dp icon (72 px), a 10 dp
        // margin (30 px) and 100 px of text on a 1080 px view, startX is 1080 - 202 = 878.
        float startX = getWidth() - (iconSize + textWidth + space);
        float startY = getHeight() - iconSize - space;

        icon.extractAlpha();

        FloatingItem item = new FloatingItem(startX,
                startY,
                icon,
                text,
                floatDuration,
                floatSpeedY
        );
        synchronized (items) {
            items.add(item);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Wall-clock time, matching the startTime each FloatingItem records when it is
        // constructed.
        long now = System.currentTimeMillis();
        boolean shouldRefresh = false;
        float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, getResources().getDisplayMetrics());
        synchronized (items) {
            Iterator<FloatingItem> it = items.iterator();
            while (it.hasNext()) {
                FloatingItem item = it.next();
                long elapsed = now - item.startTime;
                // An item is kept while elapsed is at most its duration, so at exactly the
                // duration it is drawn once more with alpha 0.
                if (elapsed > item.duration) {
                    it.remove();
                    continue;
                }
                // Moving the item here ties the rise to the redraw rate driven by
                // postInvalidateOnAnimation below.
                item.y -= item.speed;
                // Linear fade: with a duration of 1000 ms and 250 ms elapsed, alpha is 0.75 and
                // the paint alpha is 191.
                item.alpha = 1 - (float) elapsed / item.duration;
                paint.setAlpha((int) (255 * item.alpha));
                if (item.bitmap != null) {
                    RectF target = new RectF(item.x, item.y, item.x + iconSize, item.y + iconSize);
                    canvas.drawBitmap(item.bitmap, null, target, paint);
                }
                // 绘制文字（图标右侧，与图标底部对齐）
                if (item.text != null) {
                    float textX = item.x + iconSize;
                    float iconBottom = item.y + iconSize;
                    // The baseline is raised by half the gap between icon and text height: a 72 px
                    // icon and 42 px text put it 15 px above the icon bottom.
                    float textY = iconBottom - (iconSize - textSizePx) / 2;
                    paint.setTextSize(textSizePx);
                    paint.setFakeBoldText(true);
                    paint.setAlpha((int) (255 * item.alpha));
                    
                    // 绘制描边
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(Color.parseColor("#9E4A0D")); // 描边色
                    // setColor replaces the alpha too, so the fade is applied again after the
                    // outline color is set.
                    paint.setAlpha((int) (255 * item.alpha));
                    canvas.drawText(item.text, textX, textY, paint);
                    // The second pass, half a pixel wider, thickens the outline drawn just before
                    // it.
                    paint.setStrokeWidth(strokeWidth + 0.5f); // 稍微加粗
                    canvas.drawText(item.text, textX, textY, paint);
                    
                    // 绘制渐变色文字
                    paint.setStyle(Paint.Style.FILL);
                    // The gradient runs in canvas coordinates from y 0 to textSizePx, and CLAMP
                    // extends its end colors outside that band.
                    Shader gradient = new LinearGradient(
                        0, 0, 0, textSizePx,
                        new int[]{Color.parseColor("#FFFFD7"), Color.parseColor("#FFF961"), Color.parseColor("#FEC20A")},
                        new float[]{0f, 0.5f, 1f},
                        Shader.TileMode.CLAMP
                    );
                    paint.setShader(gradient);
                    // With a shader set, the paint alpha still scales the gradient, so the fade
                    // carries into the fill.
                    paint.setAlpha((int) (255 * item.alpha));
                    canvas.drawText(item.text, textX, textY, paint);
                    paint.setShader(null); // 恢复
                }
                // Set only when at least one item was drawn, so frames stop being requested once
                // the list is empty.
                shouldRefresh = true;
            }
        }
        if (shouldRefresh) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Per-item animation state; x stays fixed while y and alpha change on each frame in onDraw.
     */
    private static class FloatingItem {
        float x, y;
        Bitmap bitmap;
        String text;
        long startTime;
        long duration;
        float speed;
        float alpha = 1f;

        FloatingItem(float x, float y, Bitmap bitmap, String text, long duration, float speed) {
            this.x = x;
            this.y = y;
            this.bitmap = bitmap;
            this.text = text;
            this.startTime = System.currentTimeMillis();
            this.duration = duration;
            this.speed = speed;
        }
    }
}
