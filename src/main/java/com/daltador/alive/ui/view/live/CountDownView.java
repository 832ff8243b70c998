/*
 * Draws a circular progress ring over an image inside a frame, and can drive that ring from a
 * timer. The constructor inflates the image layout, creates the paint and rectangle, then reads
 * the border width and color from XML attributes. startTimer subscribes to a 100 ms interval whose
 * ticks arrive on the main thread and feed setProgress. When the count reaches maxProgress, the
 * listener's onFinish runs and the timer is disposed.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.ErrorLogger;

import glidetargets.ImageViewTarget;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownView extends FrameLayout {

    /**
     * Static, so the value is shared by every CountDownView; calling setMaxProgress on one
     * instance changes the arc scale and the finish point of all of them.
     */
    public static int maxProgress = 100;

    private static final int defaultBorderColor = Color.argb(76, 0, 0, 0);
    private long progress = 0;
    private int borderWidth = 2;
    private int progressColor = Color.argb(255, 251, 144, 88);
    private ImageView imageView;
    private Paint paint;
    private RectF rect;
    private Disposable timer;
    private CountDownListener observer;

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setObserver(CountDownListener observer) {
        this.observer = observer;
    }

    /**
     * Each tick value is the interval's count, starting at 0 after the first 100 ms. With
     * maxProgress 100, the tick with value 100 arrives about 10.1 s after start; it clamps
     * progress to the maximum, notifies onFinish, then disposes the timer.
     */
    private void onTick(Long t) {

        if (t >= maxProgress) {
            setProgress(maxProgress);
            if (observer != null) observer.onFinish();
            stopTimer();
        } else {
            setProgress(t);
        }

    }


    public void initPaints() {
        setWillNotDraw(false);//无论你的view是什么背景颜色，如果ondraw的话都要清除此标志位
        rect = new RectF();
        paint = new Paint();
    }

    public void initState() {

    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_count_down, this);
        imageView = findViewById(R.id.ivImage);
    }

    public void setProgress(long progress) {
        LogUtils.verbose("progress",String.valueOf(progress));
        this.progress = progress;
        invalidate();
    }

    /**
     * postInvalidate may be called from any thread, unlike the invalidate in setProgress.
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }

    /**
     * Clears the field after disposing so that a later startTimer can subscribe again; a restarted
     * timer counts from 0.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    /**
     * Does nothing while a timer is running, so repeated calls neither restart the count nor
     * repeat onStart. onStart fires before the subscription, and stream errors go to ErrorLogger.
     */
    public void startTimer() {
        if (timer == null) {
            if (observer != null) observer.onStart();
            timer = Flowable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTick, ErrorLogger::error);
        }
    }

    public long getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rectWidth = getWidth();
        int rectHeight = getHeight();
        // Uses a square of the shorter side anchored at the top-left, so a 200x120 view draws its
        // ring in a 120x120 area.
        if (rectWidth != rectHeight) {
            int minEdge = Math.min(rectWidth, rectHeight);
            rectWidth = minEdge;
            rectHeight = minEdge;
        }
        paint.setAntiAlias(true);
        paint.setColor(progressColor);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Insets the oval by half the stroke width because the stroke is centered on the path;
        // without the inset, the outer half of the ring would fall outside the view.
        rect.left = borderWidth / 2f;
        rect.top = borderWidth / 2f;
        rect.right = rectWidth - borderWidth / 2f;
        rect.bottom = rectHeight - borderWidth / 2f;
        // Starts at the top (-90 degrees) and sweeps clockwise in proportion; progress 25 of 100
        // gives a 90 degree arc ending at the right side.
        canvas.drawArc(rect, -90, (progress / (float) maxProgress) * 360f, false, paint);
    }

    public void setImage(String url) {
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new ImageViewTarget(imageView));
    }

    public void setImage(int drawable) {
        Glide.with(getContext())
                .asBitmap()
                .load(drawable)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new ImageViewTarget(imageView));
    }

    public void setImageLayoutParams(FrameLayout.LayoutParams layoutParams) {
        imageView.setLayoutParams(layoutParams);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initState();
        initPaints();
        // Runs after initPaints, so the paint exists before any draw. The default width is the
        // field's 2 passed through My.Device.dpToPixels, and the color falls back to translucent
        // black in place of the orange field default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView, 0, 0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CountDownView_cdvBorderWidth,
                (int) My.Device.dpToPixels(borderWidth));
        progressColor = typedArray.getColor(R.styleable.CountDownView_cdvBorderColor, defaultBorderColor);
        typedArray.recycle();
    }

    public void setMaxProgress(int maxProgress) {
        CountDownView.maxProgress = maxProgress;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public interface CountDownListener {

        void onStart();

        void onFinish();
    }
}
