/*
 * Adapter that lists StatusItem categories, one row each, with each row's text view showing the
 * item's text. Each row keeps a CategoryViewHolder in its tag, so a recycled row is bound to its
 * new item again instead of being inflated a second time.
 */
package com.daltador.alive.controllers.moments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.AdapterOrdering;

import app.catalog.StatusItem;

import java.util.List;

public class AdapterMomentsCategories extends AdapterOrdering
{
	private List categories;
	private LayoutInflater inflater;

	@Override
	public StatusItem getItem(int position)
	{
		// A position at or past the end of the list returns null instead of throwing.
		if (categories.size() > position) return (StatusItem)categories.get(position);
		else return null;
	}

	@Override
	public int getCount()
	{
		return categories.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		StatusItem item = getItem(position);
		CategoryViewHolder holder;
		View view;

		// A fresh row gets a new holder, which inflates the layout and is stored as the tag so
		// later recycling can find it.
		if (convertView == null)
		{
			holder = new CategoryViewHolder();
			view = holder.createView();
			view.setTag(holder);
		}
		else
		{
			holder = (CategoryViewHolder)convertView.getTag();
			view = convertView;
		}

		holder.bind(item);
		return view;
	}

	static LayoutInflater getInflater(AdapterMomentsCategories adapter)
	{
		return adapter.inflater;
	}

	public class CategoryViewHolder implements View.OnClickListener, View.OnLongClickListener
	{
		private TextView valueText;
		private View view;
		private StatusItem category;

		private void bindViews()
		{
			valueText = view.findViewById(R.id.txtValue);
		}

		public View createView()
		{
			if (view == null)
			{
				// Inflated with no parent and only while view is still null, so each holder
				// inflates once.
				view = AdapterMomentsCategories.getInflater(AdapterMomentsCategories.this).inflate(R.layout.layout_moment_category, null);
				bindViews();
			}

			return view;
		}

		public void bind(StatusItem category)
		{
			this.category = category;
			valueText.setText(this.category.getText());
		}

		@Override
		public void onClick(View v)
		{
		}

		@Override
		public boolean onLongClick(View v)
		{
			return false;
		}
	}
}
