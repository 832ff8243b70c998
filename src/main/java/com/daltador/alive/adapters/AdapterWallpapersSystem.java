/*
 * Lists the built-in backgrounds, one row per key in the shared BackgroundRegistry instance, and
 * asks the registry for its keys on every call. Each row shows the wallpaper for its key and is
 * highlighted when that key equals selectedId.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.help_classes.BackgroundRegistry;

import app.ui.views.WallpaperView;

public class AdapterWallpapersSystem extends BaseAdapter {


    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts at -1. setSelectedId does not refresh the list, so the highlight changes only when
     * rows are rebound.
     */
    private int selectedId = -1;


    public AdapterWallpapersSystem(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Integer getItem(int position) {
        // Out-of-range positions fall back to the position itself as the id; getItemId does the
        // same.
        if (BackgroundRegistry.instance.getKeys().size() > position)
            return (Integer) BackgroundRegistry.instance.getKeys().get(position);
        else
            return position;
    }

    @Override
    public long getItemId(final int position) {
        if (BackgroundRegistry.instance.getKeys().size() > position)
            return ((Integer) BackgroundRegistry.instance.getKeys().get(position)).intValue();
        else
            return position;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return BackgroundRegistry.instance.getKeys().size();
    }

    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        WallpaperView holder;
        View view;

        // The Integer returned by getItem is unboxed here so it can be compared by value with
        // selectedId.
        final int id = getItem(position);

        if (oldView == null) {
            holder = new WallpaperView(context);
            view = holder.getView();
        } else {
            view = oldView;
            holder = (WallpaperView) view.getTag();
        }

        holder.setWallpaper(id);
        holder.setHighlighted(selectedId == id);

        return view;
    }
}
