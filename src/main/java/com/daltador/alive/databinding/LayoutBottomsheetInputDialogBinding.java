/*
 * Binds an input dialog layout with a LinearLayout root holding a title, a message, an EditText
 * for the user's text, and negative and positive buttons. The inflate overloads create the root
 * detached, attach it to the parent only when attachToParent is true, and pass it to bind. bind
 * looks up the five children by ID and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutBottomsheetInputDialogBinding implements ViewBinding {
    public final TextView btnNegative;
    public final TextView btnPositive;
    private final LinearLayout rootView;
    public final EditText txtInput;
    public final TextView txtMessage;
    public final TextView txtTitle;

    private LayoutBottomsheetInputDialogBinding(LinearLayout rootView, TextView btnNegative, TextView btnPositive, EditText txtInput, TextView txtMessage, TextView txtTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.txtInput = txtInput;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBottomsheetInputDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBottomsheetInputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below, so when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_bottomsheet_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomsheetInputDialogBinding bind(View rootView) {
        int id = R.id.btnNegative;
        TextView btnNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnNegative != null) {
            int id2 = R.id.btnPositive;
            TextView btnPositive = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (btnPositive != null) {
                int id3 = R.id.txtInput;
                // txtInput is the only child cast to EditText, so a view of another type under
                // that ID fails with a ClassCastException.
                EditText txtInput = (EditText) ViewBindings.findChildViewById(rootView, id3);
                if (txtInput != null) {
                    int id4 = R.id.txtMessage;
                    TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (txtMessage != null) {
                        int id5 = R.id.txtTitle;
                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (txtTitle != null) {
                            return new LayoutBottomsheetInputDialogBinding((LinearLayout) rootView, btnNegative, btnPositive, txtInput, txtMessage, txtTitle);
                        }
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    // Each branch stores the ID that failed. If txtInput is missing, id becomes
                    // R.id.txtInput, and txtMessage and txtTitle are never looked up.
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the stored ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
