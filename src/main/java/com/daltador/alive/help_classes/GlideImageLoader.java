package com.daltador.alive.help_classes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.g_2;

public class GlideImageLoader implements imageloader.ImageLoader { // ImageLoader plug-in for Glide :)

    @Override
    public void loadPrioritizedImage(Context context, int width, int height, ImageView img, Uri uri) {
        b_2.v(context)
            .d()
            .D0(uri)
            .X(width, height)
            .a0(g_2.HIGH)
            .z0(img);
    }

    @Override
    public void loadThumbnail(final Context context, int width, Drawable drawable, ImageView img, Uri uri) {
        b_2.v(context)
            .b()
            .D0(uri)
            .Z(drawable)
            .X(width, width)
            .c()
            .z0(img);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView img, Uri uri) {
        b_2.v(context)
            .k(uri)
            .X(width, height)
            .a0(g_2.HIGH)
            .k()
            .z0(img);
    }

    @Override
    public void loadSecondaryThumbnail(Context context, int width, Drawable drawable, ImageView img, Uri uri) {
        b_2.v(context)
            .b()
            .D0(uri)
            .Z(drawable)
            .X(width, width)
            .c()
            .z0(img);
    }
}
