/*
 * Binds the layout_rank_empty view tree, whose FrameLayout root must contain an ImageWithTextView
 * with id imgTxt5. Both inflate methods build the tree and pass its root to bind. bind returns a
 * binding only when that view is found and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class LayoutRankEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageWithTextView imgTxt5;

    private LayoutRankEmptyBinding(@NonNull FrameLayout rootView,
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
    public static LayoutRankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater.inflate gets false, so attaching is done by hand with addView. attachToParent
     * true therefore needs a non-null parent.
     */
    @NonNull
    public static LayoutRankEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rank_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRankEmptyBinding bind(@NonNull View rootView) {
        // On a missing child, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.imgTxt5;
            ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
            if (imgTxt5 == null) {
                break missingId;
            }

            // Reached only when imgTxt5 was found; a root that is not a FrameLayout throws
            // ClassCastException here.
            return new LayoutRankEmptyBinding((FrameLayout) rootView, imgTxt5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
