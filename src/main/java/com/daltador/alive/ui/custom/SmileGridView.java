/*
 * Fills a layout with an auto-fit grid of smiley images taken from the shared smiley registry and
 * reports the name of a tapped smiley to an optional listener. The grid and its adapter are built
 * in the constructor. The adapter reads the registry on every count and item request instead of
 * copying it, so the registry's size and order decide what appears at each position. A click is
 * mapped back to its item through the position stored in the view's tag.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.chat.smiles.Smile;
import app.chat.smiles.SmileyRegistry;

public class SmileGridView extends RelativeLayout {

	public SmileGridView(Context context) {
		super(context);
		initGridView();
	}


	private GridView gridView;
	/**
	 * Read when a click happens, so it can be set after the grid is shown; while it is null, taps
	 * are ignored.
	 */
	private SmileSelectListener listener;
	private SmileAdapter adapter;

	//region interface

	public interface SmileSelectListener {

		void onSmileSelected(String smile);
	}

    public void setListener(SmileSelectListener listener) {
        this.listener = listener;
    }

    //endregion

	private void initGridView() {
		gridView = new GridView(getContext());
		gridView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
		// Column width and spacing come from dimension resources. With AUTO_FIT and
		// STRETCH_COLUMN_WIDTH, the grid fits as many columns as the width allows and spreads the
		// leftover space across them.
		gridView.setColumnWidth((int) ContextHelper.getContext().getResources().getDimension(R.dimen.choose_smile_size));
		gridView.setVerticalSpacing((int) ContextHelper.getContext().getResources().getDimension(R.dimen.indent_6));
		gridView.setHorizontalSpacing((int) ContextHelper.getContext().getResources().getDimension(R.dimen.indent_6));
		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setGravity(Gravity.CENTER);
		gridView.setAdapter(getAdapterSmiles());
		addView(gridView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private SmileAdapter getAdapterSmiles() {
		if (adapter == null) {
			adapter = new SmileAdapter();
		}
		return adapter;
	}

	public void setHeight(int value) {
		// Can be called any time after construction, because addView has already given the grid
		// its layout params.
		gridView.getLayoutParams().height = value;
		gridView.requestLayout();
	}

	private class SmileAdapter extends BaseAdapter {

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = new ImageView(getContext());
				// Padding is set only when a view is first created, and recycled views keep it.
				int padding = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.smile_grid_spacing2);
				convertView.setPadding(padding, padding, padding, padding);
			}
			Smile smile = getItem(position);
			Drawable image = smile.createDrawable(getContext(),
					ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.smile_grid_image_size2));
			((ImageView) convertView).setImageDrawable(image);
			// Rewritten on every bind, so a recycled view reports its current position, not the
			// one it first showed.
			convertView.setTag(position);
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					if (listener != null) {

						int position = (int) v.getTag();

						listener.onSmileSelected(getAdapterSmiles().getItem(position).name);
					}

				}
			});
			return convertView;
		}

		@Override
		public int getCount() {
			return SmileyRegistry.instance.smileys.size();
		}

		@Override
		public Smile getItem(int position) {
			return (Smile) SmileyRegistry.instance.smileys.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

	}


}
