/*
 * Gives typed access to the control_chat_message_action_audio_active layout: a RelativeLayout root
 * with one required RelativeLayout child, pnlBackProgress. Both inflate overloads end in bind.
 * bind checks that the child exists before the private constructor runs, so a returned binding
 * always holds a non-null pnlBackProgress.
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

public final class ControlChatMessageActionAudioActiveBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout pnlBackProgress;

    /**
     * Exposed through getRoot. It has the same type as pnlBackProgress, but it is a different
     * object.
     */
    private final RelativeLayout rootView;

    private ControlChatMessageActionAudioActiveBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout pnlBackProgress) {
        this.rootView = rootView;
        this.pnlBackProgress = pnlBackProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlChatMessageActionAudioActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlChatMessageActionAudioActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching by hand below keeps the returned view
        // the layout's own root.
        View root = inflater.inflate(R.layout.control_chat_message_action_audio_active, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlChatMessageActionAudioActiveBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.pnlBackProgress;
            // The search covers the root's children only. A root that itself carried this id would
            // not satisfy the lookup.
            RelativeLayout pnlBackProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (pnlBackProgress == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ControlChatMessageActionAudioActiveBinding((RelativeLayout) rootView,
                    pnlBackProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
