/*
 * Gives typed access to the ivBack ImageView and the RecyclerView of the
 * dialog_personal_contribute_rank layout, whose root is a FrameLayout. Both inflate methods end in
 * bind, and bind ends in the private constructor, so an instance exists only once every required
 * view has been found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogPersonalContributeRankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogPersonalContributeRankBinding(@NonNull FrameLayout rootView,
                                                @NonNull ImageView ivBack,
                                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPersonalContributeRankBinding bind(@NonNull View view) {
        // Declared outside the lookups so that after a failed lookup it still holds the missing
        // view's id for the error below.
        int id;
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // Assumes the given view is the FrameLayout root; a root of another type throws
                // ClassCastException here.
                return new DialogPersonalContributeRankBinding((FrameLayout) view, ivBack,
                        recyclerView);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPersonalContributeRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPersonalContributeRankBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView below, so
        // attachToParent true with a null parent fails with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_personal_contribute_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
