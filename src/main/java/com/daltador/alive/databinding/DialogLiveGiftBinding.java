/*
 * Binds the dialog_live_gift layout, whose only exposed view is its FrameLayout root. inflate
 * creates the layout detached, optionally adds it to parent, then delegates to bind.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;

public final class DialogLiveGiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns both from the one root view.
     */
    @NonNull
    public final FrameLayout frameContainer;

    private DialogLiveGiftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveGiftBinding bind(@NonNull View rootView) {
        // No child lookup happens in this method, so this null check is its only guard.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null view that is not a FrameLayout fails at this cast with ClassCastException
        // instead of the missing-view message.
        FrameLayout frameContainer = (FrameLayout) rootView;

        return new DialogLiveGiftBinding((FrameLayout) rootView, frameContainer);
    }
}
