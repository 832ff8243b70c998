/*
 * Binds the fragment_over_all layout, which has a LinearLayout root holding a container frame, a
 * header frame and a back ImageView. Both inflate paths lead into bind, which finds the three
 * children in order and throws a NullPointerException naming the first missing one, so every field
 * of a built instance refers to a view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentOverAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A FrameLayout found under flContainer, exposed so callers can add or replace content inside
     * it.
     */
    @NonNull
    public final FrameLayout flContainer;

    /**
     * Here the header is a FrameLayout, not a LinearLayout as in the notification settings
     * bindings, so code that reads pnlHeader must use the type declared in this class.
     */
    @NonNull
    public final FrameLayout pnlHeader;

    @NonNull
    public final ImageView viewBack;

    private FragmentOverAllBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
            @NonNull FrameLayout pnlHeader, @NonNull ImageView viewBack) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.pnlHeader = pnlHeader;
        this.viewBack = viewBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOverAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOverAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the returned view as the layout root; adding it to the parent is
        // done separately when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_over_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOverAllBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            // The assignment casts to FrameLayout, so changing the header's class in the layout
            // requires changing the type here too.
            FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            // Built only after flContainer, pnlHeader and viewBack are all found, in that order.
            return new FragmentOverAllBinding((LinearLayout) rootView, flContainer, pnlHeader, viewBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failing numeric id back into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
