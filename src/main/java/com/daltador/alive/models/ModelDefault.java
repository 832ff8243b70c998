/*
 * Holds a text, an optional bitmap and any value for one row of a list adapter, and fills an
 * icon-and-text row view from them.
 */
package com.daltador.alive.models;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class ModelDefault {
    private Object _value;
    private String _text;
    private Bitmap _icon;

    public ModelDefault(String text, Bitmap icon, Object value) {
        _value = value;
        _text = text;
        _icon = icon;
    }

    public Object getValue() {
        return _value;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused. Only a null one causes control_icontext to be
        // inflated, with no parent attached.
        if (convertView == null)
            convertView = LayoutInflater.from(ContextHelper.getContext()).
                    inflate(R.layout.control_icontext, null);
        TextView tv = convertView.findViewById(R.id.txtValue);
        tv.setText(_text);
        ImageView img = convertView.findViewById(R.id.imgValue);
        img.setImageBitmap(_icon);
        // A null icon hides the image with GONE, so the image takes no space in the row.
        if (_icon != null)
            img.setVisibility(View.VISIBLE);
        else
            img.setVisibility(View.GONE);
        return convertView;
    }
}
