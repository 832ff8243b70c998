/*
 * Shows AutoTestItem entries in a ListView-style adapter with a single row type and row
 * backgrounds that alternate by position. ItemHolder inflates the row layout on first use and
 * stores itself as the row's tag, so getView can recover the holder from a recycled row instead of
 * inflating again. The list starts empty, and clearItems empties it and refreshes the attached
 * views.
 */
package com.daltador.alive.analytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltador.alive.R;

import autotest.AutoTestItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterAutoTests extends BaseAdapter {

    /**
     * This is a raw list: traceItem casts each element to AutoTestItem, so any other type stored
     * here fails with ClassCastException when it is read.
     */
    private List items;
    private final Context context;

    public AdapterAutoTests(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so edits made through it change what the adapter
     * shows once notifyDataSetChanged is called.
     */
    public List getItems() {
        return items;
    }

    /**
     * The item at position, or null for positions at or past the end.
     */
    public AutoTestItem traceItem(int position) {
        if (items.size() > position) {
            return (AutoTestItem) items.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return traceItem(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return  1;
    }

    @Override
    public View getView(int pos, View row, ViewGroup parent) {

        AutoTestItem item = traceItem(pos);

        ItemHolder holder;
        if (row == null) {
            holder = new ItemHolder();
        } else {
            holder = (ItemHolder) row.getTag();
        }

        // Odd positions get the translucent gray and even ones get white; for example, position 3
        // is gray and position 4 is white. Both branches run, so a recycled row loses its old
        // colour.
        if (pos % 2 != 0) {
            holder.getRootView().setBackgroundResource(R.color.lrp_gray7_transparency);
        } else {
            holder.getRootView().setBackgroundResource(R.color.lrp_white);
        }

        holder.bind(item);
        return holder.getRootView();
    }

    public class ItemHolder {

        private View rootView;
        private TextView text1;
        private TextView text2;

        private void initViews() {
            text1 = rootView.findViewById(R.id.txt1);
            text2 = rootView.findViewById(R.id.txt2);

        }

        /**
         * The layout is inflated without a parent, and the tag set here is what getView reads back
         * when the row is recycled.
         */
        public View getRootView() {
            if (rootView == null) {
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_autotest_entry, null);
                rootView.setTag(this);
                initViews();
            }
            return rootView;
        }

        public void bind(AutoTestItem item) {
            throw new NullPointerException();
        }
    }
}
