/*
 * Supplies rows for a sectional list of CityEntry items, reusing the CityItemHolder found in a
 * recycled row's tag instead of inflating a new one; each row's position doubles as its item id.
 */
package com.daltador.alive.travel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.ui.custom.SectionalListView;

import travel.view.CityItemHolder;
import app.location.CityEntry;

public class AdapterTravelCity
        extends SectionalListView.SectionalListAdapter<CityEntry> {
    private final Context context;

    private final LayoutInflater inflater;
    private final String title;
    private final int layoutMode;

    public AdapterTravelCity(Context context, String title, int layoutMode) {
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
        CityEntry current = (CityEntry) getItem(position);
        CityItemHolder view;
        // A null convertView means there is no row to recycle, so a holder is inflated with false
        // as its third flag, the slot the search-area adapter fills from its selectable setting;
        // otherwise the cast relies on the recycled row's tag holding a CityItemHolder.
        if (convertView == null) {
            view = CityItemHolder.create(inflater, layoutMode,false);
        } else {
            view = (CityItemHolder) convertView.getTag();
        }
        view.setCity(current);
        return view.getItemView();
    }

}
