/*
 * Wraps the control_expandcollapse layout, which has a LinearLayout root, exposing its img
 * ImageView and txt TextView. bind finds both by id, img first, and throws naming the first one
 * that is missing. The inflate overloads inflate the layout and then call bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class ControlExpandcollapseBinding implements ViewBinding {

    public final ImageView img;

    public final TextView txt;
    private final LinearLayout rootView;

    private ControlExpandcollapseBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.img = imageView;
        this.txt = textView;
    }

    public static ControlExpandcollapseBinding bind(View view) {
        // With two lookups, the message can only name img or txt. If img is found but txt is not,
        // i has become R.id.txt before the throw.
        int i = R.id.img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
        if (imageView != null) {
            i = R.id.txt;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt);
            if (textView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ControlExpandcollapseBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ControlExpandcollapseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null. Attaching after inflate keeps the new root, not
     * the parent, as what bind receives.
     */
    public static ControlExpandcollapseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.control_expandcollapse, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
