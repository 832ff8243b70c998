/*
 * Wraps the inflated layout_filter_select_item layout, a LinearLayout root with one
 * ControlTextView, so callers reach tvContent without searching the view tree themselves. Both
 * inflate overloads end in bind. bind resolves the child and builds the holder. The constructor is
 * private, so bind is the only way to create an instance.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFilterSelectItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ControlTextView tvContent;

    private LayoutFilterSelectItemBinding(LinearLayout linearLayout, ControlTextView controlTextView) {
        this.rootView = linearLayout;
        this.tvContent = controlTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static LayoutFilterSelectItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can supply layout params. The view is attached by
     * addView only when z is true, and then viewGroup must not be null.
     */
    public static LayoutFilterSelectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_filter_select_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutFilterSelectItemBinding bind(View view) {
        ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, R.id.tvContent);
        if (controlTextView != null) {
            return new LayoutFilterSelectItemBinding((LinearLayout) view, controlTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvContent)));
    }
}
