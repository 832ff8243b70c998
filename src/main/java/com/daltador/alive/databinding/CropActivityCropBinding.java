/*
 * Binds the crop screen layout: a CropImageView and an included done/cancel bar. The bar is held
 * as its own CropLayoutDoneCancelBinding, so its button is reached through doneCancelBar. bind
 * checks the image first and then the bar, and wraps the bar only after finding it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.soundcloud.android.crop.CropImageView;

public final class CropActivityCropBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The crop view's class comes from the crop library; bind's cast fails if the view with this
     * id is of another class.
     */
    @NonNull
    public final CropImageView cropImage;
    /**
     * A nested binding for the included bar, not a View, so the bar's child views are reached
     * through it.
     */
    @NonNull
    public final CropLayoutDoneCancelBinding doneCancelBar;

    private CropActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView cropImage, @NonNull CropLayoutDoneCancelBinding doneCancelBar) {
        this.rootView = rootView;
        this.cropImage = cropImage;
        this.doneCancelBar = doneCancelBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CropActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static CropActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets this layout's root; a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.crop_activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CropActivityCropBinding bind(@NonNull View rootView) {
        int id = R.id.crop_image;
        CropImageView cropImage = (CropImageView)ViewBindings.findChildViewById(rootView, id);
        if (cropImage != null) {
            id = R.id.done_cancel_bar;
            // Kept as a plain View, because the id belongs to an included layout that is wrapped
            // on the next step.
            View done_cancel_bar = ViewBindings.findChildViewById(rootView, id);
            if (done_cancel_bar != null) {
                // The bar is wrapped only after its lookup succeeds, so a missing bar always ends
                // in the missing-id error below.
                CropLayoutDoneCancelBinding doneCancelBarBinding = CropLayoutDoneCancelBinding.bind(done_cancel_bar);
                return new CropActivityCropBinding((RelativeLayout)rootView, cropImage, doneCancelBarBinding);
            }
        }

        // id is R.id.crop_image or R.id.done_cancel_bar, whichever lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
