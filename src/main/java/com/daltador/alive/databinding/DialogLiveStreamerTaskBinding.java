/*
 * Binds the three child views of the dialog_live_streamer_task layout, under a LinearLayout root,
 * to typed fields. Both inflate methods inflate that layout and pass the result to bind. bind
 * looks the views up in a fixed order and throws, naming the first id it cannot find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLiveStreamerTaskBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivTip;
    public final RecyclerView recyclerView;
    public final ControlTextView tvAction;

    private DialogLiveStreamerTaskBinding(LinearLayout rootView, ImageView ivTip, RecyclerView recyclerView, ControlTextView tvAction) {
        this.rootView = rootView;
        this.ivTip = ivTip;
        this.recyclerView = recyclerView;
        this.tvAction = tvAction;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogLiveStreamerTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and added to parent only afterwards, so
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static DialogLiveStreamerTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_streamer_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLiveStreamerTaskBinding bind(View rootView) {
        int id = R.id.ivTip;
        ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivTip != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.tvAction;
                // tvAction must be a ControlTextView or a subclass. Any other class at this id
                // fails the cast with ClassCastException before the null check.
                ControlTextView tvAction = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvAction != null) {
                    return new DialogLiveStreamerTaskBinding((LinearLayout) rootView, ivTip, recyclerView, tvAction);
                }
            }
        }
        // Reached when any of the three lookups returns null. For example, a missing recyclerView
        // leaves id at R.id.recyclerView, because tvAction was never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
