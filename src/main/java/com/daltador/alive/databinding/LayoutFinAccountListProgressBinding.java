/*
 * Holds the views of layout_fin_account_list_progress: a LinearLayout root and its ProgressBar
 * child. Inflation and binding both funnel into bind, which looks up the bar once and keeps both
 * references in final fields.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.daltador.alive.R;

public final class LayoutFinAccountListProgressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progress;

    private LayoutFinAccountListProgressBinding(LinearLayout linearLayout, ProgressBar progressBar) {
        this.rootView = linearLayout;
        this.progress = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFinAccountListProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false the caller must add getRoot() to a container. With z true the view is added to
     * viewGroup here, so viewGroup must not be null.
     */
    public static LayoutFinAccountListProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_fin_account_list_progress, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * If no descendant has the id progress, this throws a NullPointerException naming that
     * resource. A root that is not a LinearLayout fails the cast with ClassCastException instead.
     */
    public static LayoutFinAccountListProgressBinding bind(View view) {
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
        if (progressBar != null) {
            return new LayoutFinAccountListProgressBinding((LinearLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress)));
    }
}
