/*
 * Binds layout_fragment_header_orange, whose root is a ControlTextView exposed twice, as getRoot()
 * and as txtHeader. Both point at one object. Every inflation path goes through bind, which
 * performs only a null check and a cast.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFragmentHeaderOrangeBinding implements ViewBinding {
    private final ControlTextView rootView;
    public final ControlTextView txtHeader;

    private LayoutFragmentHeaderOrangeBinding(ControlTextView rootView, ControlTextView txtHeader) {
        this.rootView = rootView;
        this.txtHeader = txtHeader;
    }

    @Override
    public ControlTextView getRoot() {
        return this.rootView;
    }

    public static LayoutFragmentHeaderOrangeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with the parent only so it can supply layout params. The view is attached only when
     * z is true.
     */
    public static LayoutFragmentHeaderOrangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_fragment_header_orange, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * A non-null root of another type fails the cast with ClassCastException rather than the
     * NullPointerException below.
     */
    public static LayoutFragmentHeaderOrangeBinding bind(View view) {
        if (view != null) {
            // the root view is the header text itself
            ControlTextView controlTextView = (ControlTextView) view;
            return new LayoutFragmentHeaderOrangeBinding(controlTextView, controlTextView);
        }
        throw new NullPointerException("rootView");
    }
}
