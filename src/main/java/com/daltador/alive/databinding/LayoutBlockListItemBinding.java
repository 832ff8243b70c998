/*
 * Binds a list-item layout with a LinearLayout root to its six required child views: a divider,
 * two ImageViews, two ControlTextViews and a GenderView. The inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, and then hand the root to bind. bind
 * looks up each child by ID in a fixed order. It either returns a binding that holds all six views
 * or throws a NullPointerException that names the first one it could not find.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

public final class LayoutBlockListItemBinding implements ViewBinding {
    public final View divider;
    public final ImageView ivAvatar;
    public final ImageView ivCountry;
    private final LinearLayout rootView;
    public final ControlTextView tvBlock;
    public final ControlTextView tvNickname;
    public final GenderView viewGender;

    private LayoutBlockListItemBinding(LinearLayout rootView, View divider, ImageView ivAvatar, ImageView ivCountry, ControlTextView tvBlock, ControlTextView tvNickname, GenderView viewGender) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.tvBlock = tvBlock;
        this.tvNickname = tvNickname;
        this.viewGender = viewGender;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBlockListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBlockListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater and done by the addView below, so it happens only
        // when attachToParent is true. The one-argument overload passes a null parent and false.
        View root = inflater.inflate(R.layout.layout_block_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBlockListItemBinding bind(View rootView) {
        int id = R.id.divider;
        // Lookups run in field order, and each one runs only if all earlier ones succeeded, so at
        // most one missing view is reported.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            int id2 = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (ivAvatar != null) {
                int id3 = R.id.ivCountry;
                ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (ivCountry != null) {
                    int id4 = R.id.tvBlock;
                    ControlTextView tvBlock = (ControlTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvBlock != null) {
                        int id5 = R.id.tvNickname;
                        ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvNickname != null) {
                            int id6 = R.id.viewGender;
                            GenderView viewGender = (GenderView) ViewBindings.findChildViewById(rootView, id6);
                            if (viewGender != null) {
                                // The root is cast to LinearLayout only after all six children
                                // have been found.
                                return new LayoutBlockListItemBinding((LinearLayout) rootView, divider, ivAvatar, ivCountry, tvBlock, tvNickname, viewGender);
                            }
                            // Every failing branch copies its own ID into id before falling
                            // through. If ivAvatar and tvBlock are both absent, id ends as
                            // R.id.ivAvatar, because the tvBlock lookup never runs.
                            id = id6;
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
