/*
 * Binds layout_fragment_header, whose root is a single ControlTextView with no child to look up.
 * bind needs no ViewBindings search: it casts the root once and stores the same object as both
 * rootView and txtHeader. So getRoot() and txtHeader refer to one view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFragmentHeaderBinding implements ViewBinding {
    private final ControlTextView rootView;
    public final ControlTextView txtHeader;

    private LayoutFragmentHeaderBinding(ControlTextView rootView, ControlTextView txtHeader) {
        this.rootView = rootView;
        this.txtHeader = txtHeader;
    }

    @Override
    public ControlTextView getRoot() {
        return this.rootView;
    }

    public static LayoutFragmentHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null for addView to succeed.
     */
    public static LayoutFragmentHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_fragment_header, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutFragmentHeaderBinding bind(View view) {
        if (view != null) {
            // the root view is the header text itself
            ControlTextView controlTextView = (ControlTextView) view;
            return new LayoutFragmentHeaderBinding(controlTextView, controlTextView);
        }
        // Reached only for a null view. The message is a field name rather than a resource name
        // because no id lookup took place.
        throw new NullPointerException("rootView");
    }
}
