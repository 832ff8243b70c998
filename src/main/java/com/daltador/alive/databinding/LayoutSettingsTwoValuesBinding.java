/*
 * Binds a settings layout with a LinearLayout root and two RelativeLayout panels for a pair of
 * values. The inflate overloads build the tree and hand it to bind. bind finds pnlValue1 and then
 * pnlValue2, and throws naming the first that is missing.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public final class LayoutSettingsTwoValuesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout pnlValue1;

    @NonNull
    public final RelativeLayout pnlValue2;

    private LayoutSettingsTwoValuesBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout pnlValue1, @NonNull RelativeLayout pnlValue2) {
        this.rootView = rootView;
        this.pnlValue1 = pnlValue1;
        this.pnlValue2 = pnlValue2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsTwoValuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsTwoValuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given with attach false, which keeps layout params from parent while leaving
        // attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.layout_settings_two_values, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsTwoValuesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters only for the error message: if both panels are absent, id stops at
            // R.id.pnlValue1, so pnlValue2 is never reported.
            id = R.id.pnlValue1;
            RelativeLayout pnlValue1 = ViewBindings.findChildViewById(rootView, id);
            if (pnlValue1 == null) {
                break missingId;
            }

            id = R.id.pnlValue2;
            RelativeLayout pnlValue2 = ViewBindings.findChildViewById(rootView, id);
            if (pnlValue2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type fails here even when both
            // panels were found.
            return new LayoutSettingsTwoValuesBinding((LinearLayout) rootView, pnlValue1, pnlValue2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
