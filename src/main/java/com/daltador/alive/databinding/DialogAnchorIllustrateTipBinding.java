/*
 * Binds the three id-bearing views of the dialog_anchor_illustrate_tip layout to typed fields
 * under a FrameLayout root. Both inflate methods inflate the layout and pass its root to bind,
 * which looks up each id in order and throws on the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogAnchorIllustrateTipBinding implements ViewBinding {
    public final ImageView ivClose;

    private final FrameLayout rootView;

    public final TextView tvMsg;

    public final TextView tvTitle;

    private DialogAnchorIllustrateTipBinding(FrameLayout rootView, ImageView ivClose, TextView tvMsg, TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    /**
     * id tracks the current lookup, so the exception after the labelled block names the first
     * absent view; for example, tvMsg if ivClose exists but tvMsg does not.
     */
    public static DialogAnchorIllustrateTipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root must be a FrameLayout; any other root type throws ClassCastException at
            // this cast.
            return new DialogAnchorIllustrateTipBinding((FrameLayout) rootView, ivClose, tvMsg, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogAnchorIllustrateTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAnchorIllustrateTipBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's root. It is added to parent
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_anchor_illustrate_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
