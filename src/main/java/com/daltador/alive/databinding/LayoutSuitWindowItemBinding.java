/*
 * Binds the suit-window item layout: a text view and a line view under a FrameLayout root. The
 * tree is inflated detached and optionally added to the parent. Each child is then resolved by id,
 * throwing on the first one missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSuitWindowItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ControlTextView tvText;

    /**
     * Typed as plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View viewLine;

    private LayoutSuitWindowItemBinding(@NonNull FrameLayout rootView,
            @NonNull ControlTextView tvText, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSuitWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSuitWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes inflate return the item root, not the parent, before bind runs.
        View root = inflater.inflate(R.layout.layout_suit_window_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSuitWindowItemBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        missingId: {
            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The resource id is view_line while the field is viewLine, so a failure message shows
            // the view_line resource name.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // tvText and viewLine are both non-null here, since each failed lookup exits the block
            // first.
            return new LayoutSuitWindowItemBinding((FrameLayout) rootView, tvText, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
