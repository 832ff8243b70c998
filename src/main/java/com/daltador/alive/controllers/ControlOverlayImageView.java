package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;

public class ControlOverlayImageView extends AppCompatImageView
{
	private Integer overlayId;

	/**
	 * Returns null when no overlay id is set or ImageLoader.loadDrawable gives no bitmap; the load
	 * runs on every call, including each draw.
	 */
	public BitmapDrawable getOverlayDrawable()
	{
		if (overlayId == null) return null;

		Bitmap overlay = ImageLoader.loadDrawable(overlayId);
		if (overlay == null) return null;

		return new BitmapDrawable(ContextHelper.getResources(), overlay);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		BitmapDrawable overlayDrawable = getOverlayDrawable();
		if (overlayDrawable == null) return;

		Bitmap overlayBitmap = overlayDrawable.getBitmap();

		// Accounts for padding in the current image view:
		int height = canvas.getHeight() - (getPaddingTop() + getPaddingBottom());
		int width = canvas.getWidth() - (getPaddingLeft() + getPaddingRight());

		int xOverlay = 0;
		int yOverlay = 0;

		// The source is always the whole overlay bitmap.
		Rect sourceRect = new Rect(xOverlay, yOverlay, xOverlay + overlayBitmap.getWidth(), yOverlay + overlayBitmap.getHeight());

		// Match available view space
		float fw = (float)width / (float)overlayBitmap.getWidth();
		float fh = (float)height / (float)overlayBitmap.getHeight();
		// The smaller factor fits the overlay inside the padded area without distortion. With
		// 200x100 free and a 50x50 overlay: fw 4, fh 2, f 2, drawn 100x100 at x offset 50, y
		// offset 0 before padding.
		float f = Math.min(fw, fh);

		int wt = (int)(overlayBitmap.getWidth() * f);
		int ht = (int)(overlayBitmap.getHeight() * f);

		// Centre in the view:
		int xOffset = (width - wt) / 2;
		int yOffset = (height - ht) / 2;

		// Account for left / top padding:
		xOffset += getPaddingLeft();
		yOffset += getPaddingTop();

		Rect destinationRect = new Rect(xOffset, yOffset, xOffset + wt, yOffset + ht);

		canvas.drawBitmap(overlayBitmap, sourceRect, destinationRect, null);
	}

	public ControlOverlayImageView(Context context, AttributeSet atts)
	{
		super(context, atts);
	}

	/**
	 * Passing null removes the overlay on the next draw.
	 */
	public void setOverlayProxySource(Integer dp)
	{
		overlayId = dp;
	}
}
