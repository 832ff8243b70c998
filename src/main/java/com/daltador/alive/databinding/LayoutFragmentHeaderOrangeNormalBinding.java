/*
 * Binds layout_fragment_header_orange_normal, whose root is one ControlTextView. txtToolbarHeader
 * and the root are the same instance, so a change made through either reference shows on the
 * single view. bind does no child search, only a null check and a cast.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFragmentHeaderOrangeNormalBinding implements ViewBinding {
    private final ControlTextView rootView;
    public final ControlTextView txtToolbarHeader;

    private LayoutFragmentHeaderOrangeNormalBinding(ControlTextView rootView, ControlTextView txtToolbarHeader) {
        this.rootView = rootView;
        this.txtToolbarHeader = txtToolbarHeader;
    }

    @Override
    public ControlTextView getRoot() {
        return this.rootView;
    }

    /**
     * Produces a detached header; the caller adds getRoot() to a container.
     */
    public static LayoutFragmentHeaderOrangeNormalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If z is true, viewGroup must not be null.
     */
    public static LayoutFragmentHeaderOrangeNormalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_fragment_header_orange_normal, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutFragmentHeaderOrangeNormalBinding bind(View view) {
        if (view != null) {
            // the root view is the header text itself
            ControlTextView controlTextView = (ControlTextView) view;
            return new LayoutFragmentHeaderOrangeNormalBinding(controlTextView, controlTextView);
        }
        // Null input ends here with the message "rootView", since no resource id is involved.
        throw new NullPointerException("rootView");
    }
}
