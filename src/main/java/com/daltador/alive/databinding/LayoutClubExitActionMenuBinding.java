/*
 * Binds the exit-action menu layout to typed fields: a LinearLayout root, a header TextView and
 * one included bottom-sheet row held as its own nested binding. Both inflate overloads end in
 * bind. bind looks up each required child by id and either returns a binding whose fields never
 * change or throws a NullPointerException naming the first child it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutClubExitActionMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutBottomSheetItemBinding itemExit;

    @NonNull
    public final TextView txtHeader;

    /**
     * Private, so instances come only from bind, after every view passed here has already been
     * found.
     */
    private LayoutClubExitActionMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutBottomSheetItemBinding itemExit, @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.itemExit = itemExit;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubExitActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubExitActionMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to addView below, so bind receives the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.layout_club_exit_action_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubExitActionMenuBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id is set before each lookup, so at a break it still holds the id that failed. The
        // exception therefore names the first missing child in lookup order.
        missingId: {
            id = R.id.itemExit;
            View itemExit = ViewBindings.findChildViewById(rootView, id);
            if (itemExit == null) {
                break missingId;
            }
            // The included row is bound here, before txtHeader is looked up, so any failure inside
            // the nested bind propagates ahead of a missing header.
            LayoutBottomSheetItemBinding binding_itemExit = LayoutBottomSheetItemBinding.bind(itemExit);

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type raises
            // ClassCastException here.
            return new LayoutClubExitActionMenuBinding((LinearLayout) rootView, binding_itemExit, txtHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
