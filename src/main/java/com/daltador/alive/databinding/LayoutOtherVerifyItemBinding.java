/*
 * Gives typed access to the layout_other_verify_item layout: a RelativeLayout root with two
 * images, two text views and a plain View. The inflate overloads inflate the XML and delegate to
 * bind. bind resolves the five children in the order ivArrow, ivLogo, tvTitle, tvVerify, viewLine.
 * It throws an error with the first missing id, or otherwise builds the binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutOtherVerifyItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ControlTextView tvTitle;

    @NonNull
    public final ControlTextView tvVerify;

    /**
     * This field is typed as a plain View, so only general View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View viewLine;

    private LayoutOtherVerifyItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivArrow, @NonNull ImageView ivLogo, @NonNull ControlTextView tvTitle,
            @NonNull ControlTextView tvVerify, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvVerify = tvVerify;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOtherVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOtherVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards means the parent influences
        // only layout params unless attachToParent is true. In that case parent must not be null.
        View root = inflater.inflate(R.layout.layout_other_verify_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root of any type other than RelativeLayout throws a ClassCastException, but only after all
     * five lookups succeed.
     */
    @NonNull
    public static LayoutOtherVerifyItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVerify;
            ControlTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            // This is the last check, so a failure here means the other four children were all
            // found.
            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast to RelativeLayout is the last step before construction.
            return new LayoutOtherVerifyItemBinding((RelativeLayout) rootView, ivArrow, ivLogo,
                    tvTitle, tvVerify, viewLine);
        }
        // The failed id is reported by resource name, for example the form ending in id/tvVerify,
        // so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
