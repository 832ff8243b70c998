/*
 * Gives typed access to eleven child views of the fragment_loginregphonesmscode layout, plus its
 * LinearLayout root. Among them is a PinEntryView from the app's own widgets. Each inflate method
 * builds the tree and calls bind. bind finds each view by ID in a fixed order and, only when all
 * eleven are present, builds the instance through the private constructor. A single absent ID
 * makes bind throw with that ID's resource name, so callers can use every field without null
 * checks.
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

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

public final class FragmentLoginregphonesmscodeBinding implements ViewBinding {
    /**
     * Private because getRoot returns it already typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnNeedHelp;

    @NonNull
    public final TextView btnSendAgain;

    /**
     * Typed as PinEntryView, so callers reach that class's own methods without a cast. bind's
     * assignment checks this type, and a different view under this ID fails with
     * ClassCastException.
     */
    @NonNull
    public final PinEntryView etxtSmsCode;

    @NonNull
    public final LinearLayout pnlHeader;

    @NonNull
    public final LinearLayout pnlSmsCode;

    @NonNull
    public final LinearLayout pnlTimer;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtHeaderTimer;

    @NonNull
    public final TextView txtPrefixSmsCode;

    @NonNull
    public final TextView txtTimer;

    /**
     * Private, so bind is the only caller and every argument has passed its null check.
     */
    private FragmentLoginregphonesmscodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnNeedHelp, @NonNull TextView btnSendAgain, @NonNull PinEntryView etxtSmsCode,
            @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlSmsCode, @NonNull LinearLayout pnlTimer,
            @NonNull TextView txtHeader, @NonNull TextView txtHeaderTimer, @NonNull TextView txtPrefixSmsCode,
            @NonNull TextView txtTimer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNeedHelp = btnNeedHelp;
        this.btnSendAgain = btnSendAgain;
        this.etxtSmsCode = etxtSmsCode;
        this.pnlHeader = pnlHeader;
        this.pnlSmsCode = pnlSmsCode;
        this.pnlTimer = pnlTimer;
        this.txtHeader = txtHeader;
        this.txtHeaderTimer = txtHeaderTimer;
        this.txtPrefixSmsCode = txtPrefixSmsCode;
        this.txtTimer = txtTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginregphonesmscodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML layout params of the root are not applied, and the root stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginregphonesmscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only provides layout params. addView attaches
        // afterwards and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loginregphonesmscode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginregphonesmscodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, and a null result breaks out of this
        // labeled block. The throw below therefore reports exactly the first view that was not
        // found, and no later views are looked up.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNeedHelp;
            TextView btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnNeedHelp == null) {
                break missingId;
            }

            id = R.id.btnSendAgain;
            TextView btnSendAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnSendAgain == null) {
                break missingId;
            }

            id = R.id.etxtSmsCode;
            // If the view under this ID is not a PinEntryView, this assignment throws
            // ClassCastException rather than reaching the missing-view error.
            PinEntryView etxtSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etxtSmsCode == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            id = R.id.pnlSmsCode;
            LinearLayout pnlSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (pnlSmsCode == null) {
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

            id = R.id.txtPrefixSmsCode;
            TextView txtPrefixSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (txtPrefixSmsCode == null) {
                break missingId;
            }

            id = R.id.txtTimer;
            TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new FragmentLoginregphonesmscodeBinding((LinearLayout) rootView, btnBack, btnNeedHelp,
                    btnSendAgain, etxtSmsCode, pnlHeader, pnlSmsCode, pnlTimer, txtHeader, txtHeaderTimer,
                    txtPrefixSmsCode, txtTimer);
        }
        // For example, if btnBack through pnlHeader are found but pnlSmsCode is not, id holds
        // R.id.pnlSmsCode, and the message ends in a name of the form package:id/pnlSmsCode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
