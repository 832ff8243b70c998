/*
 * Binds one club join row to typed fields: a rounded avatar image and two ControlTextViews inside
 * a LinearLayout root. Both inflate overloads reach bind. bind checks ivAvatar, tvNickname and
 * tvText in turn and either returns the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutClubJoinItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ControlTextView tvNickname;

    @NonNull
    public final ControlTextView tvText;

    /**
     * Private, so instances exist only after bind has found all three children.
     */
    private LayoutClubJoinItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
            @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvText) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubJoinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubJoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row root while parent supplies layout
        // params. The later addView attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_club_join_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubJoinItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // If ivAvatar is present but tvNickname is not, id is R.id.tvNickname at the break, tvText
        // is never searched, and the message names tvNickname.
        missingId: {
            id = R.id.ivAvatar;
            // Assigning to a RoundedImageView local means a same-id child of another class raises
            // ClassCastException at this line.
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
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

            // The row root must be a LinearLayout, else ClassCastException.
            return new LayoutClubJoinItemBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvText);
        }
        // id is the one lookup that returned null; its full resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
