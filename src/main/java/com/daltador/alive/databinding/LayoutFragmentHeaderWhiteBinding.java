/*
 * Binds layout_fragment_header_white, whose root is itself a ControlTextView, and txtToolbarHeader
 * is that same instance. inflate creates the view and calls bind. bind does only a null check and
 * a cast, so no child lookup can fail here.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFragmentHeaderWhiteBinding implements ViewBinding {
    private final ControlTextView rootView;
    public final ControlTextView txtToolbarHeader;

    private LayoutFragmentHeaderWhiteBinding(ControlTextView rootView, ControlTextView txtToolbarHeader) {
        this.rootView = rootView;
        this.txtToolbarHeader = txtToolbarHeader;
    }

    @Override
    public ControlTextView getRoot() {
        return this.rootView;
    }

    public static LayoutFragmentHeaderWhiteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false the returned root has no parent yet. With z true it is added to viewGroup,
     * which must then be non-null.
     */
    public static LayoutFragmentHeaderWhiteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_fragment_header_white, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutFragmentHeaderWhiteBinding bind(View view) {
        if (view != null) {
            // the root view is the header text itself
            ControlTextView controlTextView = (ControlTextView) view;
            return new LayoutFragmentHeaderWhiteBinding(controlTextView, controlTextView);
        }
        // Only null input reaches this line; a root of the wrong type fails earlier, at the cast.
        throw new NullPointerException("rootView");
    }
}
