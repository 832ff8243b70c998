/*
 * Supplies rows for a sectional list of CityCountyEntry items, binding each entry through a
 * CityCountyItemHolder that is inflated once per row and afterwards recovered from the recycled
 * row's tag; positions are used as item ids.
 */
package com.daltador.alive.travel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.ui.custom.SectionalListView;

import travel.view.CityCountyItemHolder;
import app.location.CityCountyEntry;

public class AdapterTravelCityCounty extends SectionalListView.SectionalListAdapter<CityCountyEntry> {
    private final int layoutMode;
    private final Context context;

    private final LayoutInflater inflater;
    private final String title;

    public AdapterTravelCityCounty(Context context, String title, int layoutMode) {
        this.title = title;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutMode = layoutMode;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityCountyEntry current = (CityCountyEntry) getItem(position);
        CityCountyItemHolder view;
        // Only a null convertView inflates a new holder, with false for the third flag; a recycled
        // row must carry a CityCountyItemHolder in its tag or the cast fails.
        if (convertView == null) {
            view = CityCountyItemHolder.create(inflater, layoutMode,false);
        } else {
            view = (CityCountyItemHolder) convertView.getTag();
        }
        view.setCounty(current);
        return view.getItemView();
    }

}
