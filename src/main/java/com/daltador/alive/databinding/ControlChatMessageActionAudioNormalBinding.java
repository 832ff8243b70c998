/*
 * Gives typed access to the control_chat_message_action_audio_normal layout: a LinearLayout root
 * holding an ImageView imgAction and a ControlTextView txtAction. Both inflate overloads end in
 * bind, which finds imgAction and then txtAction. It builds the binding only if both are present,
 * so neither field is null on a returned instance.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatMessageActionAudioNormalBinding implements ViewBinding {
    @NonNull
    public final ImageView imgAction;

    @NonNull
    public final ControlTextView txtAction;

    /**
     * Exposed through getRoot as the ViewBinding interface requires.
     */
    private final LinearLayout rootView;

    /**
     * imgAction and txtAction have different types, so swapping the arguments would fail to
     * compile.
     */
    private ControlChatMessageActionAudioNormalBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgAction, @NonNull ControlTextView txtAction) {
        this.rootView = rootView;
        this.imgAction = imgAction;
        this.txtAction = txtAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlChatMessageActionAudioNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlChatMessageActionAudioNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view returned, and later bound, is always
        // the inflated root.
        View root = inflater.inflate(R.layout.control_chat_message_action_audio_normal, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlChatMessageActionAudioNormalBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // If both children are missing, the exception names imgAction, since it is checked
            // first.
            id = R.id.imgAction;
            ImageView imgAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAction == null) {
                break missingId;
            }

            id = R.id.txtAction;
            ControlTextView txtAction = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAction == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException after both
            // lookups succeed.
            return new ControlChatMessageActionAudioNormalBinding((LinearLayout) rootView,
                    imgAction, txtAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
