/*
 * Feeds a list widget one category row per ModelInterest. Each getView call builds a new
 * CategoryItemHolder and ignores rowView, so rows are never recycled. The item id is simply the
 * position.
 */
package com.daltador.alive.ui.fragments.moment.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.models.ModelInterest;

import java.util.ArrayList;
import java.util.List;

public class ImageCategoryAdapter extends BaseAdapter {

    private List items = new ArrayList();

    @Override
    public ModelInterest getItem(int position) {
        // The list is untyped, so an element that is not a ModelInterest throws ClassCastException
        // here.
        return (ModelInterest) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View rowView, ViewGroup viewGroup) {

        ModelInterest model = getItem(position);

        CategoryItemHolder holder = new CategoryItemHolder(viewGroup, null);
        holder.bind(model);
        return holder.getView();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
