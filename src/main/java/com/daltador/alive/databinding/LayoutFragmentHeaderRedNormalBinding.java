/*
 * Wraps layout_fragment_header_red_normal, whose root view is a ControlTextView held both as
 * rootView and as txtToolbarHeader. Both inflate overloads end in bind. bind checks for null and
 * casts, with no ViewBindings lookup, because the only view needed is the root.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFragmentHeaderRedNormalBinding implements ViewBinding {
    private final ControlTextView rootView;
    public final ControlTextView txtToolbarHeader;

    private LayoutFragmentHeaderRedNormalBinding(ControlTextView rootView, ControlTextView txtToolbarHeader) {
        this.rootView = rootView;
        this.txtToolbarHeader = txtToolbarHeader;
    }

    @Override
    public ControlTextView getRoot() {
        return this.rootView;
    }

    public static LayoutFragmentHeaderRedNormalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation. It receives the view only when z is
     * true, and must then be non-null.
     */
    public static LayoutFragmentHeaderRedNormalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_fragment_header_red_normal, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns a new holder on each call, so binding the same view twice yields two objects sharing
     * one ControlTextView.
     */
    public static LayoutFragmentHeaderRedNormalBinding bind(View view) {
        if (view != null) {
            // the root view is the header text itself
            ControlTextView controlTextView = (ControlTextView) view;
            return new LayoutFragmentHeaderRedNormalBinding(controlTextView, controlTextView);
        }
        throw new NullPointerException("rootView");
    }
}
