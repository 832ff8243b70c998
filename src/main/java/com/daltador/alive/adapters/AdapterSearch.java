/*
 * An ArrayAdapter that shows each search item through the searchItem text view of the
 * control_search_item layout.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ISearchItem;

public class AdapterSearch extends ArrayAdapter<ISearchItem> {

    public AdapterSearch(Context context) {
        super(context, R.layout.control_search_item, R.id.searchItem);
    }
}
