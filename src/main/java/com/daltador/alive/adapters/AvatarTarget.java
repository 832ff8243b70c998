package com.daltador.alive.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target for a user's avatar loaded as a bitmap: the picture is drawn cut to a circle.
 */
public class AvatarTarget extends BitmapImageViewTarget {

    public AvatarTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            super.setResource(null);
            return;
        }
        RoundedBitmapDrawable avatar = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
        avatar.setCircular(true);
        view.setImageDrawable(avatar);
    }
}
