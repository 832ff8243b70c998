/*
 * Binds the heat-member item layout: a FrameLayout root holding a circular avatar image. Both
 * inflate overloads end in bind. bind needs only one lookup, so it checks the avatar directly, and
 * it exposes the root a second time as viewItem.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutClubHeatMemberItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final FrameLayout viewItem;

    /**
     * rootView and viewItem arrive as the same object from bind.
     */
    private LayoutClubHeatMemberItemBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatarView,
            @NonNull FrameLayout viewItem) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.viewItem = viewItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubHeatMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubHeatMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the item root because attachToRoot is false. parent is used only
        // for layout params, and addView attaches the root when requested.
        View root = inflater.inflate(R.layout.layout_club_heat_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubHeatMemberItemBinding bind(@NonNull View rootView) {
        // With a single required child there is no labelled block. A null result goes straight to
        // the exception, which names R.id.avatarView.
        CircleImageView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatarView);
        if (avatarView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.avatarView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root layout itself is the item view.
        FrameLayout viewItem = (FrameLayout) rootView;
        // Both casts require the root to be a FrameLayout, else ClassCastException. getRoot() and
        // viewItem therefore return the same view.
        return new LayoutClubHeatMemberItemBinding((FrameLayout) rootView, avatarView, viewItem);
    }
}
