/*
 * Gives typed access to the control_chat_message_ava layout: a RelativeLayout root with one
 * required RoundedImageView child, imgAvatar. Both inflate overloads finish in bind. bind confirms
 * the child exists before the private constructor runs, so imgAvatar is never null on a returned
 * binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ControlChatMessageAvaBinding implements ViewBinding {
    @NonNull
    public final RoundedImageView imgAvatar;

    /**
     * Exposed only through getRoot, as the ViewBinding interface requires.
     */
    private final RelativeLayout rootView;

    private ControlChatMessageAvaBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView imgAvatar) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlChatMessageAvaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so no container layout params are applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlChatMessageAvaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching by hand below keeps the inflated root
        // as the view passed to bind.
        View root = inflater.inflate(R.layout.control_chat_message_ava, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlChatMessageAvaBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.imgAvatar;
            // Only the root's children are searched, so imgAvatar must be nested under the root.
            RoundedImageView imgAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ControlChatMessageAvaBinding((RelativeLayout) rootView, imgAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
