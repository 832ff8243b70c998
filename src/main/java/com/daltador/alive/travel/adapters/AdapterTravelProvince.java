/*
 * Supplies rows for a sectional list of ProvinceEntry items, binding each through a
 * ProvinceItemHolder that is inflated only when no row is recycled and otherwise taken from the
 * recycled row's tag; item ids are simply positions.
 */
package com.daltador.alive.travel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.ui.custom.SectionalListView;

import travel.view.ProvinceItemHolder;
import app.location.ProvinceEntry;
import app.catalog2.ContentRepository;

public class AdapterTravelProvince extends SectionalListView.SectionalListAdapter<ProvinceEntry> {
    private final int layoutMode;
    private final ContentRepository source;
    private final Context context;
    private final LayoutInflater inflater;

    private final String cachedKey;

    public AdapterTravelProvince(Context context, ContentRepository source, int layoutMode) {
        this.source = source;
        this.context = context;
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
        ProvinceEntry current = (ProvinceEntry) getItem(position);
        ProvinceItemHolder view;
        // New holders get false for the third flag, where the search-area adapter passes its
        // selectable setting; a recycled row's tag must hold a ProvinceItemHolder for the cast to
        // succeed.
        if (convertView == null) {
            view = ProvinceItemHolder.create(inflater, layoutMode,false);
        } else {
            view = (ProvinceItemHolder) convertView.getTag();
        }
        view.setProvince(current);

        return view.getItemView();
    }

}
