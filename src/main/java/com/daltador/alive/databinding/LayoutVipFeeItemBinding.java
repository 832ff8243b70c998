/*
 * Gives callers typed, final references to the views of the layout_vip_fee_item layout. Either
 * inflate overload builds the view tree, adds it to a parent only when asked, and hands its root
 * to bind. bind resolves four text views and a line view by id, reuses the root itself as
 * viewContainer, and returns one holder; otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class LayoutVipFeeItemBinding implements ViewBinding {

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
     * Same object as rootView, not a child: bind fills it by casting the root, so changes made
     * through either field affect the one view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewContainer;

    @NonNull
    public final View viewLine;

    private LayoutVipFeeItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                    @NonNull ControlTextView tvExpire,
                                    @NonNull ControlTextView tvFee,
                                    @NonNull ControlTextView tvLabel,
                                    @NonNull ControlTextView tvPrice,
                                    @NonNull androidx.constraintlayout.widget.ConstraintLayout viewContainer,
                                    @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvExpire = tvExpire;
        this.tvFee = tvFee;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
        this.viewContainer = viewContainer;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipFeeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates with attach false even when attaching, because with true the inflater would
        // return the parent instead of the layout root, and bind must get the root.
        View root = inflater.inflate(R.layout.layout_vip_fee_item, parent, false);
        // A true attachToParent needs a non-null parent, or this addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipFeeItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // id is set before each lookup so a break leaves it naming the view that failed; for
        // example, with tvExpire and tvFee found but tvLabel missing, the message names tvLabel,
        // and tvPrice and viewLine are never searched.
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

            // findChildViewById searches only the root's children, so the root is taken by cast
            // instead; a root that is not a ConstraintLayout fails here with a ClassCastException.
            androidx.constraintlayout.widget.ConstraintLayout viewContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new LayoutVipFeeItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvExpire,
                    tvFee, tvLabel, tvPrice, viewContainer, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
