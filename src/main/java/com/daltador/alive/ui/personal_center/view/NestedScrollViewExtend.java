/*
 * Nested scroll view that never scrolls by itself to bring a child rectangle into view, and that
 * reports vertical scroll positions to one optional listener.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NestedScrollViewExtend extends NestedScrollView {
	private OnScrollChangedListener scroll_listener;

	// Global
	public NestedScrollViewExtend(final Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	public NestedScrollViewExtend(final Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		super.computeScrollDeltaToGetChildRectOnScreen(rect);
		// Returning 0 cancels the automatic scroll, for example when a focused child asks to be
		// shown.
		return 0;
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Only vertical positions are passed on; with a null listener the callback is skipped.
		if (scroll_listener != null)
			scroll_listener.onScrolled(t, oldt);
	}

	// Properties
	public void setOnScrollChangedListener(final OnScrollChangedListener listener) {
		scroll_listener = listener;
	}

	// Classes
	public interface OnScrollChangedListener {
		void onScrolled(int vertPos, int oldVertPos);
	}
}
