/*
 * Image span that centres its drawable vertically in the line and stretches the line metrics so a
 * taller image fits.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ImageSpanCentered extends ImageSpan {
	public ImageSpanCentered(Drawable b) {
		super(b);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getDrawable();
		canvas.save();
		// For example, top 0, bottom 60 and an image height of 40 give transY 10.
		int transY = top + ((bottom - top) - b.getBounds().height()) / 2;
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();

		if (fm != null) {
			int diff = rect.bottom - (fm.descent - fm.ascent);
			// For example, ascent -30, descent 10 and an image bottom of 60 give diff 20, descent
			// 20 and ascent -40, so the 60-pixel line holds the image. A shorter image gets
			// descent 0.
			fm.descent = diff >= 0 ? diff / 2 + fm.descent : 0;
			fm.bottom = fm.descent;

			fm.top = fm.ascent = -rect.bottom + fm.descent;
		}

		return rect.right;
	}
}
