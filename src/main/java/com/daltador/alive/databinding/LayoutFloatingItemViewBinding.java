/*
 * Binds layout_floating_item_view: a LinearLayout root with an ImageView and a TextView. The
 * inflate overloads create the view tree and hand it to bind. bind resolves the two children and
 * stores them, with the root, in final fields.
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

public final class LayoutFloatingItemViewBinding implements ViewBinding {
    public final ImageView ivIcon;
    private final LinearLayout rootView;
    public final TextView tvCount;

    private LayoutFloatingItemViewBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.ivIcon = imageView;
        this.tvCount = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for a detached view: no parent is given and nothing is attached.
     */
    public static LayoutFloatingItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If z is true, viewGroup must be non-null, or addView throws.
     */
    public static LayoutFloatingItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_floating_item_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Example: a layout with ivIcon but no tvCount reaches the throw with id set to tvCount, so
     * the message names tvCount. A child that is found but has another type fails the cast with
     * ClassCastException.
     */
    public static LayoutFloatingItemViewBinding bind(View view) {
        // holds the id looked up last, so a missing view is reported by its own id
        int id = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tvCount;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new LayoutFloatingItemViewBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
