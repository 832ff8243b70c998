/*
 * A rounded image view whose height is always set exactly to the incoming width times aspectRatio,
 * which defaults to 0.8. Its width is shrunk by scale only when scale is below 1.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class HPImageView extends RoundedImageView
{
	private float aspectRatio = 0.8f;
	private float scale = 1.0f;

	public float getAspectRatio()
	{
		return aspectRatio;
	}

	public float getScale()
	{
		return scale;
	}

	public HPImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAspectRatio(float aspectRatio)
	{
		this.aspectRatio = aspectRatio;
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int originalWidth = MeasureSpec.getSize(widthMeasureSpec);

		float factor = getScale();
		// For an incoming width of 500 and a scale of 0.5, the width becomes exactly 250. A scale
		// of 1 or more leaves the parent's spec unchanged.
		int width = factor < 1f ? MeasureSpec.makeMeasureSpec((int)(originalWidth * factor), MeasureSpec.EXACTLY) : widthMeasureSpec;

		// The height uses the unscaled width, so with 500 and 0.8 it is 400 whatever the scale.
		int height = MeasureSpec.makeMeasureSpec((int)(originalWidth * aspectRatio), MeasureSpec.EXACTLY);

		super.onMeasure(width, height);
	}
}
