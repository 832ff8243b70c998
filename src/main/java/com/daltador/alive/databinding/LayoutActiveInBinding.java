/*
 * Binds the layout_active_in layout, whose LinearLayout root holds three logo images found by ID.
 * The same root object fills both rootView and pnlActiveStatus, so changes made through either
 * field affect one view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class LayoutActiveInBinding implements ViewBinding {
    public final ImageView imgLogoHP;

    public final ImageView imgLogoLP;

    public final ImageView imgLogoTP;

    public final LinearLayout pnlActiveStatus;

    private final LinearLayout rootView;

    private LayoutActiveInBinding(LinearLayout rootView2, ImageView imgLogoHP2, ImageView imgLogoLP2, ImageView imgLogoTP2, LinearLayout pnlActiveStatus2) {
        this.rootView = rootView2;
        this.imgLogoHP = imgLogoHP2;
        this.imgLogoLP = imgLogoLP2;
        this.imgLogoTP = imgLogoTP2;
        this.pnlActiveStatus = pnlActiveStatus2;
    }

    /**
     * Requires imgLogoHP, imgLogoLP and imgLogoTP in that order; the root is cast only after all
     * three are found, so a missing image is reported before any ClassCastException from a root of
     * the wrong type.
     */
    public static LayoutActiveInBinding bind(View rootView2) {
        int id = R.id.imgLogoHP;
        ImageView imgLogoHP2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imgLogoHP2 != null) {
            id = R.id.imgLogoLP;
            ImageView imgLogoLP2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (imgLogoLP2 != null) {
                id = R.id.imgLogoTP;
                ImageView imgLogoTP2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                if (imgLogoTP2 != null) {
                    // The root layout is also the pnlActiveStatus view
                    LinearLayout linearLayout = (LinearLayout) rootView2;
                    return new LayoutActiveInBinding((LinearLayout) rootView2, imgLogoHP2, imgLogoLP2, imgLogoTP2, linearLayout);
                }
            }
        }
        // id holds the last ID tried, which is the missing one; if imgLogoHP is found and
        // imgLogoLP is not, the message names imgLogoLP.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutActiveInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutActiveInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; it is added to
        // parent only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_active_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
