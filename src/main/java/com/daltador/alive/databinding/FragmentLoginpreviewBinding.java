/*
 * Gives typed access to the views of the fragment_loginpreview layout. inflate builds the tree and
 * calls bind, which finds five views by ID. bind wraps the pagerGetStarted view in its own
 * LayoutPagerGetStartedBinding and passes everything, with the root cast to RelativeLayout, into
 * the private constructor. A failed lookup makes bind throw, so an instance always holds every
 * reference.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import com.daltador.alive.R;

public final class FragmentLoginpreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final TextView btnSignIn;

    /**
     * Holds a nested binding object rather than a view; the children of the pager layout are
     * reached through its fields.
     */
    @NonNull
    public final LayoutPagerGetStartedBinding pagerGetStarted;

    @NonNull
    public final RelativeLayout rlMenuStart;

    @NonNull
    public final Space sCenter;

    private FragmentLoginpreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRegister,
            @NonNull TextView btnSignIn, @NonNull LayoutPagerGetStartedBinding pagerGetStarted,
            @NonNull RelativeLayout rlMenuStart, @NonNull Space sCenter) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.btnSignIn = btnSignIn;
        this.pagerGetStarted = pagerGetStarted;
        this.rlMenuStart = rlMenuStart;
        this.sCenter = sCenter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginpreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginpreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the addView call does the attaching, and it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loginpreview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginpreviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and the first null breaks out to the throw with id still
        // holding that view's ID.
        missingId: {
            id = R.id.btnRegister;
            TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.pagerGetStarted;
            // Found as a plain View because it is not stored directly but handed to
            // LayoutPagerGetStartedBinding.bind. That nested bind runs only after this lookup
            // succeeds.
            View pagerGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (pagerGetStarted == null) {
                break missingId;
            }
            LayoutPagerGetStartedBinding binding_pagerGetStarted = LayoutPagerGetStartedBinding.bind(pagerGetStarted);

            id = R.id.rlMenuStart;
            RelativeLayout rlMenuStart = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuStart == null) {
                break missingId;
            }

            id = R.id.sCenter;
            Space sCenter = ViewBindings.findChildViewById(rootView, id);
            if (sCenter == null) {
                break missingId;
            }

            return new FragmentLoginpreviewBinding((RelativeLayout) rootView, btnRegister, btnSignIn,
                    binding_pagerGetStarted, rlMenuStart, sCenter);
        }
        // For example, if btnRegister is found but btnSignIn is not, id was last set to
        // R.id.btnSignIn, so the message names id/btnSignIn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
