/*
 * Binds the vertical bottom-sheet alert layout, a LinearLayout holding a title, a message and
 * negative, neutral and positive buttons, all as TextViews. Its fields, IDs and lookup order match
 * LayoutBottomsheetAlertBinding; only the layout resource inflated differs. The inflater never
 * attaches the view, and the root is added to the parent only when asked. bind either returns all
 * five children or throws a NullPointerException carrying the resource name of the first missing
 * ID.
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

public final class LayoutBottomsheetAlertVerticalBinding implements ViewBinding {
    public final TextView btnNegative;
    public final TextView btnNeutral;
    public final TextView btnPositive;
    private final LinearLayout rootView;
    public final TextView txtMessage;
    public final TextView txtTitle;

    private LayoutBottomsheetAlertVerticalBinding(LinearLayout rootView, TextView btnNegative, TextView btnNeutral, TextView btnPositive, TextView txtMessage, TextView txtTitle) {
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

    public static LayoutBottomsheetAlertVerticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBottomsheetAlertVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With the one-argument inflate, parent is null and attachToParent is false, so the root
        // is created detached.
        View root = inflater.inflate(R.layout.layout_bottomsheet_alert_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomsheetAlertVerticalBinding bind(View rootView) {
        // The five IDs are checked in the order btnNegative, btnNeutral, btnPositive, txtMessage,
        // txtTitle, and each is checked only after the previous one was found.
        int id = R.id.btnNegative;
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
                            return new LayoutBottomsheetAlertVerticalBinding((LinearLayout) rootView, btnNegative, btnNeutral, btnPositive, txtMessage, txtTitle);
                        }
                        // id is overwritten with the failing lookup's ID on each exit path. If
                        // only txtTitle is absent, id ends as R.id.txtTitle after four successful
                        // lookups.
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
