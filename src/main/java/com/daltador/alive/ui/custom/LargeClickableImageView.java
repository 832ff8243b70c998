/*
 * FrameLayout that builds one child ImageView from its own XML attributes. IVWidth and IVHeight
 * give the child's pixel size, IVGravity places it, and IVBackground supplies its picture as a
 * background. The frame's own size comes from its layout, so the frame can cover a larger area
 * than the image it holds.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;

public class LargeClickableImageView extends FrameLayout
{
	private int gravity;
	private int width;
	private int height;
	private int background;
	public int clickPadding = 0;

	public LargeClickableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LargeClickableImageView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle,0);
	}

	public LargeClickableImageView(Context context, AttributeSet attrs, int defStyle, int override) {
		// The four-argument FrameLayout constructor needs API level 21 or newer.
		super(context, attrs, defStyle, override);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs)
	{
		// -- Read given attributes -------------------------------
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LargeClickableImageview);
		gravity = attributes.getInt(R.styleable.LargeClickableImageview_IVGravity, Gravity.NO_GRAVITY);
		// Without IVWidth or IVHeight the child is 0 px in that dimension, so nothing of it is
		// drawn.
		width = attributes.getDimensionPixelSize(R.styleable.LargeClickableImageview_IVWidth, 0);
		height = attributes.getDimensionPixelSize(R.styleable.LargeClickableImageview_IVHeight, 0);
		background = attributes.getResourceId(R.styleable.LargeClickableImageview_IVBackground, 0);
		// Every attribute is copied into a field before recycling, since the TypedArray may not be
		// used afterwards.
		attributes.recycle();

		//--- Fill in the size of the ImageView on this LargeClickableImageView
		ImageView imageView = new ImageView(context);
		LayoutParams params = new LayoutParams(width, height);
		params.gravity = gravity;
		imageView.setLayoutParams(params);
		// A resource id of 0 leaves the child with no background.
		imageView.setBackgroundResource(background);
		this.addView(imageView);
	}
}
