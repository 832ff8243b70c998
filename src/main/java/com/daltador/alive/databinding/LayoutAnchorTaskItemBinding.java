/*
 * Binds the layout_anchor_task_item row: a LinearLayout root holding four ControlTextView texts
 * and one plain TextView. inflate builds the tree and passes its root to bind, which finds all
 * five by ID and builds the binding only when none is missing.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutAnchorTaskItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ControlTextView tvGo;

    public final ControlTextView tvReceived;

    public final ControlTextView tvTitle;

    public final ControlTextView tvValue;

    /**
     * Declared as a plain TextView unlike the other texts, so only TextView methods are available
     * on it without a cast.
     */
    public final TextView tvView;

    private LayoutAnchorTaskItemBinding(LinearLayout rootView2, ControlTextView tvGo2, ControlTextView tvReceived2, ControlTextView tvTitle2, ControlTextView tvValue2, TextView tvView2) {
        this.rootView = rootView2;
        this.tvGo = tvGo2;
        this.tvReceived = tvReceived2;
        this.tvTitle = tvTitle2;
        this.tvValue = tvValue2;
        this.tvView = tvView2;
    }

    /**
     * Checks tvGo, tvReceived, tvTitle, tvValue and tvView in that order; the first miss stops the
     * chain, so only one missing ID is reported even if several are absent.
     */
    public static LayoutAnchorTaskItemBinding bind(View rootView2) {
        int id = R.id.tvGo;
        ControlTextView tvGo2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
        if (tvGo2 != null) {
            id = R.id.tvReceived;
            ControlTextView tvReceived2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
            if (tvReceived2 != null) {
                id = R.id.tvTitle;
                ControlTextView tvTitle2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                if (tvTitle2 != null) {
                    id = R.id.tvValue;
                    ControlTextView tvValue2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                    if (tvValue2 != null) {
                        id = R.id.tvView;
                        TextView tvView2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                        if (tvView2 != null) {
                            return new LayoutAnchorTaskItemBinding((LinearLayout) rootView2, tvGo2, tvReceived2, tvTitle2, tvValue2, tvView2);
                        }
                    }
                }
            }
        }
        // id holds the failed ID: with tvGo and tvReceived found and tvTitle missing, the message
        // ends with the resource name of tvTitle.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutAnchorTaskItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAnchorTaskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns this row's root rather than the parent; the root is added
        // to parent only on request, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_anchor_task_item, parent, false);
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
