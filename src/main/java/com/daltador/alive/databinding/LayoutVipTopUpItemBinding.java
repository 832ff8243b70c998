/*
 * Holds typed references to the layout_vip_top_up_item layout, a ConstraintLayout with four text
 * views. inflate builds the tree detached, adds it to parent only when attachToParent is true, and
 * calls bind. bind finds tvExpire, tvFee, tvLabel and tvPrice by id, reuses the root as
 * viewContainer, and returns the holder, or throws a NullPointerException naming the first id not
 * found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVipTopUpItemBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ControlTextView tvExpire;

    @NonNull
    public final ControlTextView tvFee;

    @NonNull
    public final ControlTextView tvLabel;

    @NonNull
    public final ControlTextView tvPrice;

    /**
     * The same object as rootView, set in bind by casting the root rather than by a lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewContainer;

    private LayoutVipTopUpItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                      @NonNull ControlTextView tvExpire,
                                      @NonNull ControlTextView tvFee,
                                      @NonNull ControlTextView tvLabel,
                                      @NonNull ControlTextView tvPrice,
                                      @NonNull androidx.constraintlayout.widget.ConstraintLayout viewContainer) {
        this.rootView = rootView;
        this.tvExpire = tvExpire;
        this.tvFee = tvFee;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipTopUpItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied as layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipTopUpItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attach is kept false so the returned view is the layout root; with true the inflater
        // would return the parent instead.
        View root = inflater.inflate(R.layout.layout_vip_top_up_item, parent, false);
        // parent must be non-null here or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipTopUpItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // id is reassigned before each lookup; if tvFee is missing, for example, the break leaves
        // id at R.id.tvFee and tvLabel and tvPrice are not searched.
        missingId: {
            id = R.id.tvExpire;
            ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            id = R.id.tvFee;
            ControlTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            ControlTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // findChildViewById covers only the root's children, so the container is the root
            // itself by cast; a root that is not a ConstraintLayout throws ClassCastException.
            androidx.constraintlayout.widget.ConstraintLayout viewContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            return new LayoutVipTopUpItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    tvExpire, tvFee, tvLabel, tvPrice, viewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
