/*
 * Image view that swaps between a normal and a pressed drawable resource as the finger goes down
 * and up, then lets the base class handle the touch as usual.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ButtonImage extends ImageView
{

	public int normalImageRes;
	public int pressedImageRes;
	private boolean pressed;

	public ButtonImage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void updateImage()
	{
		int imageRes = 0;
		if(pressed)
			imageRes = pressedImageRes;
		else
			imageRes = normalImageRes;

		// A resource id of 0 means none was given, so the current image stays; for example,
		// setImageResources(id, 0) keeps the normal image while pressed.
		if(imageRes != 0)
			setImageResource(imageRes);
	}

	public void setImageResources(int normalResId, int pressedResId)
	{
		normalImageRes = normalResId;
		pressedImageRes = pressedResId;

		updateImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			updateImage();
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			updateImage();
			break;
		}
		return super.onTouchEvent(event);
	}
}
