/*
 * Binds the ad dialog layout: a frame for banner content, a close image and a top frame, under a
 * ConstraintLayout root. inflate inflates without attaching, adds the root to the parent only when
 * asked, and passes it to bind. bind looks up the three ids in order and builds the binding only
 * if all are found; otherwise it throws, naming the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public final class DialogAdMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A FrameLayout that the layout provides for banner content; nothing in this class adds to it.
     */
    @NonNull
    public final FrameLayout bannerContainer;
    /**
     * An ImageView for the close control, so click handling goes on the image view itself.
     */
    @NonNull
    public final ImageView ivClose;
    /**
     * A second FrameLayout, found under the viewTop id.
     */
    @NonNull
    public final FrameLayout viewTop;

    private DialogAdMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull ImageView ivClose, @NonNull FrameLayout viewTop) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.ivClose = ivClose;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives this layout's root; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ad_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogAdMainBinding bind(@NonNull View rootView) {
        // The lookups run as bannerContainer, ivClose, then viewTop; id is reassigned before each,
        // so a failure at any level leaves that id for the message below.
        int id = R.id.bannerContainer;
        FrameLayout bannerContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
        if (bannerContainer != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.viewTop;
                FrameLayout viewTop = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                if (viewTop != null) {
                    // Reached only when all three views were found; the root cast fails with
                    // ClassCastException if the layout root is not a ConstraintLayout.
                    return new DialogAdMainBinding((ConstraintLayout)rootView, bannerContainer, ivClose, viewTop);
                }
            }
        }

        // For example, if ivClose is missing, id equals R.id.ivClose and the message ends with
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
