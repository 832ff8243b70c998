/*
 * Binds layout_first_top_up_new, a ConstraintLayout root holding an ImageView and a
 * ControlTextView. Callers inflate through either overload or bind an existing view. bind checks
 * both children in order and returns a holder only when each one is present, so a holder never
 * carries null fields.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFirstTopUpNewBinding implements ViewBinding {
    public final ImageView ivGiftIcon;
    private final ConstraintLayout rootView;
    public final ControlTextView tvCountDown;

    private LayoutFirstTopUpNewBinding(ConstraintLayout constraintLayout, ImageView imageView, ControlTextView controlTextView) {
        this.rootView = constraintLayout;
        this.ivGiftIcon = imageView;
        this.tvCountDown = controlTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFirstTopUpNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against the parent so the layout params come from it, then attaches the view by
     * hand only when z is true.
     */
    public static LayoutFirstTopUpNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_first_top_up_new, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in a fixed order, ivGiftIcon then tvCountDown. If both are missing, the error
     * names ivGiftIcon, because the chain stops at the first gap.
     */
    public static LayoutFirstTopUpNewBinding bind(View view) {
        // holds the id looked up last, so a missing view is reported by its own id
        int id = R.id.ivGiftIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tvCountDown;
            ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, id);
            if (controlTextView != null) {
                return new LayoutFirstTopUpNewBinding((ConstraintLayout) view, imageView, controlTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
