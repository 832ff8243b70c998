/*
 * Supplies the image picker with four Glide load paths into an ImageView, each started from the
 * given Context. Full images keep their aspect ratio within width by height. Thumbnails are
 * square, center-cropped bitmaps of width by width that show the placeholder drawable until the
 * load ends.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

public class GlideImageLoader implements com.zhihu.matisse.engine.ImageEngine { // ImageLoader plug-in for Glide :)

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView img, Uri uri) {
        // Loads as a Drawable rather than a Bitmap, so an animated source can play instead of
        // showing a single frame.
        Glide.with(context)
            .asDrawable()
            .load(uri)
            .override(width, height)
            .priority(Priority.HIGH)
            .into(img);
    }

    @Override
    public void loadThumbnail(final Context context, int width, Drawable drawable, ImageView img, Uri uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .placeholder(drawable)
            .override(width, width)
            .centerCrop()
            .into(img);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView img, Uri uri) {
        Glide.with(context)
            .load(uri)
            .override(width, height)
            .priority(Priority.HIGH)
            .fitCenter()
            .into(img);
    }

    @Override
    public void loadGifThumbnail(Context context, int width, Drawable drawable, ImageView img, Uri uri) {
        // This is the same request as loadThumbnail: asBitmap decodes only one frame, so a GIF
        // thumbnail stays still.
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .placeholder(drawable)
            .override(width, width)
            .centerCrop()
            .into(img);
    }
}
