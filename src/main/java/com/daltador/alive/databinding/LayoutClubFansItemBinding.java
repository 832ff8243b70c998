/*
 * Binds one fan list row to typed fields: a circular avatar, a country image, a nickname text, a
 * gender view and a level layout, all inside a LinearLayout root. Either inflate overload inflates
 * the row and passes its root to bind. bind resolves the five children in a fixed order and builds
 * an immutable binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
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
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutClubFansItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircularImageView ivAvatar;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ControlTextView tvNickname;

    @NonNull
    public final GenderView viewGender;

    @NonNull
    public final LiveLevelLayout viewLevel;

    /**
     * Reached only through bind, so every argument has already been checked for presence.
     */
    private LayoutClubFansItemBinding(@NonNull LinearLayout rootView,
            @NonNull CircularImageView ivAvatar, @NonNull ImageView ivCountry,
            @NonNull ControlTextView tvNickname, @NonNull GenderView viewGender,
            @NonNull LiveLevelLayout viewLevel) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.tvNickname = tvNickname;
        this.viewGender = viewGender;
        this.viewLevel = viewLevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubFansItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubFansItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the row itself while still using
        // parent for layout params. Attachment, if requested, happens afterwards through addView.
        View root = inflater.inflate(R.layout.layout_club_fans_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubFansItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Worked case: if ivAvatar and ivCountry resolve but tvNickname does not, id equals
        // R.id.tvNickname at the break. The message then ends with that id's full resource name,
        // and the later lookups never run.
        missingId: {
            id = R.id.ivAvatar;
            // The found view is assigned to a concretely typed local, so a child with this id but
            // an incompatible class fails here with ClassCastException, not with the missing-view
            // exception.
            CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.viewGender;
            GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
            if (viewGender == null) {
                break missingId;
            }

            id = R.id.viewLevel;
            LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type raises ClassCastException.
            return new LayoutClubFansItemBinding((LinearLayout) rootView, ivAvatar, ivCountry, tvNickname, viewGender,
                    viewLevel);
        }
        // getResourceName yields the full package:type/entry form of the id, and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
