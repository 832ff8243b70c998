/*
 * Gives typed access to eight child views of the fragment_loginregphoneauto layout, whose root is
 * a RelativeLayout. inflate builds the view tree and passes its root to bind. bind finds each
 * child by ID in a fixed order and, once all are present, passes them to the private constructor.
 * The first null result makes bind throw with the resource name of that ID, so an instance never
 * holds a missing view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentLoginregphoneautoBinding implements ViewBinding {
    /**
     * Private, because getRoot exposes it already typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnSmsInstead;

    @NonNull
    public final LinearLayout pnlHeader;

    @NonNull
    public final LinearLayout pnlTimer;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtHeaderTimer;

    @NonNull
    public final TextView txtInfo;

    @NonNull
    public final TextView txtTimer;

    /**
     * Private, so bind is the only caller, and every view passed in has already been checked for
     * null.
     */
    private FragmentLoginregphoneautoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnSmsInstead, @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlTimer,
            @NonNull TextView txtHeader, @NonNull TextView txtHeaderTimer, @NonNull TextView txtInfo,
            @NonNull TextView txtTimer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSmsInstead = btnSmsInstead;
        this.pnlHeader = pnlHeader;
        this.pnlTimer = pnlTimer;
        this.txtHeader = txtHeader;
        this.txtHeaderTimer = txtHeaderTimer;
        this.txtInfo = txtInfo;
        this.txtTimer = txtTimer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginregphoneautoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no container to provide layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginregphoneautoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so parent only provides layout params. The addView call
        // does the attaching and throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loginregphoneauto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginregphoneautoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and each null breaks out of this block, so the code after
        // it always knows which view was absent. Views after the first missing one are never
        // looked up.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSmsInstead;
            TextView btnSmsInstead = ViewBindings.findChildViewById(rootView, id);
            if (btnSmsInstead == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            id = R.id.pnlTimer;
            LinearLayout pnlTimer = ViewBindings.findChildViewById(rootView, id);
            if (pnlTimer == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtHeaderTimer;
            TextView txtHeaderTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderTimer == null) {
                break missingId;
            }

            id = R.id.txtInfo;
            TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            id = R.id.txtTimer;
            TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with ClassCastException.
            return new FragmentLoginregphoneautoBinding((RelativeLayout) rootView, btnBack, btnSmsInstead,
                    pnlHeader, pnlTimer, txtHeader, txtHeaderTimer, txtInfo, txtTimer);
        }
        // getResourceName gives a name of the form package:id/entry. For example, if btnBack and
        // btnSmsInstead are found but pnlHeader is not, the message ends in id/pnlHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
