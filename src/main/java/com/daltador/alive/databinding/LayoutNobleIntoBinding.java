/*
 * Gives typed access to the views of the layout_noble_into layout, so callers need no id lookups
 * of their own. Both inflate overloads end in bind, and a caller that already has an inflated root
 * can call bind directly. bind resolves each required child by id and builds the object through
 * the private constructor. If a child is missing, it throws an error naming the first id it could
 * not find. Once built, every field is final and keeps pointing at the same view objects.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Instances come only from bind, so every public field is non-null once an object exists.
 */
public final class LayoutNobleIntoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cdAvatar;

    /**
     * This is not a separate child: bind fills it with the root view itself, so this field and
     * getRoot() return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout flContainer;

    @NonNull
    public final CircularImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ControlTextView tvNickname;

    @NonNull
    public final ControlTextView tvText;

    @NonNull
    public final LiveLevelLayout viewLevel;

    /**
     * The constructor is private so that every instance passes through the checks in bind; it only
     * stores the references it is given.
     */
    private LayoutNobleIntoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdAvatar,
            @NonNull ConstraintLayout flContainer, @NonNull CircularImageView ivAvatar,
            @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivBg, @NonNull ImageView ivImage,
            @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvText,
            @NonNull LiveLevelLayout viewLevel) {
        this.rootView = rootView;
        this.cdAvatar = cdAvatar;
        this.flContainer = flContainer;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivBg = ivBg;
        this.ivImage = ivImage;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
        this.viewLevel = viewLevel;
    }

    /**
     * Returns the top view of the inflated layout, which is the view a caller puts on screen or
     * into a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static LayoutNobleIntoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach, so attachment happens only through the explicit
     * addView below. The parent is still passed so the root's layout params can be built for it.
     * If attachToParent is true and parent is null, parent.addView throws a NullPointerException.
     */
    @NonNull
    public static LayoutNobleIntoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_noble_into, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to ConstraintLayout, so a root of any other type ends in a
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static LayoutNobleIntoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the error
        // code. When that jump happens, id holds the id of the lookup that failed.
        missingId: {
            id = R.id.cdAvatar;
            CardView cdAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cdAvatar == null) {
                break missingId;
            }

            // No lookup happens here because the root itself serves as flContainer, so there is
            // nothing that could be null.
            ConstraintLayout flContainer = (ConstraintLayout) rootView;

            id = R.id.ivAvatar;
            CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarFrame;
            ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.viewLevel;
            LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel == null) {
                break missingId;
            }

            return new LayoutNobleIntoBinding((ConstraintLayout) rootView, cdAvatar, flContainer,
                    ivAvatar, ivAvatarFrame, ivBg, ivImage, tvNickname, tvText, viewLevel);
        }
        // getResourceName turns the int id into its package:type/name form, so the message names
        // the view rather than a raw number. Lookups run in field order, so if both cdAvatar and
        // ivBg were missing, only cdAvatar would be reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
