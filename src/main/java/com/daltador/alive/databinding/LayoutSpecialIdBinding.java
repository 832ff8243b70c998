/*
 * Binds the special-id layout: an icon and a text view, found by id under a ConstraintLayout root.
 * The inflate overloads create the view tree and hand it to bind. bind checks each required child
 * and throws with the missing child's resource name if one is absent. The root is exposed twice,
 * through getRoot and through llSpecialId.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public final class LayoutSpecialIdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The same object that getRoot returns, not a separate child.
     */
    @NonNull
    public final ConstraintLayout llSpecialId;

    @NonNull
    public final TextView tvSpecialId;

    private LayoutSpecialIdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ConstraintLayout llSpecialId, @NonNull TextView tvSpecialId) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llSpecialId = llSpecialId;
        this.tvSpecialId = tvSpecialId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpecialIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpecialIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so inflate returns the layout root and not the parent. A true
        // attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.layout_special_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpecialIdBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than by lookup, because findChildViewById
            // searches only below rootView and would never match the root's own id. A cast result
            // cannot be null, so no check follows.
            ConstraintLayout llSpecialId = (ConstraintLayout) rootView;

            id = R.id.tvSpecialId;
            TextView tvSpecialId = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialId == null) {
                break missingId;
            }

            // Both the root and llSpecialId arguments are the same rootView.
            return new LayoutSpecialIdBinding((ConstraintLayout) rootView, ivIcon, llSpecialId,
                    tvSpecialId);
        }
        // Reached only through a break, so id holds whichever of ivIcon or tvSpecialId was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
