/*
 * Binds the layout_agency_history_item row, a LinearLayout root with a nickname text and a value
 * text; inflate builds the tree and bind finds both by ID before creating the binding.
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

public final class LayoutAgencyHistoryItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ControlTextView tvNickname;

    public final ControlTextView tvValue;

    private LayoutAgencyHistoryItemBinding(LinearLayout rootView2, ControlTextView tvNickname2, ControlTextView tvValue2) {
        this.rootView = rootView2;
        this.tvNickname = tvNickname2;
        this.tvValue = tvValue2;
    }

    /**
     * Finds tvNickname and then tvValue; if tvNickname is present but tvValue is not, id has been
     * moved on to tvValue and the exception names that resource.
     */
    public static LayoutAgencyHistoryItemBinding bind(View rootView2) {
        int id = R.id.tvNickname;
        ControlTextView tvNickname2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
        if (tvNickname2 != null) {
            id = R.id.tvValue;
            ControlTextView tvValue2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
            if (tvValue2 != null) {
                return new LayoutAgencyHistoryItemBinding((LinearLayout) rootView2, tvNickname2, tvValue2);
            }
        }
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no layout parameters from a
     * container.
     */
    public static LayoutAgencyHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAgencyHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the row's root; addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_agency_history_item, parent, false);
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
