/*
 * Binds the layout_active_value_rank_item row: inflate builds the view tree and bind collects a
 * circular avatar, a rank image and four texts for action, nickname, rank and value under a
 * LinearLayout root. The binding is made only when all six views exist, so callers can set each
 * field without null checks.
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
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutActiveValueRankItemBinding implements ViewBinding {
    /**
     * Typed as CircularImageView from the shapeimageview library, so the view with ID ivAvatar in
     * this layout must be of that class or bind fails on the cast.
     */
    public final CircularImageView ivAvatar;

    public final ImageView ivRank;

    private final LinearLayout rootView;

    public final ControlTextView tvAction;

    public final ControlTextView tvNickname;

    public final ControlTextView tvRank;

    public final ControlTextView tvValue;

    private LayoutActiveValueRankItemBinding(LinearLayout rootView2, CircularImageView ivAvatar2, ImageView ivRank2, ControlTextView tvAction2, ControlTextView tvNickname2, ControlTextView tvRank2, ControlTextView tvValue2) {
        this.rootView = rootView2;
        this.ivAvatar = ivAvatar2;
        this.ivRank = ivRank2;
        this.tvAction = tvAction2;
        this.tvNickname = tvNickname2;
        this.tvRank = tvRank2;
        this.tvValue = tvValue2;
    }

    /**
     * Walks six IDs in a fixed order, nesting each lookup inside the success of the one before;
     * the first null ends the chain and falls through to the exception below.
     */
    public static LayoutActiveValueRankItemBinding bind(View rootView2) {
        int id = R.id.ivAvatar;
        CircularImageView ivAvatar2 = (CircularImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivAvatar2 != null) {
            id = R.id.ivRank;
            ImageView ivRank2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (ivRank2 != null) {
                id = R.id.tvAction;
                ControlTextView tvAction2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                if (tvAction2 != null) {
                    id = R.id.tvNickname;
                    ControlTextView tvNickname2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                    if (tvNickname2 != null) {
                        id = R.id.tvRank;
                        ControlTextView tvRank2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                        if (tvRank2 != null) {
                            id = R.id.tvValue;
                            ControlTextView tvValue2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                            if (tvValue2 != null) {
                                return new LayoutActiveValueRankItemBinding((LinearLayout) rootView2, ivAvatar2, ivRank2, tvAction2, tvNickname2, tvRank2, tvValue2);
                            }
                        }
                    }
                }
            }
        }
        // id is the ID whose lookup returned null: with ivAvatar, ivRank and tvAction found but
        // tvNickname missing, the message ends with the resource name of tvNickname.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the row with no parent, so its root has no layout parameters from a container and is
     * not attached anywhere.
     */
    public static LayoutActiveValueRankItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutActiveValueRankItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters while
        // returning this row's root; addView below runs only on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_active_value_rank_item, parent, false);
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
