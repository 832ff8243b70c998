/*
 * Binds the layout_about_connect layout: inflate builds it and bind finds the connect button, the
 * header and two info texts by ID under the LinearLayout root. The root fills two fields, rootView
 * and pnlConnect, so both refer to the same view and either can be used to change the whole panel.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutAboutConnectBinding implements ViewBinding {
    public final ControlTextView btnConnect;

    public final LinearLayout pnlConnect;

    private final LinearLayout rootView;

    public final ControlTextView txtHeader;

    public final ControlTextView txtInfo1;

    public final ControlTextView txtInfo2;

    private LayoutAboutConnectBinding(LinearLayout rootView2, ControlTextView btnConnect2, LinearLayout pnlConnect2, ControlTextView txtHeader2, ControlTextView txtInfo12, ControlTextView txtInfo22) {
        this.rootView = rootView2;
        this.btnConnect = btnConnect2;
        this.pnlConnect = pnlConnect2;
        this.txtHeader = txtHeader2;
        this.txtInfo1 = txtInfo12;
        this.txtInfo2 = txtInfo22;
    }

    /**
     * Checks btnConnect, txtHeader, txtInfo1 and txtInfo2 in that order; the first one missing
     * stops the search and is the one named in the exception.
     */
    public static LayoutAboutConnectBinding bind(View rootView2) {
        int id = R.id.btnConnect;
        ControlTextView btnConnect2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
        if (btnConnect2 != null) {
            // The root layout is also the pnlConnect view
            LinearLayout linearLayout = (LinearLayout) rootView2;
            // The cast above runs before txtHeader is looked up, so a root that is not a
            // LinearLayout throws ClassCastException before any later ID is checked.
            id = R.id.txtHeader;
            ControlTextView txtHeader2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
            if (txtHeader2 != null) {
                id = R.id.txtInfo1;
                ControlTextView txtInfo12 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                if (txtInfo12 != null) {
                    id = R.id.txtInfo2;
                    ControlTextView txtInfo22 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                    if (txtInfo22 != null) {
                        return new LayoutAboutConnectBinding(linearLayout, btnConnect2, linearLayout, txtHeader2, txtInfo12, txtInfo22);
                    }
                }
            }
        }
        // Reached only when a lookup returns null; id names that view, for example txtInfo2 if the
        // first three were found.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutAboutConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAboutConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the returned root is this layout's LinearLayout, then
        // added to parent only on request, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_about_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
