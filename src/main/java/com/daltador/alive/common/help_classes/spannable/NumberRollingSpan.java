/*
 * Replacement span that draws a number with its own bold paint and, after startRolling, shows
 * random numbers that settle on the target. A ValueAnimator counts from 0 to duration/30 steps,
 * and each update picks new text and posts an invalidate to the main thread. draw paints whatever
 * currentText holds, and size and metrics come from the span's paint, whose text is larger than
 * the TextView's by densityOffset.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ReplacementSpan;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.daltador.alive.common.help_classes.My;

import java.util.Random;

/**
 * Tạo span để hiển thị hiệu ứng nhảy số.
 */
public class NumberRollingSpan extends ReplacementSpan {
	private final float densityOffset;
	private final TextView textView;
	private final int digitCount;
	private final int textColor;
	private final int targetNumber;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ValueAnimator animator;
	private int animationSteps;
	private Paint paint;
	private String currentText;

	public NumberRollingSpan(TextView textView, final int targetNumber, int textColor) {
		this.textView = textView;
		this.targetNumber = targetNumber;
		this.textColor = textColor;
 		// Six spaces are shown until rolling starts or a zero duration sets the target directly.
 		this.currentText = "      ";
		this.digitCount = String.valueOf(targetNumber).length();
		this.densityOffset = My.Device.dpToPixelsInt(1.0F);


		this.initPaint();
	}


	private Paint getPaint() {
		if (paint == null) {
			initPaint();
		}

		return paint;
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(textView.getTextSize() + densityOffset);
		paint.setFakeBoldText(true);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.LEFT);
	}

	private void updateDisplayText(ValueAnimator animator) {
		final int animatedValue = (Integer) animator.getAnimatedValue();
		// The final step shows the exact target. For example, duration 1500 gives 50 steps, so
		// value 50 prints targetNumber.
		if (animatedValue >= animationSteps) {
			currentText = String.valueOf(targetNumber);
		} else {
			final int value;

			// Bounds follow the target's digit count: 1 to 9, 1 to 99, or 1 to 999 for three or
			// more digits.
			if (digitCount == 1) {
				value = new Random().nextInt(9) + 1;
			} else if (digitCount == 2) {
				value = new Random().nextInt(99) + 1;
			} else {
				value = new Random().nextInt(999) + 1;
			}

			currentText = String.valueOf(value);
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				textView.invalidate();
			}
		});
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		final Paint myPaint = getPaint();

		final Paint.FontMetricsInt fm = myPaint.getFontMetricsInt();
		// (y + y + descent + ascent) / 2 is the glyph centre, so subtracting its distance from the
		// line centre (top + bottom) / 2 centres the text vertically. The result is then shifted
		// down by densityOffset.
		canvas.drawText(currentText, x, y - (((y + y + fm.descent + fm.ascent) / 2.0f) - ((top + bottom) / 2.0f)) + densityOffset, myPaint);
	}

	public void startRolling(int duration) {
		if (animator != null && animator.isRunning()) {
			animator.cancel();
		}

		if (duration <= 0) {
			currentText = String.valueOf(targetNumber);
			textView.invalidate();
			return;
		}

		// Durations from 1 to 29 give 0 steps, so the first update already shows the target.
		animationSteps = duration / 30;
		animator = ValueAnimator.ofInt(0, animationSteps);
		animator.setStartDelay(300);
		animator.setDuration(duration);
		animator.setInterpolator(new DecelerateInterpolator());

		animator.addUpdateListener(
				new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						updateDisplayText(animation);
					}
				});

		animator.start();
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		if (fm != null) {
			// Copying the larger paint's metrics lets the line grow to fit the enlarged text.
			final Paint.FontMetricsInt myFm = getPaint().getFontMetricsInt();
			fm.top = myFm.top;
			fm.ascent = myFm.ascent;
			fm.descent = myFm.descent;
			fm.bottom = myFm.bottom;
		}

		// Width covers both the current text and the target; invalidate() alone redraws without remeasuring.
		return (int) Math.max(getPaint().measureText(currentText), getPaint().measureText(String.valueOf(targetNumber)));
	}
}
