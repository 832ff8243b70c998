/*
 * Binds a layout that is inflated straight into a caller-supplied parent, which becomes the
 * binding's root; an ImageView img and a TextView txt are found inside it. There is no overload
 * without a parent, and a null parent is rejected before anything is inflated.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutBottomSheetItemContentBinding implements ViewBinding {
    public final ImageView img;
    private final View rootView;
    public final TextView txt;

    private LayoutBottomSheetItemContentBinding(View rootView, ImageView img, TextView txt) {
        this.rootView = rootView;
        this.img = img;
        this.txt = txt;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutBottomSheetItemContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the new views to parent, so bind is given parent
            // and finds img and txt among its children.
            inflater.inflate(R.layout.layout_bottom_sheet_item_content, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static LayoutBottomSheetItemContentBinding bind(View rootView) {
        String missingId;
        int id = R.id.img;
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (img != null) {
            int id2 = R.id.txt;
            TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (txt != null) {
                return new LayoutBottomSheetItemContentBinding(rootView, img, txt);
            }
            id = id2;
        }
        // id is R.id.img when img was absent, and R.id.txt when only txt was absent, so the
        // message names the first missing view.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
