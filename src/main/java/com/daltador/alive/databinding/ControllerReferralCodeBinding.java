/*
 * Gives typed access to the six required views of the referral-code layout, whose root is a
 * ConstraintLayout. inflate inflates the layout without attaching it and passes the root to bind,
 * adding it to the parent by hand when asked. bind looks the ids up in a fixed order through
 * nested ifs, and id always holds the one being checked, so a missing view leads to an exception
 * naming the first id not found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public final class ControllerReferralCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnReset;
    @NonNull
    public final LinearLayout pnlProgress;
    @NonNull
    public final LinearLayout pnlReferralCode;
    @NonNull
    public final TextView txtReferralCode;
    @NonNull
    public final TextView txtReferralCodeTitle;
    @NonNull
    public final TextView txtReferralCodeValue;

    private ControllerReferralCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnReset, @NonNull LinearLayout pnlProgress, @NonNull LinearLayout pnlReferralCode, @NonNull TextView txtReferralCode, @NonNull TextView txtReferralCodeTitle, @NonNull TextView txtReferralCodeValue) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.pnlProgress = pnlProgress;
        this.pnlReferralCode = pnlReferralCode;
        this.txtReferralCode = txtReferralCode;
        this.txtReferralCodeTitle = txtReferralCodeTitle;
        this.txtReferralCodeValue = txtReferralCodeValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ControllerReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ControllerReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout's own root; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.controller_referral_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ControllerReferralCodeBinding bind(@NonNull View rootView) {
        // The lookup order is btnReset, the two panels, then the three text views; a null at any
        // step drops out to the throw with id set to that step.
        int id = R.id.btnReset;
        ImageView btnReset = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (btnReset != null) {
            id = R.id.pnlProgress;
            LinearLayout pnlProgress = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (pnlProgress != null) {
                id = R.id.pnlReferralCode;
                LinearLayout pnlReferralCode = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (pnlReferralCode != null) {
                    id = R.id.txtReferralCode;
                    TextView txtReferralCode = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (txtReferralCode != null) {
                        id = R.id.txtReferralCodeTitle;
                        TextView txtReferralCodeTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (txtReferralCodeTitle != null) {
                            id = R.id.txtReferralCodeValue;
                            TextView txtReferralCodeValue = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (txtReferralCodeValue != null) {
                                // Built only after all six lookups are non-null; the root cast
                                // throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                return new ControllerReferralCodeBinding((ConstraintLayout)rootView, btnReset, pnlProgress, pnlReferralCode, txtReferralCode, txtReferralCodeTitle, txtReferralCodeValue);
                            }
                        }
                    }
                }
            }
        }

        // For example, if pnlReferralCode is missing, id is R.id.pnlReferralCode here and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
