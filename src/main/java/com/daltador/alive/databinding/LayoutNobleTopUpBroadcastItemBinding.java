/*
 * Gives typed access to the layout_noble_top_up_broadcast_item layout: a FrameLayout root holding
 * an image and a text view. The inflate overloads inflate the XML and pass the root to bind. bind
 * resolves the two children by id, reuses the root as the container field, and throws if either
 * child is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNobleTopUpBroadcastItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field refers to the root FrameLayout rather than to a distinct child, so it is the same
     * object that getRoot() returns.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivNoble;

    @NonNull
    public final ControlTextView tvText;

    private LayoutNobleTopUpBroadcastItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivNoble,
            @NonNull ControlTextView tvText) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivNoble = ivNoble;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNobleTopUpBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNobleTopUpBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, then added to the parent only when the flag
        // asks for it. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_noble_top_up_broadcast_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNobleTopUpBroadcastItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // The root is cast before any lookup, so a non-FrameLayout root throws a
            // ClassCastException here, before any id is checked.
            FrameLayout flContainer = (FrameLayout) rootView;

            id = R.id.ivNoble;
            ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
            if (ivNoble == null) {
                break missingId;
            }

            // The tvText field is bound from the id tv_text, not tvText, so renaming that id in
            // the XML breaks this lookup.
            id = R.id.tv_text;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new LayoutNobleTopUpBroadcastItemBinding((FrameLayout) rootView, flContainer,
                    ivNoble, tvText);
        }
        // At this point id is whichever lookup failed, ivNoble or tv_text, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
