/*
 * Gives typed access to the two children of the layout_noble_power_item layout, an ImageView and a
 * ControlTextView under a LinearLayout root. The inflate overloads create the layout and hand the
 * root to bind. bind checks each child by id, then either builds the binding or throws an error
 * naming the first absent view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNoblePowerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNoble;

    @NonNull
    public final ControlTextView tvNoble;

    private LayoutNoblePowerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoble,
            @NonNull ControlTextView tvNoble) {
        this.rootView = rootView;
        this.ivNoble = ivNoble;
        this.tvNoble = tvNoble;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoblePowerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoblePowerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent only supplies layout params. The
        // view is added by hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_noble_power_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout fails with a ClassCastException at the final cast, and
     * only after both lookups succeed.
     */
    @NonNull
    public static LayoutNoblePowerItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // Any break leaves id set to the view that was not found. Because ivNoble is checked
        // before tvNoble, it is the one reported if both are missing.
        missingId: {
            id = R.id.ivNoble;
            ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
            if (ivNoble == null) {
                break missingId;
            }

            id = R.id.tvNoble;
            ControlTextView tvNoble = ViewBindings.findChildViewById(rootView, id);
            if (tvNoble == null) {
                break missingId;
            }

            return new LayoutNoblePowerItemBinding((LinearLayout) rootView, ivNoble, tvNoble);
        }
        // The message carries the resource name rather than the number, for example the
        // package:id/tvNoble form when the second lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
