/*
 * Displays a drawable through an image matrix that first fits the image to the view, then lets the
 * user pan with one finger and pinch-zoom between minScale and maxScale. onMeasure builds the
 * starting matrix: it shrinks the image to fit, centres it, and records the fitted size in
 * contentWidth/contentHeight. If the image is smaller than the view on both axes, it also enlarges
 * the image by fitScale. Touches go to a flip filter first, then to the scale detector and the pan
 * logic, and each change is clamped by keepInBounds before the touch handler applies the matrix.
 * currentScale is shared by all of these and multiplies the fitted size whenever bounds are
 * checked, and setImageDrawable resets it so the next measure starts over.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.daltador.alive.common.help_classes.FlipperGestureFilter;

public class ControlZoomImageView extends AppCompatImageView {
    /**
     * Receives minScale and the new current scale every time setScaleValue runs, including each
     * pinch step, each refit and each reset.
     */
    public interface IZoomListener {
        void onZoomChanged(float minScale, float currentScale);
    }

    /**
     * 0 means idle, 1 a one-finger drag after ACTION_DOWN, and 2 a pinch started by the scale
     * detector; moves pan the image only in mode 1.
     */
    private int touchMode = 0;
    /**
     * lastWidth/lastHeight hold the view size the fit was last computed for; zeroing them forces
     * onMeasure to compute it again.
     */
    private int viewWidth, viewHeight, lastWidth, lastHeight;
    /**
     * Size of the image after the initial fit and before any zoom; bounds checks always multiply
     * it by currentScale.
     */
    protected float contentWidth, contentHeight;
    private PointF lastTouchPoint = new PointF();
    private PointF downPoint = new PointF();
    private Context context;
    private Matrix transformMatrix;
    private float[] matrixValues;

    private Rect originalSize;
    private boolean customOriginalSize;

    private float minScale = 1.0f;
    private float maxScale = 15.0f;
    private float currentScale = 1.0f;
    /**
     * Enlargement that onMeasure applies to an image smaller than the view on both axes, capped at
     * maxScale; it stays 1 otherwise, and isZoomed compares against it.
     */
    private float fitScale = 1.0f;
    private boolean lockZoom;

    private ScaleGestureDetector scaleDetector;
    private IZoomListener zoomListener;

    private FlipperGestureFilter flipperFilter;
    private FlipperGestureFilter.FlipperGestureFilterListener flipListener;

    public ControlZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ControlZoomImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        super.setClickable(true);
        this.context = context;
        customOriginalSize = false;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        transformMatrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(transformMatrix);
        // MATRIX scale type makes the ImageView draw through transformMatrix, so the pan and zoom
        // set here take effect.
        setScaleType(ImageView.ScaleType.MATRIX);
        setOnTouchListener(new TouchListener());
        
        // Flip gestures are forwarded only when the image fits the view in that direction
        flipperFilter = new FlipperGestureFilter(new FlipperGestureFilter.FlipperGestureFilterListener() {
            @Override
            public void onFlipLeft() {
                // The -1 gives one pixel of slack, so rounding in the scaled width still counts as
                // fitting.
                if (viewWidth >= contentWidth * currentScale - 1 && flipListener != null) {
                    flipListener.onFlipLeft();
                }
            }
            @Override
            public void onFlipUp() {
                if (viewHeight >= contentHeight * currentScale - 1 && flipListener != null) {
                    flipListener.onFlipUp();
                }
            }
            @Override
            public void onFlipRight() {
                if (viewWidth >= contentWidth * currentScale - 1 && flipListener != null) {
                    flipListener.onFlipRight();
                }
            }
            @Override
            public void onFlipDownward() {
                // Unlike the other directions, a downward flip is passed on even when the image is
                // zoomed beyond the view.
                if (flipListener != null) {
                    flipListener.onFlipDownward();
                }
            }
            @Override
            public void onFlipDown() {
                if (viewHeight >= contentHeight * currentScale - 1 && flipListener != null) {
                    flipListener.onFlipDown();
                }
            }
        });
    }

    @Override
    protected void  onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Refits only on a real size change to a non-zero size while currentScale is 1, so a
        // zoomed image is not refitted on every layout pass.
        if ((lastWidth != viewWidth || lastHeight != viewHeight) && viewWidth != 0 && viewHeight != 0 && currentScale == 1) {
            Drawable d = getDrawable();

            // Without a drawable of known size, lastWidth/lastHeight stay unchanged, so the fit is
            // retried on the next measure.
            if (d == null || d.getIntrinsicWidth() == 0 ||d.getIntrinsicHeight() == 0) {
                return;
            }

            lastHeight = viewHeight;
            lastWidth = viewWidth;

            int drawableWidth = d.getIntrinsicWidth();
            int drawableHeight = d.getIntrinsicHeight();

            float scaleX = 1.0f;
            float scaleY = 1.0f;

            // This step only shrinks an oversized image. Example: a 2160x1440 image in a 1080x1920
            // view gives scaleX 0.5 and scaleY 1, so scale is 0.5.
            if (viewWidth < drawableWidth * 1.0f)
                scaleX = viewWidth / (drawableWidth*1.0f);
            if (viewHeight < drawableHeight * 1.0f)
                scaleY = viewHeight / (drawableHeight*1.0f);

            float scale = Math.min(scaleX, scaleY);
            transformMatrix.setScale(scale, scale);
            float height = viewHeight;
            float width = viewWidth;
            scaleX = scale * drawableWidth;
            scaleY = scale * drawableHeight;
            // Centres the fitted image: in the example it is 1080x720, so offsetX is 0 and offsetY
            // is (1920 - 720) / 2 = 600.
            float offsetY = (height - scaleY) / 2;
            float offsetX = (width - scaleX) / 2;
            transformMatrix.postTranslate(offsetX, offsetY);
            // Because each offset is half the leftover space, this works out to the scaled image
            // size, here 1080x720.
            contentWidth = Math.min(viewWidth - offsetX * 2, scaleX);
            contentHeight = Math.min(viewHeight - offsetY * 2, scaleY);

            setImageMatrix(transformMatrix);
            keepInBounds();

            float initialOffsetX = viewWidth / (drawableWidth*1.0f);
            float initialOffsetY = viewHeight / (drawableHeight*1.0f);
            if (initialOffsetX > 1.0f && initialOffsetY > 1.0f) {
                // Example: a 540x480 image in a 1080x1920 view has ratios 2 and 4, so fitScale
                // becomes 2 and the centred 540x480 content is scaled about the view centre to
                // 1080x960.
                scale = Math.min(initialOffsetX, initialOffsetY);
                fitScale = (scale > maxScale) ? maxScale : scale;
                setScaleValue(fitScale);
                transformMatrix.postScale(currentScale, currentScale, viewWidth / 2, viewHeight / 2);
                setImageMatrix(transformMatrix);
                keepInBounds();
                invalidate();
            }
        }
    }

    // Moves the matrix back so the scaled content does not leave the view bounds
    private void keepInBounds() {
        // Indices 2 and 5 of the matrix values are the x and y translation.
        transformMatrix.getValues(matrixValues);

        float x = matrixValues[2];
        float y = matrixValues[5];
        float corrX = computeOverflowCorrection(x, viewWidth, contentWidth * currentScale);
        float corrY = computeOverflowCorrection(y, viewHeight, contentHeight * currentScale);

        if (corrX != 0.0f || corrY != 0.0f) {
            transformMatrix.postTranslate(corrX, corrY);
        }
    }

    // Dragging is ignored along an axis where the content fits inside the view
    private float constrainShift(float delta, float viewValue, float contentValue) {
        if (contentValue <= viewValue) {
            return 0.0f;
        } else
            return delta;
    }

    /**
     * Returns the shift that puts current back inside the allowed range. An image that fits must
     * sit between 0 and the spare space, and a larger one must cover the view, so its offset lies
     * between view minus content and 0. Example: view 1080, content 2160, offset 100 gives the
     * range -1080..0 and a correction of -100.
     */
    private float computeOverflowCorrection(float current, float viewValue, float contentValue) {
        float minBound;
        float maxBound;

        if (contentValue <= viewValue) {
            minBound = 0;
            maxBound = viewValue - contentValue;
        } else {
            minBound = viewValue - contentValue;
            maxBound = 0;
        }

        if (current < minBound)
            return (-current + minBound);

        if (current > maxBound)
            return (-current + maxBound);

        return 0;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float oldScale = currentScale;
            // The new scale is clamped to minScale..maxScale and the factor recomputed, so the
            // matrix grows by exactly the allowed amount. Example: at 14 with factor 1.2, the raw
            // 16.8 is cut to 15 and the matrix is scaled by 15/14.
            currentScale *= scaleFactor;

            if (currentScale > maxScale) {
                setScaleValue(maxScale);
                scaleFactor = maxScale / oldScale;
            } else if (currentScale < minScale) {
                setScaleValue(minScale);
                scaleFactor = minScale / oldScale;
            } else {
                setScaleValue(currentScale);
            }
            // True when the zoomed content still fits in at least one axis; the zoom then pivots
            // on the view centre rather than on the fingers' focus point.
            boolean isZoomed = contentWidth * currentScale <= viewWidth || contentHeight * currentScale <= viewHeight;

            if (isZoomed) {
                transformMatrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
            } else {
                transformMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            }

            // The matrix is applied by the touch listener that fed this event to the detector.
            keepInBounds();
            return true;
        }
    }

    private class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The flip filter sees every event, even while zoom is locked.
            flipperFilter.onTouch(v, event);
            // With zoom locked, events are consumed with no panning, pinching or tap clicks.
            if (lockZoom)
                return true;

            // After ACTION_UP or a matched pointer-up the mode is 0, so later events, including
            // those for the scale detector, are skipped until the next ACTION_DOWN.
            if (event.getAction() == MotionEvent.ACTION_DOWN  || touchMode == 1 || touchMode == 2) {
                scaleDetector.onTouchEvent(event);

                PointF currentTouch = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchPoint.set(currentTouch);
                        downPoint.set(lastTouchPoint);
                        touchMode = 1;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 1) {
                            // Deltas are measured from the previous move rather than the down
                            // point, which is why lastTouchPoint advances each step.
                            float dx = currentTouch.x - lastTouchPoint.x;
                            float dy = currentTouch.y - lastTouchPoint.y;
                            dx = constrainShift(dx, viewWidth, contentWidth * currentScale);
                            dy = constrainShift(dy, viewHeight, contentHeight * currentScale);
                            transformMatrix.postTranslate(dx, dy);
                            keepInBounds();
                            lastTouchPoint.set(currentTouch.x, currentTouch.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        // A release less than 3 pixels from the down point on both axes counts as
                        // a tap; the int cast truncates, so a 2.9-pixel move still qualifies.
                        int xDiff = (int)Math.abs(currentTouch.x - downPoint.x);
                        int yDiff = (int)Math.abs(currentTouch.y - downPoint.y);
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        break;
                }

                setImageMatrix(transformMatrix);
                invalidate();
            }

            return true;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable){
        // Resetting first zeroes the stored sizes and returns currentScale to 1, which lets the
        // next onMeasure refit the new image.
        resetZoom();

        if (customOriginalSize && drawable != null)
            setOriginalSize(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));

        super.setImageDrawable(drawable);
    }

    public void setListener(FlipperGestureFilter.FlipperGestureFilterListener listener) {
        flipListener = listener;
    }

    public void setLockZoom(boolean lockZoom) {
        this.lockZoom = lockZoom;
    }

    public void setOriginalSize(Rect origSize) {
        this.originalSize = origSize;
    }

    public void setOriginalSizeCustom(boolean original) {
        customOriginalSize = original;
    }

    /**
     * Only records the scale and notifies the listener; the callers in this class change the
     * matrix themselves.
     */
    public void setScaleValue(float scaleValue) {
        currentScale = scaleValue;
        if (zoomListener != null) {
            zoomListener.onZoomChanged(minScale, currentScale);
        }
    }

    public void setZoomListener(IZoomListener listener) {
        zoomListener = listener;
    }

    public boolean isZoomed() {
        // Example: with fitScale 2, the view reports zoomed only above 2.1.
        return (currentScale > (fitScale + 0.1f));
    }

    /**
     * The matrix itself is left as it is until onMeasure rebuilds it with setScale.
     */
    public void resetZoom() {
        setScaleValue(minScale);
        fitScale = 1.0f;
        contentWidth = 0;
        contentHeight = 0;
        lastWidth = 0;
        lastHeight = 0;
    }
}
