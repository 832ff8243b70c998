/*
 * Draws a filled circle whose visible part rises from the bottom as progress grows. onDraw paints
 * the oval into an off-screen bitmap, erases the top rows with a CLEAR paint, and then draws the
 * bitmap. setProgress stores the pair and triggers a redraw. Paints are created lazily, and
 * setColor drops the circle paint so the next draw rebuilds it with the new color.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class ControlRecordProgress extends View {

    private int progress;
    private int total;
    private Paint circlePaint;
    private Paint clearPaint;
    private int colorRes = R.color.lrp_yellow4;

    public ControlRecordProgress(Context context, AttributeSet attr) {
        super(context, attr);
    }

    // Eased fill ratio for value/max.
    private float easeProgress(float value, float max) {
        float t = value / max;
        // Equals 3t² − 2t³, which is slow at both ends: t=0.5 gives 0.5 and t=1 gives 1.
        return ((1 - t) * 2 + 1) * t * t;
    }

    private Paint getPaintCircle() {
        if (circlePaint == null) {
            circlePaint = new Paint();
            circlePaint.setColor(ContextHelper.getColor(colorRes));
        }

        return circlePaint;
    }

    private Paint getPaintClear() {
        if (clearPaint == null) {
            clearPaint = new Paint();
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        return clearPaint;
    }

    private int getProgressHeight() {
        // A zero or negative total, progress or height yields 0, so the whole circle is erased;
        // the total check also avoids dividing by zero.
        if (total <= 0 || progress <= 0 || getHeight() <= 0) {
            return 0;
        }
        float ratio = easeProgress(progress, total);
        return (int) (getHeight() * ratio);
    }

    public void setProgress(int progress, int total) {
        this.total = total;
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skipped in layout preview mode; the bitmap is made fresh for each draw and recycled
        // afterwards.
        if (!isInEditMode()) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cvResize = new Canvas(bitmap);

            // The oval starts 2 px in from the top and left and ends 4 px short of the right and
            // bottom.
            cvResize.drawOval(new RectF(2, 2, bitmap.getWidth() - 4, bitmap.getHeight() - 4), getPaintCircle());
            // Example: with a height of 100 and progress 50/100, the filled height is 50, so rows
            // 0 to 50 are cleared and the lower half of the circle remains.
            cvResize.drawRect(0, 0, bitmap.getWidth(), getHeight() - getProgressHeight(), getPaintClear());

            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, 0, 0, paint);
            bitmap.recycle();
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setColor(int colorRes) {
        this.colorRes = colorRes;
        // The new color shows on the next draw; no redraw is requested here.
        circlePaint = null;
    }
}
