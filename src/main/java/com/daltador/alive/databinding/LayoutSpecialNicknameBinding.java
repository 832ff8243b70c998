/*
 * Binds the special-nickname layout, whose FlexboxLayout root holds two images, a ShineNameLayout
 * and a text view. Callers either inflate a fresh tree through the inflate overloads or pass an
 * existing root to bind, and both paths end in bind. bind resolves the children in the order
 * ivEnd, ivStart, shineNameLayout, tvSpText and stops at the first one absent. The returned object
 * only keeps references.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.anim.ShineNameLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutSpecialNicknameBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ShineNameLayout shineNameLayout;

    @NonNull
    public final ControlTextView tvSpText;

    /**
     * Called only from bind, after all four lookups have returned non-null views.
     */
    private LayoutSpecialNicknameBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView ivEnd,
            @NonNull ImageView ivStart, @NonNull ShineNameLayout shineNameLayout,
            @NonNull ControlTextView tvSpText) {
        this.rootView = rootView;
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
        this.shineNameLayout = shineNameLayout;
        this.tvSpText = tvSpText;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpecialNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpecialNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_special_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpecialNicknameBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        // The order decides only the error text. If both ivStart and tvSpText are absent, the
        // message names ivStart, because the block exits at the first failed lookup.
        missingId: {
            id = R.id.ivEnd;
            ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = R.id.ivStart;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.shineNameLayout;
            // findChildViewById is generic, so its result is cast to the variable's type. A child
            // with this id but a different class fails here with ClassCastException, not as a
            // null.
            ShineNameLayout shineNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shineNameLayout == null) {
                break missingId;
            }

            id = R.id.tvSpText;
            ControlTextView tvSpText = ViewBindings.findChildViewById(rootView, id);
            if (tvSpText == null) {
                break missingId;
            }

            // Assumes the layout's root is a FlexboxLayout; any other root fails this cast.
            return new LayoutSpecialNicknameBinding((FlexboxLayout) rootView, ivEnd, ivStart,
                    shineNameLayout, tvSpText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
