/*
 * List view for a bottom sheet that, on each touch, asks its parent not to intercept the gesture
 * while the list is scrolled away from its top.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView
{
	public BottomSheetListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public boolean isAtScrollEdge(AbsListView listView)
	{
		boolean result = false;
		// With no list or no children the result is false.
		if(listView == null || listView.getChildCount() <= 0)
			return result;

		boolean flag1 = listView.getFirstVisiblePosition() != 0 || listView.getChildAt(0).getTop() != 0;
		boolean flag2 = flag1 && getLastVisiblePosition() == listView.getChildCount();
		// flag2 can be true only when flag1 is, so the result equals flag1: true when the first
		// visible item is not position 0 or its top edge is not at 0.
		return flag1 || flag2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(isAtScrollEdge(this))
			getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}
}
