/*
 * Gives typed access to the control_btninputchatroom layout: a RelativeLayout root and one
 * required ImageView child, img. Both inflate overloads finish by calling bind on the inflated
 * view. bind checks that img exists before building the binding, so a returned instance always
 * carries a non-null img.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ControlBtninputchatroomBinding implements ViewBinding {
    @NonNull
    public final ImageView img;

    /**
     * Exposed only through getRoot, as the ViewBinding interface requires.
     */
    private final RelativeLayout rootView;

    private ControlBtninputchatroomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlBtninputchatroomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlBtninputchatroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; returning the inflated view itself keeps
        // bind working on the layout's own root.
        View root = inflater.inflate(R.layout.control_btninputchatroom, parent, false);
        // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlBtninputchatroomBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException.
            return new ControlBtninputchatroomBinding((RelativeLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
