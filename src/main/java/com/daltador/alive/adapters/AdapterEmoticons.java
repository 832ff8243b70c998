/*
 * Grid adapter for Smile emoticons in which every cell is an ImageView built in code, with no
 * layout inflation. Each cell shows a drawable that its Smile creates at a size taken from a
 * dimension resource. A tap reads the position stored in the cell's tag, looks up that Smile, and
 * passes its name to the listener given at construction. setEmoticons swaps in a new list and
 * refreshes the grid.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daltador.alive.R;

import app.chat.smiles.Smile;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情适配器
 */
public class AdapterEmoticons extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount returns 0 until setEmoticons is called.
     */
    private List emoticons = new ArrayList();
    private LayoutInflater inflater;
    private OnEmoticonClickListener listener;

    public interface OnEmoticonClickListener {
        void onEmoticonClick(String code);
    }

    public AdapterEmoticons(Context context, OnEmoticonClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public Smile getItem(int position) {
        return (Smile) emoticons.get(position);
    }

    /**
     * Keeps the given list itself rather than a copy and notifies the grid. It returns this so
     * calls can be chained.
     */
    public AdapterEmoticons setEmoticons(List emoticons) {
        this.emoticons = emoticons;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getCount() {
        return emoticons.size();
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView gridItem = null;
        // A recycled cell already has its scale type and minimum size, so only a newly created
        // cell is configured.
        if (convertView != null) {
            gridItem = (ImageView) convertView;
        } else {
            gridItem = new ImageView(context);
            gridItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The cell's minimum size comes from smile_grid_image_size, while the drawable below
            // uses smile_image_size. CENTER_INSIDE keeps the drawable within the cell.
            int size = context.getResources().getDimensionPixelSize(R.dimen.smile_grid_image_size);
            gridItem.setMinimumHeight(size);
            gridItem.setMinimumWidth(size);
        }

        Smile emoticon = getItem(position);
        int size = context.getResources().getDimensionPixelSize(R.dimen.smile_image_size);
        Drawable drawable = emoticon.createDrawable(context, size);
        gridItem.setImageDrawable(drawable);
        // The tag is read at tap time, so a reused cell reports the position it was last bound to.
        gridItem.setTag(position);

        gridItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onEmoticonClick(getItem((int) v.getTag()).name);
                }
            }
        });

        return gridItem;
    }

}
