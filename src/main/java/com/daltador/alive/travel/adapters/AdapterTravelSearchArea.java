/*
 * Shows a flat, mixed list of countries, provinces, cities and city counties in one list, choosing
 * the holder class for each row from the entry's LocationType. setItems swaps in a new list and
 * notifies observers. getItemViewType and getViewTypeCount give each LocationType its own view
 * type, so a recycled row handed to getView was built for the same holder class as the row being
 * bound, which keeps the tag casts valid.
 */
package com.daltador.alive.travel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.ArrayList;
import java.util.List;

import travel.view.CityCountyItemHolder;
import travel.view.CityItemHolder;
import travel.view.CountryItemHolder;
import travel.view.ProvinceItemHolder;
import app.location.CityCountyEntry;
import app.location.CityEntry;
import app.location.CountryEntry;
import app.location.LocationEntry;
import app.location.LocationEntry.LocationType;
import app.location.ProvinceEntry;

public class AdapterTravelSearchArea extends BaseAdapter {
    private final Context context;

    /**
     * Passed to province, city and city-county holders when they are created; country holders are
     * created without it.
     */
    private final boolean selectable;
    private UserSessionContext profile;
    /**
     * Expected to hold LocationEntry objects; it starts empty, so getCount is 0 until setItems is
     * called.
     */
    private List items;
    private final LayoutInflater inflater;
    private final int layoutMode;

    public AdapterTravelSearchArea(Context context, UserSessionContext profile, int layoutMode, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
        items = new ArrayList();
        inflater = LayoutInflater.from(context);
        this.layoutMode = layoutMode;

        this.profile = profile;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LocationEntry getItem(int position) {
        // A position at or beyond the size yields null instead of throwing.
        if (items.size() > position) {
            return (LocationEntry) items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() > position) {
            LocationEntry current = (LocationEntry) items.get(position);
            // The enum ordinal is the view type, so types run from 0 to
            // LocationType.values().length - 1, the same count getViewTypeCount reports; the list
            // only offers a convertView of matching type, which is why the holder casts below line
            // up.
            return current.getLocationType().ordinal();
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationEntry current = getItem(position);
        switch (current.getLocationType()) {

            case Country: {
                CountryItemHolder view;
                if (convertView == null) {
                    view = CountryItemHolder.create(inflater, layoutMode);
                } else {
                    view = (CountryItemHolder) convertView.getTag();
                }
                view.setCountry((CountryEntry) current);

                convertView = view.getItemView();
            }

            break;
            case Province: {
                ProvinceItemHolder view;
                if (convertView == null) {
                    view = ProvinceItemHolder.create(inflater, layoutMode, selectable);
                } else {
                    view = (ProvinceItemHolder) convertView.getTag();
                }
                view.setProvince((ProvinceEntry) current);
                convertView = view.getItemView();
            }
            break;
            case City: {
                CityItemHolder view;
                if (convertView == null) {
                    view = CityItemHolder.create(inflater, layoutMode, selectable);
                } else {
                    view = (CityItemHolder) convertView.getTag();
                }
                view.setCity((CityEntry) current);
                convertView = view.getItemView();
            }
            break;
            case CityCounty: {
                CityCountyItemHolder view;
                if (convertView == null) {
                    view = CityCountyItemHolder.create(inflater, layoutMode, selectable);
                } else {
                    view = (CityCountyItemHolder) convertView.getTag();
                }
                view.setCounty((CityCountyEntry) current);
                convertView = view.getItemView();
            }
            break;
            // A LocationType without a case leaves convertView exactly as it was passed in.
            default:
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return LocationType.values().length;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then notifies so the list re-reads the
     * count and every row.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
