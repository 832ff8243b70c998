/*
 * Binds the layout_arcfeedback layout, whose root is an ArcMenu with no child views taken by ID.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.ui.arc_menu.ArcMenu;

public final class LayoutArcfeedbackBinding implements ViewBinding {
    private final ArcMenu rootView;

    private LayoutArcfeedbackBinding(ArcMenu rootView2) {
        this.rootView = rootView2;
    }

    /**
     * With no child lookups, bind only checks the root: null throws NullPointerException with the
     * message rootView, and a view that is not an ArcMenu fails the cast.
     */
    public static LayoutArcfeedbackBinding bind(View rootView2) {
        if (rootView2 != null) {
            return new LayoutArcfeedbackBinding((ArcMenu) rootView2);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutArcfeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutArcfeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_arcfeedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ArcMenu getRoot() {
        return this.rootView;
    }
}
