/*
 * Binds the two ViewStub placeholders, vs_call and vs_list, of the dialog_pk_invite_center layout
 * under its FrameLayout root. The stubs hold no content until a caller inflates them, so this
 * binding exposes only the stubs; the views they produce must be reached through the View returned
 * by ViewStub.inflate.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogPkInviteCenterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A ViewStub removes itself from its parent when inflated, so bind should run on the root
     * before either stub is inflated, or the lookup for it may not find it.
     */
    @NonNull
    public final ViewStub vsCall;

    @NonNull
    public final ViewStub vsList;

    private DialogPkInviteCenterBinding(@NonNull FrameLayout rootView,
                                        @NonNull ViewStub vsCall,
                                        @NonNull ViewStub vsList) {
        this.rootView = rootView;
        this.vsCall = vsCall;
        this.vsList = vsList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPkInviteCenterBinding bind(@NonNull View view) {
        int id;
        id = R.id.vs_call;
        ViewStub vsCall = ViewBindings.findChildViewById(view, id);
        if (vsCall != null) {
            id = R.id.vs_list;
            ViewStub vsList = ViewBindings.findChildViewById(view, id);
            if (vsList != null) {
                // Reached only when both stubs were found; a missing vs_list leaves id at
                // R.id.vs_list for the message below.
                return new DialogPkInviteCenterBinding((FrameLayout) view, vsCall, vsList);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPkInviteCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkInviteCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pk_invite_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
