/*
 * Binds the streamer-task empty-state layout, a FrameLayout root wrapping a single
 * ImageWithTextView. inflate creates the tree and passes it to bind. bind looks up that one child
 * and throws, naming its id, if it is absent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutStreamerTaskEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageWithTextView imgTxt5;

    /**
     * Private, so the only instances come from bind after imgTxt5 has been found.
     */
    private LayoutStreamerTaskEmptyBinding(@NonNull FrameLayout rootView,
            @NonNull ImageWithTextView imgTxt5) {
        this.rootView = rootView;
        this.imgTxt5 = imgTxt5;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamerTaskEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamerTaskEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.layout_streamer_task_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamerTaskEmptyBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        missingId: {
            id = R.id.imgTxt5;
            // With only one lookup, any throw below names imgTxt5.
            ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
            if (imgTxt5 == null) {
                break missingId;
            }

            // Assumes a FrameLayout root; any other root fails this cast.
            return new LayoutStreamerTaskEmptyBinding((FrameLayout) rootView, imgTxt5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
