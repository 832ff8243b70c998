/*
 * Sectional list adapter for the country and phone picker that binds each ModelCountry through a
 * CountryItemHolder. When highlighting is on, it shades the row whose short name matches the
 * selected one.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.custom.SectionalListView;

import app.ui.views.CountryItemHolder;

public class AdapterCountryPhone extends SectionalListView.SectionalListAdapter
{
	private String selectedShortName;
	/**
	 * Together with selectedShortName, this decides the shaded row; with it false, every row gets
	 * the white background.
	 */
	private boolean highlightSelected;
	private LayoutInflater inflater;

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ModelCountry country = (ModelCountry) getItem(position);
		CountryItemHolder holder;
		if(convertView == null)
		{
			// Created lazily from the first parent's context, then reused for later rows.
			if (inflater == null)
				inflater = LayoutInflater.from(parent.getContext());
			holder = CountryItemHolder.inflate(inflater, R.layout.layout_countryphone);
		}
		else
		{
			// Reuse reads the holder from the view tag, so the view returned by
			// CountryItemHolder.inflate must carry its holder as tag.
			holder = (CountryItemHolder) convertView.getTag();
		}
		// The background is set in both branches because a recycled row may have been highlighted
		// before; country.getShortName() must not be null here.
		if (highlightSelected && country.getShortName().equals(
				selectedShortName))
			holder.getView().setBackgroundResource(R.color.lrp_gray7_transparency);
		else
			holder.getView().setBackgroundResource(R.color.lrp_white);
		holder.bind(country);
		return holder.getView();
	}
}
