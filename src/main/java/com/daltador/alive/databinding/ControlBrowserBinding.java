/*
 * Gives typed access to the control_browser layout: a RelativeLayout root with one required
 * FrameLayout child, webViewPlace. Callers can inflate the layout through either inflate overload,
 * and both of these end in bind. Callers can also pass a view they have already inflated straight
 * to bind. bind finds every child before the private constructor runs, so a returned binding never
 * holds a null view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ControlBrowserBinding implements ViewBinding {
    @NonNull
    public final FrameLayout webViewPlace;

    /**
     * Kept private and exposed only through getRoot, the one method the ViewBinding interface asks
     * for.
     */
    private final RelativeLayout rootView;

    private ControlBrowserBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout webViewPlace) {
        this.rootView = rootView;
        this.webViewPlace = webViewPlace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not added to any
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent then only supplies
        // layout params, and inflate returns the inflated view rather than the parent, which bind
        // needs as its root.
        View root = inflater.inflate(R.layout.control_browser, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlBrowserBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.webViewPlace;
            FrameLayout webViewPlace = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (webViewPlace == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed view is not a RelativeLayout, even
            // when webViewPlace was found.
            return new ControlBrowserBinding((RelativeLayout) rootView, webViewPlace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
