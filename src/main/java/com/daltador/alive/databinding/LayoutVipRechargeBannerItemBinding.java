/*
 * Wraps the layout_vip_recharge_banner_item layout, a FrameLayout with one cover image, in a
 * holder exposing that image as ivCover. inflate creates the tree detached, adds it to parent only
 * on request, and calls bind, which finds the image by its id or throws a NullPointerException
 * naming it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutVipRechargeBannerItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCover;

    private LayoutVipRechargeBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipRechargeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipRechargeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the result as the layout root, which bind casts to FrameLayout.
        View root = inflater.inflate(R.layout.layout_vip_recharge_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipRechargeBannerItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Looked up among the root's children only; a match that is not an ImageView throws
            // ClassCastException here.
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // rootView must be a FrameLayout or this cast throws ClassCastException.
            return new LayoutVipRechargeBannerItemBinding((FrameLayout) rootView, ivCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
