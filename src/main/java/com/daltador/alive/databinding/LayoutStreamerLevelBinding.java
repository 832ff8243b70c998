/*
 * Binds the streamer-level layout: a background image and three StrokeGradientTextView level
 * labels on a ConstraintLayout root. inflate creates the tree detached, attaches it on request and
 * calls bind. bind resolves ivBg first, takes llSpecialId from the root itself, then resolves the
 * left, middle and right labels, throwing at the first one absent. The holder keeps references
 * only.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.StrokeGradientTextView;

public final class LayoutStreamerLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    /**
     * Alias of the root, the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout llSpecialId;

    @NonNull
    public final StrokeGradientTextView tvLeftLevel;

    @NonNull
    public final StrokeGradientTextView tvMidLevel;

    @NonNull
    public final StrokeGradientTextView tvRightLevel;

    private LayoutStreamerLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg, @NonNull ConstraintLayout llSpecialId,
            @NonNull StrokeGradientTextView tvLeftLevel,
            @NonNull StrokeGradientTextView tvMidLevel,
            @NonNull StrokeGradientTextView tvRightLevel) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llSpecialId = llSpecialId;
        this.tvLeftLevel = tvLeftLevel;
        this.tvMidLevel = tvMidLevel;
        this.tvRightLevel = tvRightLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamerLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamerLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's root rather than the parent, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.layout_streamer_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamerLevelBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        // Checks run in the order ivBg, tvLeftLevel, tvMidLevel, tvRightLevel, and stop at the
        // first null.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // The root cannot be found through findChildViewById, which searches only its
            // descendants, so it is cast directly. A root that is not a ConstraintLayout fails
            // here with ClassCastException.
            ConstraintLayout llSpecialId = (ConstraintLayout) rootView;

            id = R.id.tvLeftLevel;
            StrokeGradientTextView tvLeftLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftLevel == null) {
                break missingId;
            }

            id = R.id.tvMidLevel;
            StrokeGradientTextView tvMidLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMidLevel == null) {
                break missingId;
            }

            id = R.id.tvRightLevel;
            StrokeGradientTextView tvRightLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvRightLevel == null) {
                break missingId;
            }

            // The cast root is passed both as rootView and, through the llSpecialId variable, as
            // the alias.
            return new LayoutStreamerLevelBinding((ConstraintLayout) rootView, ivBg, llSpecialId,
                    tvLeftLevel, tvMidLevel, tvRightLevel);
        }
        // Example: if the three labels exist but ivBg does not, control leaves at the first check
        // with id set to R.id.ivBg. The message names it, and the later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
