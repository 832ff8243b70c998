/*
 * Binds the done/cancel bar layout, which has one required child, a ControlTextView used as the
 * done button. The crop screen binding wraps this layout through bind, and inflate serves
 * standalone use.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class CropLayoutDoneCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A custom text view type used as the done control, not a Button.
     */
    @NonNull
    public final ControlTextView btnDone;

    private CropLayoutDoneCancelBinding(@NonNull LinearLayout rootView, @NonNull ControlTextView btnDone) {
        this.rootView = rootView;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CropLayoutDoneCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static CropLayoutDoneCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the bar's root; a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.crop_layout_done_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CropLayoutDoneCancelBinding bind(@NonNull View rootView) {
        int id = R.id.btn_done;
        ControlTextView btnDone = (ControlTextView)ViewBindings.findChildViewById(rootView, id);
        // With a single lookup, no nesting or label is needed: a null result throws at once with
        // that id's resource name.
        if (btnDone == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new CropLayoutDoneCancelBinding((LinearLayout)rootView, btnDone);
        }
    }
}
