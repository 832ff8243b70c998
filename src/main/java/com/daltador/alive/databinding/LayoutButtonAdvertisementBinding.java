/*
 * Wraps a layout whose root is a single ControlTextView with no child views bound, so getRoot is
 * the only way to reach the view. The inflate overloads create it detached, add it to the parent
 * when asked, and pass it to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutButtonAdvertisementBinding implements ViewBinding {
    private final ControlTextView rootView;

    private LayoutButtonAdvertisementBinding(ControlTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ControlTextView getRoot() {
        return this.rootView;
    }

    public static LayoutButtonAdvertisementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutButtonAdvertisementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_button_advertisement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutButtonAdvertisementBinding bind(View rootView) {
        if (rootView != null) {
            // A null root throws a NullPointerException naming rootView. A root of another type
            // fails this cast with a ClassCastException.
            return new LayoutButtonAdvertisementBinding((ControlTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
