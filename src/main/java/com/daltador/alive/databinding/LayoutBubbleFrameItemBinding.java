/*
 * Binds a bubble frame list item whose root is a SquareFrameLayout holding an ImageView ivImage
 * and two ControlTextViews, tvExpire and tvUse. The inflate overloads create the root detached and
 * attach it to the parent only on request. bind then finds the three children in that order and
 * returns a binding once all of them exist.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

public final class LayoutBubbleFrameItemBinding implements ViewBinding {
    public final ImageView ivImage;
    private final SquareFrameLayout rootView;
    public final ControlTextView tvExpire;
    public final ControlTextView tvUse;

    private LayoutBubbleFrameItemBinding(SquareFrameLayout rootView, ImageView ivImage, ControlTextView tvExpire, ControlTextView tvUse) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvExpire = tvExpire;
        this.tvUse = tvUse;
    }

    @Override
    public SquareFrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBubbleFrameItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBubbleFrameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False prevents the inflater from attaching the view. The addView below attaches it only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bubble_frame_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBubbleFrameItemBinding bind(View rootView) {
        int id = R.id.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImage != null) {
            int id2 = R.id.tvExpire;
            ControlTextView tvExpire = (ControlTextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvExpire != null) {
                int id3 = R.id.tvUse;
                ControlTextView tvUse = (ControlTextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvUse != null) {
                    // The root is cast to SquareFrameLayout only after all three children have
                    // been found.
                    return new LayoutBubbleFrameItemBinding((SquareFrameLayout) rootView, ivImage, tvExpire, tvUse);
                }
                // id tracks the first lookup that failed. If tvExpire is missing, id becomes
                // R.id.tvExpire and tvUse is never looked up; if ivImage is missing, id stays
                // R.id.ivImage.
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
