/*
 * Draws a non-negative integer as a row of digit bitmaps and can roll it upward to a larger value,
 * one position at a time. Bitmaps for 0–9 are loaded by resource name from a prefix, and slot 10
 * is a blank bitmap of the same size. animateTo pads the shown text with leading zeros to the
 * target's length. A ValueAnimator then drives animFraction from 0 to 1, and each frame resizes
 * the layout and redraws; onDraw passes each character to drawDigit, which rolls that position
 * toward the matching target digit. When the animation ends, the target becomes the current
 * number; equal or smaller values skip the animation and go through setNumber.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ImageNumberView extends View {

    /**
     * Slots 0–9 hold the digit images; slot 10 is a blank bitmap drawn for any non-digit
     * character.
     */
    private final Bitmap[] digitBitmaps = new Bitmap[11];
    private int currentNumber = 0;
    /**
     * A value of -1 means no roll is in progress; drawDigit checks it before it reads targetText.
     */
    private int targetNumber = -1;
    private String displayText = "0";
    private String targetText = "";
    private int digitWidth = 0;
    private int digitHeight = 0;
    /**
     * Pixels trimmed from each side of every digit cell, so neighbouring digits overlap; it
     * shrinks both the drawing step and the measured width.
     */
    private int offsetX = 0;
    private ValueAnimator valueAnimator;
    private float animFraction = 0f;
    private String numberPrefix;

    public ImageNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    /**
     * Draws the digit at position pos. During a roll it moves forward, wrapping mod 10, from
     * digitIndex to the target digit. Example: going from 8 to 3 takes (3-8+10)%10 = 5 steps. At
     * animFraction 0.5 the frame is floor(2.5) = 2, so cur is 0, next is 1 and progress is 0.5;
     * the 0 moves up half a cell while the 1 comes in from below.
     */
    private void drawDigit(Canvas canvas, int digitIndex, int x, int pos) {
        // 未开始动画时，直接绘制当前数字
        if (targetNumber < 0 || animFraction >= 1.0f) {
            canvas.drawBitmap(digitBitmaps[digitIndex], x, 0, null);
        } else {
            // 获取目标数字对应位置的数字
            int targetDigit = targetText.charAt(pos) - '0';
            // 计算需要滚动的步数
            int frameDiff = (targetDigit - digitIndex + 10) % 10;
            if (frameDiff == 0) {
                // 无需滚动，直接绘制
                canvas.drawBitmap(digitBitmaps[digitIndex], x, 0, null);
            } else {
                // 动画进行中，计算当前帧
                int frame = (int) Math.floor(animFraction * frameDiff);
                int cur = (digitIndex + frame) % 10;
                int next = (cur + 1) >= 10 ? 0 : (cur + 1);
                // How far the current step has gone, in [0,1); multiplied by digitHeight it gives
                // the vertical shift.
                float progress = animFraction * frameDiff - frame;

                // 绘制当前数字（向上滚出）
                float yOffset = -digitHeight * progress;
                // save/restore keeps each translate local, so the next bitmap and later positions
                // start from an untranslated canvas.
                canvas.save();
                canvas.translate(0, yOffset);
                canvas.drawBitmap(digitBitmaps[cur], x, 0, null);
                canvas.restore();

                // 绘制下一个数字（从下方滚入）
                canvas.save();
                canvas.translate(0, yOffset + digitHeight);
                canvas.drawBitmap(digitBitmaps[next], x, 0, null);
                canvas.restore();
            }
        }
    }

    private void initBitmaps() {
        // numberPrefix is still null when the constructor calls this, so the default prefix
        // applies until setNumberStr supplies another.
        if (numberPrefix == null) {
            numberPrefix = "ic_live_gift_poor_";
        }
        // 加载0-9数字图片资源
        for (int i = 0; i < 10; i++) {
            // Looks up drawables named prefix plus digit; getIdentifier returns 0 when no such
            // drawable exists.
            int resId = getResources().getIdentifier(numberPrefix + i, "drawable", getContext().getPackageName());
            digitBitmaps[i] = BitmapFactory.decodeResource(getResources(), resId);
        }

        // 获取单个数字的尺寸
        digitWidth = digitBitmaps[0].getWidth();
        digitHeight = digitBitmaps[0].getHeight();

        // 空白位图，用于非数字字符
        digitBitmaps[10] = Bitmap.createBitmap(digitWidth, digitHeight, Bitmap.Config.ARGB_8888);
    }

    private void onAnimatorUpdate(ValueAnimator animator) {
        // Runs on every animation frame and stores the fraction that drawDigit reads.
        animFraction = (float) animator.getAnimatedValue();
        updateLayoutSize();
    }

    private void updateLayoutSize() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            // Width is one trimmed cell per character. Example: digitWidth 40 and offsetX 5 give
            // 30 per cell, so "120" is 90 wide. The height is one digit image.
            layoutParams.width = (digitWidth - offsetX * 2) * displayText.length();
            layoutParams.height = digitHeight;
            setLayoutParams(layoutParams);
        }
        // Redraws even when the view has no layout params yet.
        invalidate();
    }

    public void animateToNumber(int targetNumber) {
        animateTo(targetNumber, 500);
    }

    public void animateTo(int number, int duration) {
        // Negative values are ignored, as in setNumber.
        if (number < 0) {
            return;
        }

        // Only increases are animated; equal or smaller values jump there at once.
        if (number <= currentNumber) {
            setNumber(number);
            return;
        }

        // Cancelling a running roll fires the end listener, which commits the old target before
        // the new one is set up.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }

        targetNumber = number;
        targetText = String.valueOf(number);
        displayText = String.valueOf(currentNumber);

        // Left-pads with zeros so every position in displayText has a partner in targetText.
        // Example: from 95 to 120, the view shows "095" and rolls 0→1, 9→2 and 5→0.
        if (displayText.length() < targetText.length()) {
            int cha = targetText.length() - displayText.length();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < cha; i++) {
                sb.append("0");
            }
            displayText = sb + displayText;
        }

        // The animator and its listeners are created once and reused on later calls.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0f, 1f);
            valueAnimator.addUpdateListener(this::onAnimatorUpdate);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs on a normal end and also after cancel; it commits the target, and the
                    // unpadded text drops any leading zeros.
                    currentNumber = targetNumber;
                    displayText = String.valueOf(targetNumber);
                    targetNumber = -1;
                    animFraction = 0;
                    updateLayoutSize();
                }
            });
        }
        // Reset before start so the first frame does not use the previous run's fraction.
        animFraction = 0;
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制所有数字
        int currentX = -offsetX;
        for (int i = 0; i < displayText.length(); i++) {
            char c = displayText.charAt(i);
            // 检查是否为数字
            boolean isDigit = Character.isDigit(c);
            if (isDigit) {
                int digit = Character.getNumericValue(c);
                drawDigit(canvas, digit, currentX, i);
            } else {
                // 非数字字符使用空白位图
                drawDigit(canvas, 10, currentX, i);
            }
            currentX += digitWidth - offsetX * 2;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the value without animation. A running roll is cancelled first; its end listener runs,
     * and these assignments then overwrite what it committed.
     */
    public void setNumber(int number) {
        if (number < 0) {
            return;
        }

        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        currentNumber = number;
        displayText = String.valueOf(currentNumber);
        targetNumber = -1;
        targetText = String.valueOf(currentNumber);
        updateLayoutSize();
    }

    /**
     * Reloads all eleven bitmaps under the new prefix and resets the digit size; the layout is not
     * resized until the next setNumber or animation frame.
     */
    public void setNumberStr(String numberPrefix) {
        this.numberPrefix = numberPrefix;
        initBitmaps();
    }

    /**
     * Only stored here; it takes effect at the next layout update or draw.
     */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }
}
