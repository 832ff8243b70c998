/*
 * Binds the level layout variant without a background image: three StrokeGradientTextView labels
 * on a ConstraintLayout root, which is also exposed as llSpecialId. bind first casts the root,
 * then resolves the left, middle and right labels in that order, throwing with the first missing
 * child's resource name. inflate only creates the tree and defers to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.StrokeGradientTextView;

public final class LayoutStreamerLevelNoBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of the root, not a child: the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout llSpecialId;

    @NonNull
    public final StrokeGradientTextView tvLeftLevel;

    @NonNull
    public final StrokeGradientTextView tvMidLevel;

    @NonNull
    public final StrokeGradientTextView tvRightLevel;

    private LayoutStreamerLevelNoBgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout llSpecialId, @NonNull StrokeGradientTextView tvLeftLevel,
            @NonNull StrokeGradientTextView tvMidLevel,
            @NonNull StrokeGradientTextView tvRightLevel) {
        this.rootView = rootView;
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
    public static LayoutStreamerLevelNoBgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is left detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamerLevelNoBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so inflate returns the layout root for bind rather than the parent.
        View root = inflater.inflate(R.layout.layout_streamer_level_no_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamerLevelNoBgBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        missingId: {
            // The cast runs before id has a value. A failing cast throws ClassCastException and
            // never reaches the throw below that reads id.
            ConstraintLayout llSpecialId = (ConstraintLayout) rootView;

            // Every break follows an assignment to id, which keeps id definitely assigned for the
            // code after the block.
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

            // Last check; a message naming tvRightLevel means both earlier labels were found.
            id = R.id.tvRightLevel;
            StrokeGradientTextView tvRightLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvRightLevel == null) {
                break missingId;
            }

            // The same rootView serves as both root and llSpecialId.
            return new LayoutStreamerLevelNoBgBinding((ConstraintLayout) rootView, llSpecialId,
                    tvLeftLevel, tvMidLevel, tvRightLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
