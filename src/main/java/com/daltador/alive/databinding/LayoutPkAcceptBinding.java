/*
 * Binds the layout_pk_accept layout: a LinearLayout root with three ImageView and two
 * ControlTextView children exposed as typed fields. bind looks up the five ids in field order and
 * either returns a populated instance or throws a NullPointerException naming the first id not
 * found. Both inflate overloads end in bind.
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

public final class LayoutPkAcceptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAcceptAvatar;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final ControlTextView tvAcceptCountDown;

    @NonNull
    public final ControlTextView tvNickname;

    /**
     * Reached only from bind after every lookup succeeded; the three ImageView parameters share a
     * type, so swapping them still compiles.
     */
    private LayoutPkAcceptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAcceptAvatar,
            @NonNull ImageView ivCancel, @NonNull ImageView ivOk,
            @NonNull ControlTextView tvAcceptCountDown, @NonNull ControlTextView tvNickname) {
        this.rootView = rootView;
        this.ivAcceptAvatar = ivAcceptAvatar;
        this.ivCancel = ivCancel;
        this.ivOk = ivOk;
        this.tvAcceptCountDown = tvAcceptCountDown;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkAcceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, since it would then return the parent and bind would
        // receive the wrong root; attaching happens just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_pk_accept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkAcceptBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on the first missing view, whose id is then reported.
        int id;
        // id stays outside the block so it keeps the failing value; if ivOk and tvNickname are
        // both absent, the search ends at ivOk.
        missingId: {
            id = R.id.ivAcceptAvatar;
            ImageView ivAcceptAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAcceptAvatar == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.ivOk;
            ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.tvAcceptCountDown;
            ControlTextView tvAcceptCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvAcceptCountDown == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException even
            // after all lookups have succeeded.
            return new LayoutPkAcceptBinding((LinearLayout) rootView, ivAcceptAvatar, ivCancel,
                    ivOk, tvAcceptCountDown, tvNickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
