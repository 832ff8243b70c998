package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Glide target for a country flag: the loaded drawable is shown in the given view.
 */
public class FlagTarget extends DrawableImageViewTarget {

    public FlagTarget(ImageView view) {
        super(view);
    }
}
