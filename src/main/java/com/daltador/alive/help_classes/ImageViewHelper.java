package com.daltador.alive.help_classes;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;

/**
 * Sets an image resource on an ImageView with an optional tint; a null tint clears any tint.
 */
public final class ImageViewHelper {

    private ImageViewHelper() {
    }

    public static void setImage(ImageView imageView, @DrawableRes int imageRes, @Nullable Integer tint) {
        imageView.setImageResource(imageRes);
        ImageViewCompat.setImageTintList(imageView, tint == null ? null : ColorStateList.valueOf(tint));
    }
}
