/*
 * Gives typed access to fifteen child views of the fragment_loginregnamepassword layout, plus its
 * LinearLayout root. Each inflate method builds the tree from the layout and passes its root to
 * bind. bind looks up the children by ID in the same order as the fields are declared. Only when
 * all fifteen are found does it call the private constructor. The first lookup that returns null
 * ends the search, and bind throws with that ID's resource name, so no instance is left with an
 * unset view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import com.daltador.alive.R;

public final class FragmentLoginregnamepasswordBinding implements ViewBinding {
    /**
     * Private because getRoot returns it already typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Declared as Button, while btnDecline and btnNext are TextView. The assignment in bind checks
     * this type, so a view of another kind under this ID fails with ClassCastException.
     */
    @NonNull
    public final Button btnCheckPolicy;

    @NonNull
    public final Button btnCheckTerms;

    @NonNull
    public final TextView btnDecline;

    @NonNull
    public final ImageView btnNameCancel;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ImageView btnPasswordCancel;

    @NonNull
    public final ImageView btnPasswordEye;

    @NonNull
    public final EditText etxtName;

    @NonNull
    public final EditText etxtPassword;

    @NonNull
    public final LinearLayout pnlHeader;

    @NonNull
    public final Space sCentral;

    @NonNull
    public final TextView tVPrivacyPolicy;

    @NonNull
    public final TextView tVTermsOfUse;

    @NonNull
    public final TextView txtHeader;

    /**
     * Private, so bind is the only caller, and every argument has already passed its null check.
     */
    private FragmentLoginregnamepasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull Button btnCheckPolicy, @NonNull Button btnCheckTerms, @NonNull TextView btnDecline,
            @NonNull ImageView btnNameCancel, @NonNull TextView btnNext, @NonNull ImageView btnPasswordCancel,
            @NonNull ImageView btnPasswordEye, @NonNull EditText etxtName, @NonNull EditText etxtPassword,
            @NonNull LinearLayout pnlHeader, @NonNull Space sCentral, @NonNull TextView tVPrivacyPolicy,
            @NonNull TextView tVTermsOfUse, @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCheckPolicy = btnCheckPolicy;
        this.btnCheckTerms = btnCheckTerms;
        this.btnDecline = btnDecline;
        this.btnNameCancel = btnNameCancel;
        this.btnNext = btnNext;
        this.btnPasswordCancel = btnPasswordCancel;
        this.btnPasswordEye = btnPasswordEye;
        this.etxtName = etxtName;
        this.etxtPassword = etxtPassword;
        this.pnlHeader = pnlHeader;
        this.sCentral = sCentral;
        this.tVPrivacyPolicy = tVPrivacyPolicy;
        this.tVTermsOfUse = tVTermsOfUse;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginregnamepasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is left detached and its XML layout params
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginregnamepasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so parent only provides layout params. The attaching is done
        // by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loginregnamepassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginregnamepasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks out of this labeled block on null, so control lands
        // at the throw with id naming the first absent view. Later views are not looked up once
        // one is missing.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCheckPolicy;
            Button btnCheckPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckPolicy == null) {
                break missingId;
            }

            id = R.id.btnCheckTerms;
            Button btnCheckTerms = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckTerms == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.btnNameCancel;
            ImageView btnNameCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnNameCancel == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPasswordCancel;
            ImageView btnPasswordCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnPasswordCancel == null) {
                break missingId;
            }

            id = R.id.btnPasswordEye;
            ImageView btnPasswordEye = ViewBindings.findChildViewById(rootView, id);
            if (btnPasswordEye == null) {
                break missingId;
            }

            id = R.id.etxtName;
            EditText etxtName = ViewBindings.findChildViewById(rootView, id);
            if (etxtName == null) {
                break missingId;
            }

            id = R.id.etxtPassword;
            EditText etxtPassword = ViewBindings.findChildViewById(rootView, id);
            if (etxtPassword == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            // Bound here as a LinearLayout, while the fragment_login_setting binding binds the
            // same ID name as a FrameLayout; each binding uses the type its own layout declares.
            LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            id = R.id.sCentral;
            Space sCentral = ViewBindings.findChildViewById(rootView, id);
            if (sCentral == null) {
                break missingId;
            }

            id = R.id.tVPrivacyPolicy;
            TextView tVPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tVPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tVTermsOfUse;
            TextView tVTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tVTermsOfUse == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException instead of the missing-view error.
            return new FragmentLoginregnamepasswordBinding((LinearLayout) rootView, btnBack, btnCheckPolicy,
                    btnCheckTerms, btnDecline, btnNameCancel, btnNext, btnPasswordCancel, btnPasswordEye, etxtName,
                    etxtPassword, pnlHeader, sCentral, tVPrivacyPolicy, tVTermsOfUse, txtHeader);
        }
        // For example, if every view up to btnNameCancel is found but btnNext is not, id holds
        // R.id.btnNext, and the message ends in a name of the form package:id/btnNext.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
