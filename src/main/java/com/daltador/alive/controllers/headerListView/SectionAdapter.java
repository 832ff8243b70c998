/*
 * Flattens sections into one list of adapter positions, where each section takes its rows plus one
 * extra slot when it has a header. Subclasses supply the counts, items and views for each section.
 * The final getView, getItem, getItemViewType and onItemClick methods turn a flat position into a
 * (section, row) pair with getSectionForPosition and getPositionInSection, then pass the call on.
 * Header view types are numbered after the row types. The total count is cached and only
 * recomputed in notifyDataSetChanged or notifyDataSetInvalidated, so one of these must be called
 * after the data changes.
 */
package com.daltador.alive.controllers.headerListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public abstract class SectionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
	/**
	 * A value of -1 means the count has not been computed yet, and getCount fills it on its first
	 * call.
	 */
	private int cachedCount = -1;

	/**
	 * The number of flat positions a section takes up. For example, 2 rows plus a header gives 3.
	 */
	private int span(int section)
	{
		return getSectionItemCount(section) + (isSectionHeader(section) ? 1 : 0);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	// The number of sections
	public abstract int getSectionCount();

	// Return the number of rows per section
	public abstract int getSectionItemCount(int sectionIndex);

	// Return the number of view types for header rows
	public int getHeaderViewTypeCount()
	{
		return 1;
	}

	// Always return zero if you're not using this capability
	public int getHeaderViewType(int section)
	{
		return 0;
	}

	// Whether header positions may be enabled
	public boolean allowsDisabledHeaders()
	{
		return false;
	}

	// Return the number of view types you'd use for row views
	public int getItemViewTypeCount()
	{
		return 1;
	}

	// Always return zero if you're not using this capability
	public int getRowViewType(int section, int row)
	{
		return 0;
	}

	// Return true for any section that has a header
	public boolean isSectionHeader(int section)
	{
		return false;
	}

	public Object getHeaderItem(int section)
	{
		return null;
	}

	public abstract Object getRowItem(int section, int row);

	// Return the view for the section header.
	public View getHeaderView(int section, View view, ViewGroup parent)
	{
		return null;
	}

	public abstract View getRowView(int section, int row, View view, ViewGroup parent);

	public boolean isItemEnabled(int section, int row)
	{
		return true;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		final int section = getSectionForPosition(position);
		if (isHeaderPosition(position))
		{
			return isSectionHeader(section) ? getHeaderView(section, view, parent) : null;
		}

		return getRowView(section, getPositionInSection(position), view, parent);
	}

	@Override
	public final Object getItem(int position)
	{
		final int section = getSectionForPosition(position);
		if (isHeaderPosition(position))
		{
			return isSectionHeader(section) ? getHeaderItem(section) : null;
		}

		return getRowItem(section, getPositionInSection(position));
	}

	@Override
	public final int getItemViewType(int position)
	{
		final int section = getSectionForPosition(position);
		if (isHeaderPosition(position))
		{
			// Header types follow the row types. With 2 row types, a header of type 0 reports 2,
			// which falls inside getViewTypeCount, here 1 + 2 = 3, so the valid types are 0 to 2.
			return getItemViewTypeCount() + getHeaderViewType(section);
		}

		return getRowViewType(section, getPositionInSection(position));
	}

	@Override
	public final int getViewTypeCount()
	{
		return getHeaderViewTypeCount() + getItemViewTypeCount();
	}

	@Override
	public final int getCount()
	{
		if (cachedCount < 0)
		{
			// The start position of the section one past the last one is the sum of all the spans,
			// which is the total count.
			cachedCount = getSectionStartPosition(getSectionCount());
		}

		return cachedCount;
	}

	@Override
	public boolean isEmpty()
	{
		return getCount() == 0;
	}

	@Override
	public boolean isEnabled(int position)
	{
		// A header is disabled unless allowsDisabledHeaders is true. Even then isItemEnabled still
		// decides, and for a header it gets row -1.
		return (allowsDisabledHeaders() || !isHeaderPosition(position)) &&
				isItemEnabled(getSectionForPosition(position),
						getPositionInSection(position));
	}

	@Override
	public void notifyDataSetChanged()
	{
		cachedCount = getSectionStartPosition(getSectionCount());
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated()
	{
		cachedCount = getSectionStartPosition(getSectionCount());
		super.notifyDataSetInvalidated();
	}

	/**
	 * Passes on the section and row of the clicked position; for a header the row is -1.
	 */
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		final int section = getSectionForPosition(position);
		final int row = getPositionInSection(position);
		onSectionItemClick(parent, v, section, row, id);
	}

	public void onSectionItemClick(AdapterView<?> parent, View v, int section, int row, long id)
	{
		return;
	}

	protected int getSectionStartPosition(int section)
	{
		int position = 0;
		// The bound is capped at the section count, so getSectionStartPosition(getSectionCount())
		// sums every section.
		for (int i = 0; i < Math.min(getSectionCount(), section); ++i)
		{
			position += span(i);
		}

		return position;
	}

	// Return the row index within its section for a given item position; -1 for a header.
	protected int getPositionInSection(int position)
	{
		int section = getSectionForPosition(position);
		int row = position - getSectionStartPosition(section);
		// With a header, the header slot is row 0 within the section, so rows shift down by one.
		// For example, position 3 in a section that starts at 3 and has a header gives -1.
		return isSectionHeader(section) ? row - 1 : row;
	}

	protected int getSectionForPosition(int position)
	{
		int section = 0;
		int itemsLeft = position;
		// Spans are subtracted until the remainder goes negative. For spans [3, 2], position 3
		// goes 3 → 0 (section 1), then 0 → -2 (section 2), so the method returns 1. Position 0
		// goes 0 → -3 and returns 0.
		while (itemsLeft >= 0 && section <= getSectionCount()) // note >=
		{
			itemsLeft -= span(section);
			++section;
		}

		return section - 1;
	}

	protected boolean isHeaderPosition(int position)
	{
		final int section = getSectionForPosition(position);
		return isSectionHeader(section) &&
				position == getSectionStartPosition(section);
	}
}
