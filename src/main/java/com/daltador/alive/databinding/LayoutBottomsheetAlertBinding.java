/*
 * Binds a bottom-sheet alert layout with a LinearLayout root to five TextViews: a title, a message
 * and negative, neutral and positive buttons. The inflate overloads inflate without attaching,
 * attach to the parent only when asked, and then call bind. bind looks up the five children in
 * field order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutBottomsheetAlertBinding implements ViewBinding {
    public final TextView btnNegative;
    public final TextView btnNeutral;
    public final TextView btnPositive;
    private final LinearLayout rootView;
    public final TextView txtMessage;
    public final TextView txtTitle;

    private LayoutBottomsheetAlertBinding(LinearLayout rootView, TextView btnNegative, TextView btnNeutral, TextView btnPositive, TextView txtMessage, TextView txtTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnNeutral = btnNeutral;
        this.btnPositive = btnPositive;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBottomsheetAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBottomsheetAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching the root. Attachment is left to the addView
        // below, so it happens once and only on request.
        View root = inflater.inflate(R.layout.layout_bottomsheet_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomsheetAlertBinding bind(View rootView) {
        int id = R.id.btnNegative;
        // A missing btnNegative skips every later lookup and leaves id at R.id.btnNegative.
        TextView btnNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnNegative != null) {
            int id2 = R.id.btnNeutral;
            TextView btnNeutral = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (btnNeutral != null) {
                int id3 = R.id.btnPositive;
                TextView btnPositive = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (btnPositive != null) {
                    int id4 = R.id.txtMessage;
                    TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (txtMessage != null) {
                        int id5 = R.id.txtTitle;
                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (txtTitle != null) {
                            // The LinearLayout cast of the root is done only once all five
                            // children exist.
                            return new LayoutBottomsheetAlertBinding((LinearLayout) rootView, btnNegative, btnNeutral, btnPositive, txtMessage, txtTitle);
                        }
                        // Each else branch records the ID whose lookup just failed. If btnPositive
                        // is missing, id becomes R.id.btnPositive, and txtMessage and txtTitle are
                        // never looked up.
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
