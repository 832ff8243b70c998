/*
 * Binds a layout with a LinearLayout root and no child views referenced, so the binding carries
 * only that root; inflate inflates the layout and hands the root to bind.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class LayoutMomentUnsupportedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutMomentUnsupportedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentUnsupportedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_moment_unsupported, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentUnsupportedBinding bind(@NonNull View rootView) {
        // Checks for null explicitly because the cast below would let null through and return a
        // binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than LinearLayout throws a ClassCastException here.
        return new LayoutMomentUnsupportedBinding((LinearLayout) rootView);
    }
}
