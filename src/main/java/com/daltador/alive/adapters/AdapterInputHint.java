/*
 * Supplies single-type list rows for input hints. Each row is a button-style view with a speaker
 * icon, and its text is the hint's wording for the held language code. Row views are inflated
 * lazily and reused, and each row carries its hint as its tag.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.ModelInputHint;

import java.util.List;

public class AdapterInputHint extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List items;
    private String languageCode;
    private View.OnTouchListener touchListener;

    private LayoutInflater getInflater() {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        return this.inflater;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ModelInputHint getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        if (this.items.size() > position) {
            return (ModelInputHint) this.items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getView(int position, View layout, ViewGroup container) {
        // The touch listener, background, text colour and icon do not vary by position, so they
        // are applied only when a new row is inflated; reused rows keep them.
        if (layout == null) {
            layout = getInflater().inflate(R.layout.control_btn_icon_left, null);
            layout.setOnTouchListener(this.touchListener);
            layout.setBackgroundResource(R.drawable.skin_input_btn_normal);
            ((TextView) layout.findViewById(R.id.txt)).setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            ImageLoader.showResource((ImageView) layout.findViewById(R.id.img), R.drawable.ic_speaker_gray);
        }
        ModelInputHint item = getItem(position);
        ((TextView) layout.findViewById(R.id.txt)).setText(item.getShowingText(this.languageCode));
        // The tag lets code that holds only the row view, such as the touch listener, find which
        // hint that row shows.
        layout.setTag(item);
        return layout;
    }
}
