/*
 * Draws a bitmap clipped by a pie wedge that grows clockwise from the top as progress goes from 0
 * to maxProgress. With showType 0 the wedge is cut away, so the image shrinks as progress rises;
 * any other value shows only the wedge. startTimer drives progress from a 20 ms interval, and
 * maxProgress is maxSecond times 50, so a full turn takes maxSecond seconds, with the observer
 * told on start and finish.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CircleProgressBar extends View {
    private Paint paint;
    private Bitmap bitmap;

    private int progress = 0;

    /**
     * Length of a full turn in seconds when driven by startTimer; 10 by default.
     */
    private int maxSecond = 10;

    /**
     * Progress for a full turn; 500 matches the default 10 seconds at 50 ticks per second.
     */
    private int maxProgress = 500;

    private int circleImgRes = 0;

    /**
     * 0 removes the swept wedge from the image; any other value keeps only the wedge.
     */
    private int showType = 0;

    private Disposable progressDisposable;

    private ProgressObserver observer;

    public void setObserver(ProgressObserver observer) {
        this.observer = observer;
    }

    public interface ProgressObserver {
        void onStart();

        void onFinish();
    }


    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);

        // A circleImg of 0 falls back to the white circle drawable.
        circleImgRes = typedArray.getResourceId(R.styleable.CircleProgressBar_circleImg, 0);
        maxSecond = typedArray.getInteger(R.styleable.CircleProgressBar_MaxSecond, 10);
        showType = typedArray.getInteger(R.styleable.CircleProgressBar_ShowType, 0);
        typedArray.recycle();
        initBitmapAndPaint();
    }

    private void initBitmapAndPaint(){
        if (circleImgRes != 0) {
            bitmap = BitmapFactory.decodeResource(getResources(), circleImgRes);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_circle_white);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        // 50 ticks per second at the timer's 20 ms period.
        maxProgress = maxSecond * 50;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // The radius comes from the smaller side so the circle fits inside the view.
        int radius = Math.min(width, height) / 2;

        // Calculate the sweep angle based on progress
        float sweepAngle = 360 * ((float) progress / maxProgress);

        // For example progress 125 of 500 gives 90 degrees, a quarter wedge from the top to the
        // right.
        Path clipPath = new Path();
        clipPath.moveTo(centerX, centerY);
        clipPath.arcTo(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                -90, sweepAngle);
        clipPath.close();

        canvas.save();
        if (showType == 0) {
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipPath(clipPath);
        }

        Matrix matrix = new Matrix();
        // Fits the bitmap inside the view keeping its aspect ratio and centres it, e.g. a 200x100
        // view and a 50x50 bitmap give scale 2, a 100x100 image, dx 50 and dy 0.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        matrix.postScale(scale, scale);
        float dx = (width - bitmap.getWidth() * scale) / 2;
        float dy = (height - bitmap.getHeight() * scale) / 2;
        matrix.postTranslate(dx, dy);

        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    /**
     * The current progress is not re-clamped to the new maximum until the next setProgress.
     */
    public void setMaxSecond(int secondParam) {
        this.maxSecond = secondParam;
        this.maxProgress = secondParam * 50;
    }

    public void setProgress(int _progress) {
        // Values are clamped to 0..maxProgress before redrawing.
        if (_progress < 0) {
            progress = 0;
        } else if (_progress > maxProgress) {
            progress = maxProgress;
        } else {
            progress = _progress;
        }
        invalidate();
    }


    public void startTimer() {
        // Only one timer runs at a time; cancelTimer nulls the field so it can start again.
        if (progressDisposable == null) {
            if (observer != null) {
                observer.onStart();
            }
            progressDisposable = Flowable.interval(20, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTick, LogHelper::error);
        }
    }

    public void cancelTimer() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }

    private void onTick(Long time) {
        // Interval values count from 0, so with 10 seconds the 500th value arrives after about 10
        // seconds, fills the circle, reports finish and stops the timer.
        if (time >= maxProgress) {
            setProgress(maxProgress);
            if (observer != null) {
                observer.onFinish();
            }
            cancelTimer();
        } else {
            // The value is below maxProgress here, which is an int, so the exact conversion cannot
            // overflow.
            setProgress(Math.toIntExact(time));
        }
    }

}
