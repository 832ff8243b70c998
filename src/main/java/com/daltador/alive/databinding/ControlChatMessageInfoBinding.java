/*
 * Gives typed access to the control_chat_message_info layout, whose root is itself a
 * ControlTextView. There are no children to look up, so bind never reports a missing view. The
 * only ways bind can fail are a null argument or a root of the wrong type.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatMessageInfoBinding implements ViewBinding {
    @NonNull
    private final ControlTextView rootView;

    /**
     * Holds the same object as rootView, since both come from one cast in bind.
     */
    @NonNull
    public final ControlTextView txtMessageInfo;

    private ControlChatMessageInfoBinding(@NonNull ControlTextView rootView,
            @NonNull ControlTextView txtMessageInfo) {
        this.rootView = rootView;
        this.txtMessageInfo = txtMessageInfo;
    }

    @Override
    @NonNull
    public ControlTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlChatMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlChatMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the ControlTextView root instead of the
        // parent; otherwise the cast in bind would fail.
        View root = inflater.inflate(R.layout.control_chat_message_info, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlChatMessageInfoBinding bind(@NonNull View rootView) {
        // This explicit check gives a null argument a NullPointerException with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ControlTextView.
        ControlTextView txtMessageInfo = (ControlTextView) rootView;
        return new ControlChatMessageInfoBinding((ControlTextView) rootView, txtMessageInfo);
    }
}
