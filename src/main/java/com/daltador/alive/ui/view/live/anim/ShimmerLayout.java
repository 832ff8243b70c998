/*
 * Overlays a moving diagonal highlight band on each visible child of non-zero size, on top of the
 * children's normal drawing. A ValueAnimator takes progress from 0 to 1, and each tick stores it
 * and schedules a redraw. dispatchDraw then copies each child into a bitmap, paints a shifted
 * gradient into it with SRC_IN so only the child's opaque pixels take the band, and draws that
 * bitmap over the child. Attaching starts the animator, each end posts a restart two seconds
 * later, and detaching cancels it.
 */
package com.daltador.alive.ui.view.live.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {

    // Cấu hình
    private long duration = 1500;
    /**
     * Band width as a percentage of the child's diagonal, kept within 0..100 by
     * setShimmerWidthPercent.
     */
    private int widthPercent = 30; // Tỉ lệ độ rộng
    /**
     * Angle in degrees from the x axis. The gradient axis and the shift both follow it, so the
     * band's stripes stay perpendicular to the way it travels.
     */
    private float angle = 45f;     // Góc nghiêng

    // Màu sắc
    private int baseColor = Color.TRANSPARENT;
    /**
     * baseColor fills both gradient ends and starts transparent, so after SRC_IN only the
     * highlight band is left in the overlay bitmap.
     */
    private int highlightColor = Color.WHITE;

    // Đối tượng Paint và Animator
    private Paint paint;
    private Matrix matrix;
    private PorterDuffXfermode xfermode;
    private ValueAnimator animator;

    // Tiến trình
    private float progress = 0f;

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setWillNotDraw(false); // Báo cho framework biết ViewGroup này cần vẽ

        paint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        matrix = new Matrix();


        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // A repeat count of 1 plays the 0..1 sweep twice before onAnimationEnd fires and the
        // two-second pause begins.
        animator.setRepeatCount(1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::updateProgress);

        // Thêm lắng nghe
        animator.addListener(new AnimatorListenerAdapter() {
            // Thời gian chờ giữa mỗi lần lặp
            private final long delayMillis = 2000;
            // A single Runnable instance lets removeCallbacks in onAnimationCancel match and drop
            // the exact post.
            private final Runnable restartRunnable = this::restartAnimation;

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hẹn chạy lại animator sau khoảng chờ
                postDelayed(restartRunnable, delayMillis);
            }

            // ValueAnimator.cancel also calls onAnimationEnd after this, which posts the restart
            // again. restartAnimation's checks then decide whether it actually starts.
            @Override
            public void onAnimationCancel(Animator animation) {
                // Hủy bỏ lần lặp lại nếu animator bị hủy
                removeCallbacks(restartRunnable);
            }

            // Phương thức bắt đầu lại
            private void restartAnimation() {
                // A restart left pending by a detach waits for the start on the next attach.
                if (animator != null && isAttachedToWindow() && !animator.isRunning()) {
                    // The isRunning check keeps a late restart from restarting a sweep that
                    // onAttachedToWindow already began.
                    animator.start();
                }
            }
        });
    }

    private void updateProgress(ValueAnimator animation) {
        // Only the stored value changes here. drawShimmer reads progress on the next frame.
        progress = (float) animation.getAnimatedValue(); // Cập nhật tiến độ nội bộ
        postInvalidateOnAnimation(); // Yêu cầu vẽ lại ở khung hình kế tiếp
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Luôn vẽ nội dung con trước
        super.dispatchDraw(canvas);

        // Each child gets its own bitmap and band, sized from that child, so children of different
        // sizes get different band widths and travel distances.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE &&
                    child.getWidth() > 0 && child.getHeight() > 0) {
                drawShimmer(canvas, child);
            }
        }
    }

    private void drawShimmer(Canvas canvas, View view) {
        // The child's current look is captured so the band can be masked to its pixels.
        Bitmap bitmap = createViewBitmap(view);
        if (bitmap == null) return;

        Canvas bitmapCanvas = new Canvas(bitmap);

        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();
        // Example: a 300x400 child has a diagonal of 500, so at 30 percent shimmerWidth is 150.
        float shimmerWidth = (float) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight) * (widthPercent / 100f);

        int[] colors = {baseColor, highlightColor, baseColor};
        float[] positions = {0f, 0.5f, 1f};

        float radian = (float) Math.toRadians(angle);
        // The gradient runs centered on the origin along the angle. With width 150 at 45 degrees
        // it goes from about (-53,-53) to (53,53).
        float startX = -shimmerWidth / 2 * (float) Math.cos(radian);
        float startY = -shimmerWidth / 2 * (float) Math.sin(radian);
        float endX = shimmerWidth / 2 * (float) Math.cos(radian);
        float endY = shimmerWidth / 2 * (float) Math.sin(radian);

        // CLAMP repeats the end colors past the endpoints, so everything outside the band stays
        // baseColor.
        LinearGradient shader = new LinearGradient(startX, startY, endX, endY, colors, positions, Shader.TileMode.CLAMP);

        // The shift runs from -shimmerWidth to width+height. For 300x400 and 150 it goes from -150
        // at progress 0 to 700 at progress 1, and 275 at 0.5 gives about 194 on each axis at 45
        // degrees.
        float dx = progress * (viewWidth + viewHeight + shimmerWidth) - shimmerWidth;
        float shaderDx = dx * (float) Math.cos(radian);
        float shaderDy = dx * (float) Math.sin(radian);

        matrix.reset();
        matrix.setTranslate(shaderDx, shaderDy);
        shader.setLocalMatrix(matrix);

        paint.setShader(shader);
        // SRC_IN keeps the gradient only where the copied child already has alpha, so the band
        // follows the child's shape.
        paint.setXfermode(xfermode);
        bitmapCanvas.drawRect(0f, 0f, viewWidth, viewHeight, paint);

        canvas.save();
        // The child drew itself at its own origin in the bitmap, so the canvas moves to the
        // child's position before the bitmap is drawn.
        canvas.translate(view.getLeft(), view.getTop());
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.restore();

        // A new bitmap is made for every child on every frame and released here once drawn.
        bitmap.recycle();
    }

    private Bitmap createViewBitmap(View view) {
        // Zero-size children return null, because Bitmap.createBitmap rejects a zero dimension.
        // drawShimmer then skips the child.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling before super stops ticks from scheduling redraws on a detached view.
            animator.cancel();
            removeCallbacks(null);
        }
        super.onDetachedFromWindow();
    }

    // --- API Public ---
    public void setShimmerDuration(long durationMillis) {
        this.duration = durationMillis;
        if (animator != null) {
            animator.setDuration(durationMillis);
        }
    }

    public void setShimmerHighlightColor(int color) {
        this.highlightColor = color;
        // New colors take effect on the next draw, because drawShimmer builds the gradient each
        // time.
        postInvalidateOnAnimation();
    }

    public void setShimmerWidthPercent(int percent) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        this.widthPercent = Math.max(0, Math.min(100, percent));
        postInvalidateOnAnimation();
    }
}
