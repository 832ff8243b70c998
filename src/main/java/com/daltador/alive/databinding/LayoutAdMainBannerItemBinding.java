/*
 * Binds the layout_ad_main_banner_item layout: a FrameLayout root with a cover image and a second
 * image, looked up by the resource IDs iv_cover and iv_show_red and stored as ivCover and
 * ivShowRed.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;

public final class LayoutAdMainBannerItemBinding implements ViewBinding {
    public final ImageView ivCover;

    public final ImageView ivShowRed;

    private final FrameLayout rootView;

    private LayoutAdMainBannerItemBinding(FrameLayout rootView2, ImageView ivCover2, ImageView ivShowRed2) {
        this.rootView = rootView2;
        this.ivCover = ivCover2;
        this.ivShowRed = ivShowRed2;
    }

    /**
     * iv_cover is checked before iv_show_red; whichever is missing first is the ID named in the
     * exception, and the root must be a FrameLayout for the cast to succeed.
     */
    public static LayoutAdMainBannerItemBinding bind(View rootView2) {
        int id = R.id.iv_cover;
        ImageView ivCover2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivCover2 != null) {
            id = R.id.iv_show_red;
            ImageView ivShowRed2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (ivShowRed2 != null) {
                return new LayoutAdMainBannerItemBinding((FrameLayout) rootView2, ivCover2, ivShowRed2);
            }
        }
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutAdMainBannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAdMainBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the item's own FrameLayout, not the parent;
        // when attachToParent is true the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.layout_ad_main_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
