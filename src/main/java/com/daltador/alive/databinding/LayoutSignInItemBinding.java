/*
 * Holds typed references to the four child views of the sign-in item layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind. bind finds each child by id
 * in a fixed order, then either builds the holder or throws at the first id it cannot find. The
 * root must be a FrameLayout, because bind casts it to one.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSignInItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ControlTextView tvBeans;

    @NonNull
    public final ControlTextView tvDay;

    @NonNull
    public final View viewBackground;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view; no field
     * can be null.
     */
    private LayoutSignInItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
            @NonNull ControlTextView tvBeans, @NonNull ControlTextView tvDay,
            @NonNull View viewBackground) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvBeans = tvBeans;
        this.tvDay = tvDay;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSignInItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent-derived layout params and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignInItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than the parent, which is the view bind expects; adding it afterwards still attaches it
        // when asked.
        View root = inflater.inflate(R.layout.layout_sign_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignInItemBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        // Labelled block: each failed lookup breaks out to the throw below and skips the
        // constructor. Reaching the return means all four children exist.
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvBeans;
            ControlTextView tvBeans = ViewBindings.findChildViewById(rootView, id);
            if (tvBeans == null) {
                break missingId;
            }

            id = R.id.tvDay;
            ControlTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // Fails with ClassCastException if bind is handed a root that is not a FrameLayout.
            return new LayoutSignInItemBinding((FrameLayout) rootView, ivImage, tvBeans, tvDay,
                    viewBackground);
        }
        // Example: if ivImage and tvBeans are found but tvDay is not, id still holds R.id.tvDay.
        // The message then ends with its package:id/tvDay resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
