/*
 * Binds one club list item, a ConstraintLayout root holding a rounded image, a nested RecyclerView
 * and three ControlTextViews, to typed fields. Inflation always ends in bind. bind resolves the
 * five children in the order ivImage, recyclerView, tvId, tvNickname, tvText, and stops at the
 * first one absent with a NullPointerException naming it. Unlike most item bindings here, the root
 * and getRoot() are typed as ConstraintLayout.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutClubListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivImage;

    /**
     * A list nested inside each item; the binding only holds the reference and sets up nothing on
     * it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ControlTextView tvId;

    @NonNull
    public final ControlTextView tvNickname;

    @NonNull
    public final ControlTextView tvText;

    /**
     * Only bind calls this, with all five children already confirmed non-null.
     */
    private LayoutClubListItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivImage,
            @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvId, @NonNull ControlTextView tvNickname,
            @NonNull ControlTextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.recyclerView = recyclerView;
        this.tvId = tvId;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the item root because attachToRoot is false. parent provides only
        // layout params, and addView attaches the root when asked.
        View root = inflater.inflate(R.layout.layout_club_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubListItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id records the lookup in progress. If ivImage resolves but recyclerView does not, the
        // break leaves id at R.id.recyclerView and the three text lookups are skipped.
        missingId: {
            id = R.id.ivImage;
            RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The RecyclerView-typed local makes a same-id child of another class fail with
            // ClassCastException, not with the missing-view exception.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvId;
            ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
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

            // Casts to ConstraintLayout, so a root of any other type raises ClassCastException.
            return new LayoutClubListItemBinding((ConstraintLayout) rootView, ivImage, recyclerView, tvId, tvNickname,
                    tvText);
        }
        // The message uses the full package:id/name form that getResourceName returns for the
        // failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
