/*
 * Holds typed references to the layout_vip_reward_item layout, a LinearLayout with one image and
 * three text views. inflate builds the tree detached, adds it to parent only when attachToParent
 * is true, and hands the root to bind. bind resolves ivImage, tvAction, tvName and tvText in that
 * order and builds the holder, or throws a NullPointerException naming the first id it could not
 * find.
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

public final class LayoutVipRewardItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ControlTextView tvAction;
    @NonNull
    public final ControlTextView tvName;
    @NonNull
    public final ControlTextView tvText;

    private LayoutVipRewardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
                                       @NonNull ControlTextView tvAction, @NonNull ControlTextView tvName,
                                       @NonNull ControlTextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvAction = tvAction;
        this.tvName = tvName;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so its layout_ attributes are not turned into
        // layout params at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipRewardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attach stays false so the layout root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.layout_vip_reward_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipRewardItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // id tracks the lookup in progress; for example, with ivImage and tvAction found but
        // tvName missing, the break leaves id at R.id.tvName and tvText is never searched.
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvAction;
            ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvName;
            ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other class throws ClassCastException.
            return new LayoutVipRewardItemBinding((LinearLayout) rootView, ivImage, tvAction, tvName, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
