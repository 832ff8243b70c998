/*
 * Binds a start-game settings button layout: a LinearLayout root that contains a second
 * LinearLayout btn and a ControlTextView txt. The inflate overloads create the root detached and
 * add it to the parent only when asked. bind then looks up btn and txt and throws a
 * NullPointerException naming the first missing ID.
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

public final class LayoutBtnstartgamesettingsBinding implements ViewBinding {
    /**
     * btn is a separate LinearLayout found by R.id.btn under the root; it is not the root itself,
     * which getRoot returns.
     */
    public final LinearLayout btn;
    private final LinearLayout rootView;
    public final ControlTextView txt;

    private LayoutBtnstartgamesettingsBinding(LinearLayout rootView, LinearLayout btn, ControlTextView txt) {
        this.rootView = rootView;
        this.btn = btn;
        this.txt = txt;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBtnstartgamesettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBtnstartgamesettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_btnstartgamesettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBtnstartgamesettingsBinding bind(View rootView) {
        String missingId;
        int id = R.id.btn;
        LinearLayout btn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (btn != null) {
            int id2 = R.id.txt;
            ControlTextView txt = (ControlTextView) ViewBindings.findChildViewById(rootView, id2);
            if (txt != null) {
                return new LayoutBtnstartgamesettingsBinding((LinearLayout) rootView, btn, txt);
            }
            // Only txt was missing here, so id becomes R.id.txt. A missing btn leaves id at
            // R.id.btn.
            id = id2;
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
