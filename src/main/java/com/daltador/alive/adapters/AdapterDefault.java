/*
 * Plain list adapter that hands view creation to each ModelDefault item, calling the item's own
 * getView with the position and any recycled view.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.models.ModelDefault;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的 Adapter
 */
public class AdapterDefault extends BaseAdapter {

    /**
     * Raw list whose elements are cast to ModelDefault when read.
     */
    private List items = new ArrayList();

    @Override
    public ModelDefault getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (items.size() > position) {
            return (ModelDefault) items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelDefault item = getItem(position);
        return item.getView(position, convertView, parent);
    }

    @Override
    public long getItemId(int id) {
        // The item id is simply the position.
        return id;
    }

}
