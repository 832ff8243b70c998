/*
 * Feeds a sectional list with CountryEntry rows and lets callers find a country's row by id.
 * getView binds each entry through a CountryItemHolder that is recovered from a recycled row's
 * tag. indexOfId scans getDisplayList, so the index it returns refers to that list.
 */
package com.daltador.alive.travel.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.ui.custom.SectionalListView;

import java.util.List;

import travel.view.CountryItemHolder;
import app.location.CountryEntry;
import app.catalog2.ContentRepository;

public class AdapterTravelCountry extends SectionalListView.SectionalListAdapter<CountryEntry>
        {
    private final Context context;

    private final LayoutInflater inflater;
    private final int layoutMode;

    private String cachedKey;
    private ContentRepository source;

    public AdapterTravelCountry(Context context, ContentRepository source, int layoutMode) {
        this.context = context;
        this.source = source;
        inflater = LayoutInflater.from(context);
        this.layoutMode = layoutMode;

        cachedKey = LanguageUtils.getSessionLanguage();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountryEntry current = (CountryEntry) getItem(position);
        CountryItemHolder view;
        // CountryItemHolder.create takes no flag, unlike the city, county and province holders,
        // which receive a third boolean.
        if (convertView == null) {
            view = CountryItemHolder.create(inflater, layoutMode);
        } else {
            view = (CountryItemHolder) convertView.getTag();
        }
        view.setCountry(current);
        return view.getItemView();
    }

            /**
             * Returns the first display-list position whose entry id equals travelId exactly
             * (String compareTo is 0 only for equal strings), or -1 for a null travelId or no
             * match. Entries with a null or empty id are skipped, so an empty travelId never
             * matches. Example: ids ["", "FR", "DE"] with travelId "DE" return 2.
             */
            public int indexOfId(String travelId) {
                if (travelId == null)
                    return -1;

                List list = getDisplayList();
                for (int i = 0; i < list.size(); i++) {
                    CountryEntry current = (CountryEntry) list.get(i);
                    if (!TextUtils.isEmpty(current.getId()) && current.getId().compareTo(travelId) == 0)
                        return i;
                }
                return -1;
            }
        }
