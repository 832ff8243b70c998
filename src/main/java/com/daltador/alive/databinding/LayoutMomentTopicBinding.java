/*
 * Binds a layout whose FrameLayout root holds a ControlTextView with id tvText. inflate inflates
 * the layout and passes its root to bind, which finds tvText or throws a NullPointerException
 * naming that id.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMomentTopicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ControlTextView tvText;

    private LayoutMomentTopicBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_moment_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentTopicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the child view that is missing.
        int id;
        // A failed lookup breaks out with id still holding R.id.tvText, which skips the return.
        missingId: {
            id = R.id.tvText;
            // A view with this id that is not a ControlTextView fails at this assignment with a
            // ClassCastException rather than the missing-view error.
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast only after tvText is found, so a root that is not a FrameLayout
            // throws a ClassCastException here.
            return new LayoutMomentTopicBinding((FrameLayout) rootView, tvText);
        }
        // Runs only after the break; it turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
