/*
 * Lists remote wallpaper images, keeping only those with a width of at least 600. The row whose
 * URL exactly matches filterText is highlighted. Each row reuses a WallpaperHolder that loads the
 * image by URL.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.views.WallpaperHolder;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterWallpapersCustom extends BaseAdapter {

    private final Context context;
    private final UserSessionContext host;
    private List wallpapers = new ArrayList<>();
    /**
     * Compared against each URL on every bind. setFilterText does not refresh the list, so a new
     * value shows only when rows are next bound.
     */
    private String filterText = "";


    public AdapterWallpapersCustom(Context context, UserSessionContext host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public ImageItem getItem(int position) {
        // Returns null past the end; getView assumes its position is in range and dereferences the
        // result.
        if (wallpapers.size() > position)
            return (ImageItem) wallpapers.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }


    public void setWallpapers(List images) {
        // Builds a new list instead of editing the old one. A width of 599 is dropped and a width
        // of 600 is kept.
        this.wallpapers = new ArrayList<>();

        for (ImageItem item : (List<ImageItem>) images) {
            if (item.getWidth() >= 600) {
                this.wallpapers.add(item);
            }
        }

        notifyDataSetChanged();
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        WallpaperHolder holder;
        View view;

        ImageItem item = getItem(position);

        if (oldView == null) {
            holder = new WallpaperHolder(host, context);
            view = holder.getView();
        } else {
            view = oldView;
            holder = (WallpaperHolder) view.getTag();
        }

        holder.loadWallpaper(item.getUrl());
        // compareTo returning 0 means an exact string match, so only an identical URL is
        // highlighted.
        holder.setHighlighted(filterText.compareTo(item.getUrl()) == 0);

        return view;
    }
}
