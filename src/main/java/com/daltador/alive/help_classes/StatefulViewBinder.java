/*
 * Binds a view to touch and click events so its background, optional text colour and optional
 * image follow touch state and selection. The constructor looks up optional children with ids txt
 * and img. The setters store style values, and onTouchStateChanged repaints from them. onClick
 * forwards to the given listener and then marks the view selected, which has an effect only after
 * setSelectedStyle has been called.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * Restyles a view on touch-state changes. Colour fields hold colour resource ids resolved through
 * ContextHelper.getColor, and a null colour or image leaves the current one in place. While
 * selected, the selected variants replace the normal ones.
 */
public class StatefulViewBinder implements TouchStateCallback
{
	private final Context context;
	private final View.OnClickListener clickListener;
	private final View view;
	/**
	 * Stays null when the view has no TextView with id txt, and text colour changes are then
	 * skipped; imageView works the same way for img.
	 */
	private TextView textView;
	private ImageView imageView;
	private Integer normalBackgroundColor;
	private Integer touchedBackgroundColor;
	private Integer normalTextColor;
	private Integer touchedTextColor;
	private Bitmap normalImage;
	private Bitmap touchedImage;
	private Integer selectedBackgroundColor;
	private Integer selectedTouchedBackgroundColor;
	private Integer selectedTextColor;
	private Integer selectedTouchedTextColor;
	private Bitmap selectedImage;
	private Bitmap selectedTouchedImage;
	/**
	 * Set by setSelectedStyle and never cleared; it gates setSelected and the delayed normal
	 * restyle.
	 */
	private boolean hasSelectedStyle;
	/**
	 * Changes only through setSelected, so it stays false when no selected style was given.
	 */
	private boolean selected;

	public StatefulViewBinder(Context context, View view, View.OnClickListener clickListener)
	{
		this.context = context;
		this.view = view;
		this.clickListener = clickListener;

		View txt = view.findViewById(R.id.txt);
		if (txt != null && txt instanceof TextView)
			this.textView = (TextView)txt;

		View img = view.findViewById(R.id.img);
		if (img != null && img instanceof ImageView)
			this.imageView = (ImageView)img;
	}

	private void applyNormalStyle()
	{
		Integer backgroundColor = selected ? selectedBackgroundColor : normalBackgroundColor;
		if (backgroundColor != null)
			view.setBackgroundColor(ContextHelper.getColor(backgroundColor));

		if (textView != null)
		{
			Integer textColor = selected ? selectedTextColor : normalTextColor;
			if (textColor != null)
				textView.setTextColor(ContextHelper.getColor(textColor));
		}

		if (imageView != null)
		{
			Bitmap image = selected ? selectedImage : normalImage;
			if (image != null)
				imageView.setImageBitmap(image);
		}
	}

	private void applyTouchedStyle()
	{
		Integer backgroundColor = selected ? selectedTouchedBackgroundColor : touchedBackgroundColor;
		if (backgroundColor != null)
			view.setBackgroundColor(ContextHelper.getColor(backgroundColor));

		if (textView != null)
		{
			Integer textColor = selected ? selectedTouchedTextColor : touchedTextColor;
			if (textColor != null)
				textView.setTextColor(ContextHelper.getColor(textColor));
		}

		if (imageView != null)
		{
			Bitmap image = selected ? selectedTouchedImage : touchedImage;
			if (image != null)
				imageView.setImageBitmap(image);
		}
	}

	@Override
	public void onTouchStateChanged(TouchState touchState)
	{
		if (touchState == TouchState.NORMAL)
		{
			// With a selected style the normal restyle waits 50 ms, keeping the touched look
			// briefly after release. The Runnable reads selected when it runs, so a
			// setSelected(true) arriving meanwhile, as from onClick, is shown.
			if (hasSelectedStyle)
				view.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						applyNormalStyle();
					}
				}, 50);
			else
				applyNormalStyle();
		}
		else if (touchState == TouchState.TOUCHED)
		{
			// Other touch states leave the view as it is.
			applyTouchedStyle();
		}
	}

	public void setBackgroundColors(Integer normalBackgroundColor, Integer touchedBackgroundColor)
	{
		this.normalBackgroundColor = normalBackgroundColor;
		this.touchedBackgroundColor = touchedBackgroundColor;
		// Applied at once, so a new background shows without waiting for a touch.
		applyNormalStyle();
	}

	public void setColors(Integer normalBackgroundColor, Integer touchedBackgroundColor, Integer normalTextColor, Integer touchedTextColor)
	{
		setBackgroundColors(normalBackgroundColor, touchedBackgroundColor);
		// These text colours are assigned after setBackgroundColors has already applied the style,
		// so they show at the next state change.
		this.normalTextColor = normalTextColor;
		this.touchedTextColor = touchedTextColor;
	}

	public void setColorsAndImages(Integer normalBackgroundColor, Integer touchedBackgroundColor, Integer normalTextColor, Integer touchedTextColor, Bitmap normalImage, Bitmap touchedImage)
	{
		setColors(normalBackgroundColor, touchedBackgroundColor, normalTextColor, touchedTextColor);
		// Images set here likewise take effect at the next state change.
		this.normalImage = normalImage;
		this.touchedImage = touchedImage;
	}

	public void setSelectedStyle(Integer selectedBackgroundColor, Integer selectedTouchedBackgroundColor, Integer selectedTextColor, Integer selectedTouchedTextColor, Bitmap selectedImage, Bitmap selectedTouchedImage)
	{
		// Only stores values; nothing is repainted until setSelected or a touch state change.
		this.hasSelectedStyle = true;
		this.selectedBackgroundColor = selectedBackgroundColor;
		this.selectedTouchedBackgroundColor = selectedTouchedBackgroundColor;
		this.selectedTextColor = selectedTextColor;
		this.selectedTouchedTextColor = selectedTouchedTextColor;
		this.selectedImage = selectedImage;
		this.selectedTouchedImage = selectedTouchedImage;
	}

	public void setSelected(boolean selected)
	{
		// Without a selected style, selection requests are ignored and selected stays false.
		if (!hasSelectedStyle)
			return;

		this.selected = selected;

		// Goes through the normal-state path, so the new look is repainted after the same 50 ms
		// delay.
		onTouchStateChanged(TouchState.NORMAL);
	}

	@Override
	public void onClick(View v)
	{
		// A click only ever selects; clearing the selection needs an explicit setSelected(false).
		if (clickListener != null)
			clickListener.onClick(v);
		setSelected(true);
	}
}
