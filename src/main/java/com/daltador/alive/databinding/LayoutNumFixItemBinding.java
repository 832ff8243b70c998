/*
 * Gives typed access to the two ControlTextViews of the layout_num_fix_item layout under a
 * ConstraintLayout root. The inflate overloads inflate the XML and delegate to bind. bind looks up
 * tvNum, then tvValue, and either builds the binding or throws an error naming the missing one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNumFixItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ControlTextView tvNum;

    @NonNull
    public final ControlTextView tvValue;

    private LayoutNumFixItemBinding(@NonNull ConstraintLayout rootView, @NonNull ControlTextView tvNum,
            @NonNull ControlTextView tvValue) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNumFixItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNumFixItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; it is attached afterwards only if requested,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_num_fix_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout; any other type throws a ClassCastException once both
     * lookups have succeeded.
     */
    @NonNull
    public static LayoutNumFixItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.tvNum;
            ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // This check is reached only if tvNum was found, so a failure here always reports
            // tvValue.
            id = R.id.tvValue;
            ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new LayoutNumFixItemBinding((ConstraintLayout) rootView, tvNum, tvValue);
        }
        // The resource name replaces the raw int in the message, so a failure reads as a named
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
