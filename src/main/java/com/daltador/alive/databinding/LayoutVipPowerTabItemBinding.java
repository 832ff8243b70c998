/*
 * Holds typed references to the image and text views of the layout_vip_power_tab_item layout,
 * rooted in a LinearLayout. inflate builds the tree without attaching, adds it to parent only when
 * attachToParent is true, and calls bind. bind resolves ivImage and then tvText by id and returns
 * the holder, or throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVipPowerTabItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ControlTextView tvText;

    private LayoutVipPowerTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
                                         @NonNull ControlTextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipPowerTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot create layout params for the root, so its layout_
        // attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipPowerTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attach false makes the result the layout root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.layout_vip_power_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipPowerTabItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.ivImage;
            // Only the root's children are searched; a view with this id but a class other than
            // ImageView throws ClassCastException at this assignment.
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new LayoutVipPowerTabItemBinding((LinearLayout) rootView, ivImage, tvText);
        }
        // Only reached by a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
