/*
 * Sweeps a soft white diagonal shine across each visible child while startShine is in effect.
 * onSizeChanged sizes the band and builds the gradient from this layout's width. An endlessly
 * repeating animator feeds progress from -1 to 1, and dispatchDraw copies each child into a
 * bitmap, paints the shifted gradient through SRC_IN and draws the result over the child.
 * stopShine and detaching cancel the animator, and reattaching restarts it only while shining is
 * set.
 */
package com.daltador.alive.ui.view.live.anim;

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

import com.daltador.alive.common.help_classes.My;

public class ShineNameLayout extends FrameLayout {

    // --- Fields ---
    private Paint paint;
    private Matrix matrix;
    private LinearGradient gradient;
    private PorterDuffXfermode xfermode;
    private ValueAnimator animator;

    private float progress = 0f;
    /**
     * This layout's width as last given to onSizeChanged. Travel distance uses it, not the child's
     * width.
     */
    private int width = 0;

    // Gradient colors
    private final int[] gradientColors = {
            0x00FFFFFF, Color.WHITE, Color.WHITE, 0x00FFFFFF
    };
    /**
     * Transparent at both ends and solid white from 0.4 to 0.6, giving the band soft edges and a
     * full middle.
     */
    private final float[] gradientPositions = {0f, 0.4f, 0.6f, 1f};

    /**
     * Set only in onSizeChanged, from the layout width.
     */
    private int shineWidth = 0;
    private boolean shining = false;

    public ShineNameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setWillNotDraw(false); // Cho phép vẽ gradient

        matrix = new Matrix();

        paint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        // The xfermode is set once here and stays on the paint for every draw.
        paint.setXfermode(xfermode);

        // ValueAnimator chuyển động từ -1 đến 1, rồi lặp
        animator = ValueAnimator.ofFloat(-1f, 0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::updateProgress);
    }

    /**
     * Animation tick tiến hành cho gradient hiệu ứng.
     */
    private void updateProgress(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        postInvalidateOnAnimation(); // Yêu cầu layout vẽ lại
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas); // Vẽ nội dung trước (name)

        // With shining off, only the children are drawn, and progress keeps its last value.
        if (shining) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.VISIBLE &&
                        child.getWidth() > 0 && child.getHeight() > 0) {
                    drawShine(canvas, child);
                }
            }
        }
    }

    private void drawShine(Canvas canvas, View view) {
        Bitmap bitmap = createViewBitmap(view);
        if (bitmap == null) return;

        Canvas bitmapCanvas = new Canvas(bitmap);

        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();

        // Di chuyển gradient từ trái qua phải theo progress
        float dx = progress * (this.width + shineWidth);

        matrix.reset();
        // Example: width 300 and shineWidth 120 give dx from -420 to 420. At progress 0 the band
        // starts at the left edge.
        matrix.setTranslate(dx, 0f);

        // gradient is built only in onSizeChanged, so drawing the shine relies on a size having
        // been assigned first.
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        // The SRC_IN mode already on the paint keeps white only where the copied child has pixels.
        bitmapCanvas.drawRect(0f, 0f, viewWidth, viewHeight, paint);

        canvas.save();
        // The child's copy was drawn at its own origin, so the canvas moves to the child's
        // position first.
        canvas.translate(view.getLeft(), view.getTop());
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.restore();

        // A new bitmap is made for every child on every frame and released here.
        bitmap.recycle();
    }

    private Bitmap createViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // --- Lifecycle callbacks ---
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted keeps an animator that is still running from being restarted from the
        // beginning.
        if (shining && !animator.isStarted())
            animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The shining flag is left as it is, so a later attach resumes the shine.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    // --- Khi thay đổi kích thước ---
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        // Chiều rộng của shine-hiệu ứng (nửa chiều rộng, giới hạn trong khoảng 20dp đến 60dp)
        shineWidth = Math.max(Math.min(w / 2, My.Device.dpToPixelsInt(60f)), My.Device.dpToPixelsInt(20f));
        // The gradient axis runs from the top-left corner to (shineWidth, height), so its tilt
        // depends on the height. Example: if My.Device.dpToPixelsInt returned 120 for 60f and 40
        // for 20f, w=300 gives min(150,120)=120, and w=60 gives 30, raised to 40.
        gradient = new LinearGradient(
                0f, 0f,
                shineWidth, getHeight(),
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
        );
    }

    // --- API ---
    public void startShine() {
        // The flag is set before starting so the first tick draws the band. Cancelling first makes
        // a repeated call restart from -1.
        shining = true;
        if (animator.isStarted())
            animator.cancel();
        animator.start();
    }

    public void stopShine() {
        // Clearing the flag stops dispatchDraw from drawing the shine, even though progress keeps
        // its last value.
        shining = false;
        if (animator.isStarted())
            animator.cancel();
    }
}
