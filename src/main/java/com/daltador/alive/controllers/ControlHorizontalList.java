/*
 * A horizontally scrolling view with its scrollbars turned off, wrapping one vertical LinearLayout
 * and tracking which entry is selected through the tags on the item views. A click on the selected
 * entry clears the selection and paints every item view as unselected. A click on any other view
 * paints all other item views as unselected, highlights the clicked one and stores its tag as the
 * selection. When attached, it waits for the first layout that gives a positive width, pins that
 * width as its minimum and then stops listening.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.TableListEntry;

import java.util.List;

public class ControlHorizontalList extends HorizontalScrollView implements View.OnClickListener, View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener
{
	private List entries;
	private List itemViews;
	private LinearLayout container;

	private TableListEntry selectedEntry;
	private SelectionPainter painter = new SelectionPainter();

	private final int indent;

	public interface SelectionListener {
	}

	public List<TableListEntry> getEntries()
	{
		return entries;
	}

	public TableListEntry getSelectedEntry()
	{
		return selectedEntry;
	}

	/**
	 * Paints both the background and the text colour, so every view passed in must be a TextView
	 * or the cast throws ClassCastException.
	 */
	private class SelectionPainter
	{
		static void highlight(SelectionPainter painter, View v, boolean selected)
		{
			painter.applyTextColor(v, selected);
		}

		private void applyBackground(View fc, boolean selected)
		{
			fc.setBackgroundColor(selected ? ContextHelper.getColor(R.color.lrp_tableitemselected) : Color.TRANSPARENT);
		}

		private void applyTextColor(View fc, boolean selected)
		{
			applyBackground(fc, selected);
			if (selected) ((TextView)fc).setTextColor(ContextHelper.getColor(R.color.lrp_white1));
			else ((TextView)fc).setTextColor(ContextHelper.getColor(R.color.lrp_black1));
		}
	}

	@Override
	public void onClick(View view)
	{
		// The selection is matched with equals against the clicked view's tag, so two views tagged
		// with equal entries count as the same selection.
		if (selectedEntry != null && selectedEntry.equals(view.getTag()))
		{
			selectedEntry = null;
			updateSelection(false, null);

			// No listener is kept, so nothing is notified of the deselection
			return;
		}
		else
		{
			// The order matters: first every other view is reset, then the clicked view is
			// highlighted, and only then is its tag recorded as the selection.
			updateSelection(false, view);
			SelectionPainter.highlight(painter, view, true);
			selectedEntry = (TableListEntry)view.getTag();
		}
	}

	/**
	 * Paints each item view with the given state except keepThis; a null keepThis means every view
	 * is painted.
	 */
	private void updateSelection(boolean selected, View keepThis)
	{
		for (View itemView : (List<View>)itemViews)
		{
			if (keepThis == null || !keepThis.equals(itemView)) SelectionPainter.highlight(painter, itemView, selected);
		}
	}

	@Override
	public void onGlobalLayout()
	{
		int w = getWidth();
		// Before the first layout pass the width is 0, so the listener stays registered until a
		// pass reports a positive width.
		if (w > 0)
		{
			setMinimumWidth(w);
			ViewTreeObserver vto = getViewTreeObserver();
			// Removing the listener here stops later layouts from resetting the minimum width.
			vto.removeOnGlobalLayoutListener(this);
		}
	}

	@Override
	public void onViewDetachedFromWindow(View v)
	{
		return;
	}

	@Override
	public void onViewAttachedToWindow(View v)
	{
		// The OnAttachStateChangeListener comes before we have valid view dimensions, so need to wait for the layout ...
		ViewTreeObserver vto = getViewTreeObserver();
		vto.addOnGlobalLayoutListener(this);
	}

	public ControlHorizontalList(Context context, AttributeSet atts)
	{
		super(context, atts);

		// The dimension is read in pixels and cut down to an int.
		indent = (int)getResources().getDimension(R.dimen.indent_10);

		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);

		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);

		addOnAttachStateChangeListener(this);

		// The container is given MATCH_PARENT in both directions so it fills the scroll view.
		addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setListener(SelectionListener selectionListener)
	{
	}
}
