/*
 * Binds the layout_ad_main_banner layout, a ConstraintLayout root holding one ConvenientBanner
 * found by ID; inflate builds the tree and bind checks for the banner before wrapping both.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltador.alive.R;

public final class LayoutAdMainBannerBinding implements ViewBinding {
    public final ConvenientBanner convenientBanner;

    private final ConstraintLayout rootView;

    private LayoutAdMainBannerBinding(ConstraintLayout rootView2, ConvenientBanner convenientBanner2) {
        this.rootView = rootView2;
        this.convenientBanner = convenientBanner2;
    }

    /**
     * A single lookup: if convenientBanner is missing, id is still its ID and the exception names
     * it; if the root is not a ConstraintLayout, the cast throws ClassCastException.
     */
    public static LayoutAdMainBannerBinding bind(View rootView2) {
        int id = R.id.convenientBanner;
        ConvenientBanner convenientBanner2 = (ConvenientBanner) ViewBindings.findChildViewById(rootView2, id);
        if (convenientBanner2 != null) {
            return new LayoutAdMainBannerBinding((ConstraintLayout) rootView2, convenientBanner2);
        }
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutAdMainBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAdMainBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so this layout's ConstraintLayout is what bind receives;
        // it joins parent only when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_ad_main_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
