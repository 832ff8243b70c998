/*
 * Binds one following-list row to typed fields: an action image, an avatar image, a country image
 * and two ControlTextViews under a LinearLayout root. Inflation always passes through bind. bind
 * checks the five ids one after another and either returns a binding whose public fields stay
 * fixed or throws a NullPointerException for the first id it cannot resolve.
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

public final class LayoutClubFollowingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ControlTextView tvNickname;

    @NonNull
    public final ControlTextView tvText;

    /**
     * Private, so the only way to obtain an instance is bind, which guarantees every field is
     * non-null.
     */
    private LayoutClubFollowingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivCountry, @NonNull ControlTextView tvNickname,
            @NonNull ControlTextView tvText) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubFollowingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubFollowingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns this row and not the parent. parent still
        // supplies layout params, and addView attaches the row when the caller asks.
        View root = inflater.inflate(R.layout.layout_club_following_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubFollowingItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Lookups run in the order ivAction, ivAvatar, ivCountry, tvNickname, tvText. If both
        // ivAvatar and tvText are absent, the error names ivAvatar, since the block exits at the
        // first null.
        missingId: {
            id = R.id.ivAction;
            // Assignment to an ImageView local means a same-id child of another class fails with
            // ClassCastException instead of a null.
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCountry;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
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

            // A root that is not a LinearLayout raises ClassCastException here.
            return new LayoutClubFollowingItemBinding((LinearLayout) rootView, ivAction, ivAvatar, ivCountry,
                    tvNickname, tvText);
        }
        // id still holds the failed lookup's id; getResourceName turns it into a readable
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
